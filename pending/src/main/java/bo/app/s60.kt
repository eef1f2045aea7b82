/*
 * Keeps a queue of push campaign ids, each with the time it was recorded, both in a per-user
 * preferences store and in an in-memory list. The constructor loads every stored entry into the
 * list. a(String) appends to both stores, a() takes up to 32 entries off the list only, and
 * a(List) deletes the given entries from both. The list is only read or changed while holding the
 * lock a. A drained batch therefore stays on disk until a(List) is called with it, and a new
 * instance reloads it.
 */
package bo.app

import android.content.Context
import android.content.SharedPreferences
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.DateTimeUtils
import com.braze.support.StringUtils
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import app.security.Oj
import app.security.QK
import app.security.QN
import app.security.VX
import app.security.Zd
import app.security.Zj
import app.security.eB

class s60(context: Context, userId: String) {
    @JvmField
    val c: SharedPreferences
    /**
     * In-memory events, one o60 per recorded campaign id and time; it must only be touched while
     * holding a.
     */
    @JvmField
    val b: ArrayList<o60> = ArrayList()
    @JvmField
    val a = ReentrantLock()

    init {
        // The preferences name prefix is built one code point at a time, each shifted down by an
        // amount derived from the key and the code point's position.
        val prefixKey = (VX.Xd() xor 0xffffbaa9.toInt()).toShort()
        val prefixCodePoints = IntArray("".length)
        val prefixReader = yg.ql("")
        var prefixLength = 0
        while (prefixReader.iK()) {
            val codePoint = prefixReader.wK()
            val codec = QK.Xd(codePoint)
            prefixCodePoints[prefixLength] =
                codec.GX(codec.HX(codePoint) - (prefixKey + prefixKey + prefixKey + prefixLength))
            prefixLength++
        }
        val prefix = String(prefixCodePoints, 0, prefixLength)
        val prefixedName = StringBuilder(prefix).append(StringUtils.getCacheFileSuffix(context, null, userId)).toString()
        // The preferences are obtained through reflection with encoded class and method names
        val preferencesOwnerClass = Class.forName(
            Oj.qd("", (QN.Xd() xor 0xffffec60.toInt()).toShort(), (QN.Xd() xor 0xfffffec6.toInt()).toShort())
        )
        val parameterTypes = arrayOf<Class<*>>(
            Class.forName(Zj.Wd("", (yg.zd.Xd() xor 0x4f3d).toShort(), (yg.zd.Xd() xor 0x61d7).toShort())),
            Int::class.java
        )
        val arguments = arrayOf<Any?>(prefixedName, 0)
        // The getter's method name is built the same way, with the shift taken from a cycling
        // table combined with a per-position step and an offset.
        val nameOffset = (eB.Xd() xor 0x4f9e).toShort()
        val nameStep = (eB.Xd() xor 0x4849).toShort()
        val nameCodePoints = IntArray("".length)
        val nameReader = yg.ql("")
        var nameLength = 0
        while (nameReader.iK()) {
            val codePoint = nameReader.wK()
            val codec = QK.Xd(codePoint)
            nameCodePoints[nameLength] =
                codec.GX(codec.HX(codePoint) - (Zd.Xd[nameLength % Zd.Xd.size] xor nameLength * nameStep + nameOffset))
            nameLength++
        }
        val preferencesGetter = preferencesOwnerClass.getMethod(String(nameCodePoints, 0, nameLength), *parameterTypes)
        val preferences = try {
            preferencesGetter.isAccessible = true
            preferencesGetter.invoke(context, *arguments)
        } catch (exception: InvocationTargetException) {
            throw exception.cause!!
        }
        c = preferences as SharedPreferences

        a.withLock {
            b.clear()
            // Each stored value is read as a long with a default of 0, so every preference key
            // becomes one event carrying its recorded time.
            c.all.forEach { entry ->
                val sent = c.getLong(entry.key, 0L)
                b.add(o60(entry.key, sent))
            }
        }
    }

    /**
     * Attempts to get all the push id events while the lock is acquired.
     * Note: returns a max of 32 events.
     */
    fun a(): ArrayList<o60> {
        val eventsToDrain = ArrayList<o60>()

        a.withLock {
            // Takes at most the first 32 events in insertion order; with 40 queued, 32 are
            // returned and 8 stay in the list.
            b.take(32).forEach { eventsToDrain.add(it) }

            // Removes the events from memory only; their preference entries remain until a(List)
            // deletes them.
            b.removeAll(eventsToDrain)
        }

        return eventsToDrain
    }

    /**
     * Record event with the lock acquired.
     */
    fun a(pushCampaignId: String) {
        // Recording the same id twice overwrites its time on disk but leaves two entries in the
        // list, until a reload collapses them to one.
        a.withLock {
            brazelog { "Recording push event for campaign id $pushCampaignId" }
            val sentTimestamp = DateTimeUtils.nowInSeconds()
            c.edit().putLong(pushCampaignId, sentTimestamp).apply()
            b.add(o60(pushCampaignId, sentTimestamp))
        }
    }

    /**
     * Removes events from disk storage with the lock acquired.
     */
    fun a(pushEvents: List<o60>) {
        a.withLock {
            val editor = c.edit()
            pushEvents.forEach {
                brazelog { "Removing push event $it" }
                // The preference key is read from the event's b; all removals are applied together
                // as one batch.
                val key: String = it.b.getString("")
                editor.remove(key)
            }
            editor.apply()

            b.removeAll(pushEvents)
        }
    }
}
