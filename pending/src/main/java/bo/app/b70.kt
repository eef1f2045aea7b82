/*
 * Keeps two preference files, each named by a decoded prefix plus a suffix built from the context,
 * instance id and API key. The first maps string keys to epoch-second timestamps: a(pushCampaign)
 * records the current time, a() drops entries older than 45 days, and b() wipes both files. The
 * second is written only by the c70 subscription registered at construction, which overwrites a
 * single fixed key.
 */
package bo.app

import android.content.Context
import android.content.SharedPreferences
import com.braze.events.IEventSubscriber
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.DateTimeUtils
import com.braze.support.StringUtils
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.TimeUnit
import app.security.CipherUtils
import app.security.CryptoUtils
import app.security.DataUtils
import app.security.NetworkHelper
import app.security.SeedProviderA
import app.security.SeedProviderE
import app.security.SeedProviderJ
import security.SeedProviderQ
import app.security.SeedProviderV
import security.StringCodec
import security.SymbolCodec
import security.TextCodec

class b70(
    context: Context,
    eventManager: vw,
    @JvmField val a: vb0,
    apiKey: String,
    instanceId: String?
) {

    // Preferences are opened reflectively; a failing call surfaces as its cause.
    @JvmField
    val b: SharedPreferences = run {
        // The file name joins this decoded prefix with the suffix; it is the first argument passed
        // to the invoked method.
        val fileName = CipherUtils.decodeWithKey("", (SeedProviderQ.seed() xor 0xFFFF8694.toInt()).toShort()) +
            StringUtils.getCacheFileSuffix(context, instanceId, apiKey)
        val contextClass = Class.forName(DataUtils.decodeString("", (SeedProviderE.seed() xor 0x4C7D).toShort()))
        // The method is looked up with exactly two parameter types: a class loaded by name, and a
        // primitive int.
        val argTypes = arrayOf<Class<*>?>(
            Class.forName(
                NetworkHelper.decodeOffsetString(
                    "",
                    (SeedProviderA.seed() xor 0xFFFF8BE2.toInt()).toShort(),
                    (SeedProviderA.seed() xor 0xFFFF824F.toInt()).toShort()
                )
            ),
            Int::class.javaPrimitiveType
        )
        // Arguments match argTypes in order: the file name and 0.
        val args = arrayOf<Any?>(fileName, 0)
        val getter = contextClass.getMethod(
            CipherUtils.decodeName("", (SeedProviderJ.seed() xor 0x77E3).toShort()),
            *argTypes
        )
        val prefs = try {
            // Accessibility is set before the invoke so the call is not refused for access
            // reasons.
            getter.isAccessible = true
            getter.invoke(context, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast throws ClassCastException if the invoked method returns something other than
        // SharedPreferences.
        prefs as SharedPreferences
    }

    /**
     * Built the same way as b but with its own decoded prefix, class, parameter type and method
     * name, so it refers to a separate file.
     */
    @JvmField
    val c: SharedPreferences = run {
        val fileName = CryptoUtils.decodeSingle("", (SeedProviderJ.seed() xor 0x571).toShort()) +
            StringUtils.getCacheFileSuffix(context, instanceId, apiKey)
        val contextClass = Class.forName(
            TextCodec.decodePair(
                "",
                (SeedProviderJ.seed() xor 0x4F49).toShort(),
                (SeedProviderJ.seed() xor 0x166F).toShort()
            )
        )
        val argTypes = arrayOf<Class<*>?>(
            Class.forName(StringCodec.decode("", (SeedProviderV.seed() xor 0xFFFF8DE1.toInt()).toShort())),
            Int::class.javaPrimitiveType
        )
        val args = arrayOf<Any?>(fileName, 0)
        val getter = contextClass.getMethod(
            SymbolCodec.decode("", (SeedProviderA.seed() xor 0xFFFFD972.toInt()).toShort()),
            *argTypes
        )
        val prefs = try {
            getter.isAccessible = true
            getter.invoke(context, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        prefs as SharedPreferences
    }

    /**
     * Property initializers run in declaration order before this block, so b and c both exist when
     * the subscription is added and a() prunes b.
     */
    init {
        // Each c70 event overwrites the same key in c with that event's a value; apply writes
        // asynchronously.
        eventManager.c(
            IEventSubscriber<c70> { c.edit().putLong("", it.a).apply() },
            c70::class.java
        )
        a()
    }

    fun a() {
        // Example: if now is 10,000,000, cutoff is 10,000,000 - 3,888,000 = 6,112,000, so an entry
        // at 6,000,000 is removed and one at 6,200,000 is kept.
        val cutoff = DateTimeUtils.nowInSeconds() - TimeUnit.DAYS.toSeconds(45L)

        val prefs = b
        // The keys are copied into a list first, so the removals below do not touch the map being
        // walked.
        val entries = prefs.all.map { (key, _) ->
            z60(key, prefs.getLong(key, 0L))
        }.toList()

        val editor = b.edit()
        entries.forEach { entry ->
            if (b.getLong(entry.a, 0L) < cutoff) {
                editor.remove(entry.a)
            }
        }
        // One apply commits all removals together.
        editor.apply()
    }

    fun a(pushCampaign: String) {
        brazelog(message = a70(pushCampaign))
        // Blank ids, whether empty or whitespace only, are still logged but are not stored.
        if (pushCampaign.isBlank()) return
        // Storing an existing key overwrites its timestamp, which restarts that key's 45-day
        // window.
        b.edit().putLong(pushCampaign, DateTimeUtils.nowInSeconds()).apply()
    }

    fun b() {
        // Each file is cleared with its own apply, so the two writes are independent.
        b.edit().clear().apply()
        c.edit().clear().apply()
    }
}
