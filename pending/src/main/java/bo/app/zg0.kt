/*
 * Stores, per trigger ID, the epoch second at which a triggered action last fired, and decides
 * whether an action may fire again based on its frequency value. The constructor opens a
 * SharedPreferences store whose name ends in a per-context, per-user, per-key cache suffix, then
 * loads every entry into the in-memory map b. Each recording writes the new time to both b and the
 * store, and keeps the replaced time in c so that b(k10) can roll it back. Every method casts its
 * k10 argument to bh0, so callers must pass that type.
 */
package bo.app

import android.content.Context
import android.content.SharedPreferences

import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.DateTimeUtils
import com.braze.support.StringUtils

import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ConcurrentHashMap

import app.security.Hj
import app.security.Oj
import app.security.QY
import app.security.aX
import app.security.eB

class zg0(
    context: Context,
    userId: String?,
    sdkApiKey: String
) : j10 {
    /**
     * Backing store for b. Every change to b is written here with apply(), so the disk write
     * happens after the call returns.
     */
    @JvmField
    val a: SharedPreferences

    /**
     * Trigger ID mapped to its last trigger time in epoch seconds. The eligibility check reads
     * only this map, never the store.
     */
    @JvmField
    val b: ConcurrentHashMap<String, Long>

    /** Trigger times replaced by the latest recording, restored when a trigger is rolled back. */
    @JvmField
    val c: LinkedHashMap<String, Long>

    init {
        // The store name is a fixed prefix plus the suffix built from context, userId and
        // sdkApiKey, so each user and key combination gets its own store.
        val preferencesName = Hj.kd(
            "",
            (QY.Xd() xor 0xffffab20.toInt()).toShort(),
            (QY.Xd() xor 0xffffa929.toInt()).toShort()
        ) + StringUtils.getCacheFileSuffix(context, userId, sdkApiKey)
        val contextClass = Class.forName(
            yg.sj.Vd("", (aX.Xd() xor 0xffff988d.toInt()).toShort(), (aX.Xd() xor 0xffffa9f6.toInt()).toShort())
        )
        val parameterTypes = arrayOf<Class<*>>(
            Class.forName(yg.xj.ud("", (QY.Xd() xor 0xffff9067.toInt()).toShort())),
            Int::class.javaPrimitiveType!!
        )
        val args = arrayOf<Any?>(preferencesName, 0)
        // The method is looked up by reflection on a class loaded by name; it takes a class loaded
        // by name and an int, and is called on context with the store name and 0.
        val method = contextClass.getMethod(Oj.yd("", (eB.Xd() xor 0x5245).toShort()), *parameterTypes)
        val preferences = try {
            method.isAccessible = true
            method.invoke(context, *args)
        } catch (exception: InvocationTargetException) {
            // Unwrapping the reflection wrapper lets callers see the exception the invoked method
            // actually threw.
            throw exception.cause!!
        }
        a = preferences as SharedPreferences
        // Must run after a is assigned, because a() reads field a.
        b = a()
        c = LinkedHashMap()
    }

    /**
     * Copies each key of the store with getLong and a default of 0. If any value is not a long,
     * getLong throws, the error is logged, and only the entries read before it are returned.
     */
    fun a(): ConcurrentHashMap<String, Long> {
        val result = ConcurrentHashMap<String, Long>()
        val all = a.all

        try {
            for (actionId in all.keys) {
                val triggeredTime: Long = this.a.getLong(actionId, 0L)
                brazelog { "Loaded trigger from cache. Trigger ID $actionId" }
                result[actionId] = triggeredTime
            }
        } catch (exception: Exception) {
            brazelog(BrazeLogger.Priority.E, exception) { "Failed to load trigger times from cache." }
        }
        return result
    }

    override fun a(triggeredAction: k10, timeSeconds: Long) {
        brazelog {
            "Recording triggered action time. " +
                    "Trigger: $triggeredAction, epoch time: $timeSeconds"
        }
        // The previous time is saved before it is overwritten, with 0 if there was none. Example:
        // a stored time of 100 and a new time of 160 leave c=100 and b=160.
        this.c[(triggeredAction as bh0).a] =
            this.b[triggeredAction.a] ?: 0L
        this.b[triggeredAction.a] = timeSeconds
        this.a.edit().putLong(triggeredAction.a, timeSeconds).apply()
    }

    /**
     * The checks run in a fixed order: a frequency of 0 always allows the action, and an ID
     * missing from b allows it even when the frequency is -1, so -1 permits exactly one trigger.
     */
    override fun a(triggeredAction: k10): Boolean {
        val frequency = (triggeredAction as bh0).b.f
        if (frequency.a == 0) {
            brazelog { "Trigger $triggeredAction has no frequency limit and may trigger." }
            return true
        } else if (!this.b.containsKey(triggeredAction.a)) {
            brazelog { "Trigger $triggeredAction has never triggered and may trigger." }
            return true
        } else if (frequency.a == -1) {
            brazelog { "Trigger $triggeredAction may not trigger again." }
            return false
        } else {
            val lastTriggeredTime = this.b[triggeredAction.a] ?: 0L
            val triggerAvailableTime =
                lastTriggeredTime + (frequency.a.takeIf { i -> i > 0 } ?: 0)
            // The current time is offset by triggeredAction.b.d. Example: now 1250 with d=50 gives
            // 1300, which is at least 1300, so the action may trigger.
            val currentTime = DateTimeUtils.nowInSeconds() + triggeredAction.b.d
            return if (currentTime >= triggerAvailableTime) {
                brazelog { "Minimum wait since last trigger at $lastTriggeredTime has passed ($frequency)." }
                true
            } else {
                brazelog {
                    "Minimum wait since last trigger at $lastTriggeredTime has not passed ($frequency)."
                }
                false
            }
        }
    }

    override fun b(triggeredAction: k10) {
        // For a frequency of -1, the entry is removed completely, so the "never triggered" branch
        // allows the action again.
        if ((triggeredAction as bh0).b.f.a == -1) {
            this.b.remove(triggeredAction.a)
            this.a.edit().remove(triggeredAction.a).apply()
        } else {
            // With no saved value the time restores to 0. c is not cleared, so repeated rollbacks
            // restore the same time.
            val clearTime = this.c[triggeredAction.a] ?: 0L
            brazelog { "Restoring trigger time of $triggeredAction to $clearTime" }
            this.b[triggeredAction.a] = clearTime
            this.a.edit().putLong(triggeredAction.a, clearTime).apply()
        }
    }
}
