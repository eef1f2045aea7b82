/*
 * Rate-limits campaign triggered actions by keeping the last trigger time of each action id, in
 * seconds. The times live in a ConcurrentHashMap and are mirrored to SharedPreferences, whose file
 * name ends with a suffix derived from the API key and SDK metadata. saveTriggerTime moves the old
 * time into previousTriggerTimes before overwriting it, so a later resetTriggerTime can roll back
 * exactly one step. canTrigger compares the current time plus the push delay against the last time
 * plus the minimum interval.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences

import com.braze.support.BrazeLogger.Priority.E
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.DateTimeUtils
import com.braze.support.StringUtils

import java.lang.reflect.InvocationTargetException
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

import app.security.QK
import app.security.QY
import app.security.VX
import app.security.XK
import app.security.Zj

class TriggerTimestampStore(context: Context, apiKey: String?, brazeSdkMetadata: String) :
    TriggerStore {
    /**
     * Backing store with one long entry per action id; writes use apply, which persists
     * asynchronously.
     */
    val prefs: SharedPreferences
    val lastTriggerTimes: ConcurrentHashMap<String, Long>
    /**
     * Holds only the value each action had before its latest save; it is kept in memory and is
     * empty after a restart.
     */
    val previousTriggerTimes: LinkedHashMap<String, Long>

    init {
        val apiKeySuffix = StringUtils.getCacheFileSuffix(context, apiKey, brazeSdkMetadata)
        val storageName = yg.ij.od("", (QY.Xd() xor 0xffffd1c3.toInt()).toShort()) + apiKeySuffix
        // The SharedPreferences instance is obtained reflectively
        val targetClass = Class.forName(Zj.Kd("", (XK.Xd() xor 0x2af7).toShort()))
        val parameterTypes = arrayOf<Class<*>?>(
            Class.forName(
                yg.xj.Zd(
                    "",
                    (VX.Xd() xor 0xffff8632.toInt()).toShort(),
                    (VX.Xd() xor 0xffffed4f.toInt()).toShort()
                )
            ),
            Int::class.javaPrimitiveType
        )
        // The storage name and the int 0 are passed to the method looked up below, which is
        // invoked reflectively on the context.
        val arguments = arrayOf<Any>(storageName, 0)
        val methodNameKey = (QY.Xd() xor 0xffff8cc9.toInt()).toShort()
        // Builds the method name by subtracting (key + index) from each code point through its QK
        // codec.
        val methodNameCodePoints = IntArray("54D\$:4F::'J>@@NBLBET".length)
        val methodNameReader = yg.ql("54D\$:4F::'J>@@NBLBET")
        var methodNameLength = 0
        while (methodNameReader.iK()) {
            val codePoint = methodNameReader.wK()
            val charCodec = QK.Xd(codePoint)
            methodNameCodePoints[methodNameLength] =
                charCodec.GX(charCodec.HX(codePoint) - (methodNameKey + methodNameLength))
            methodNameLength++
        }
        val method = targetClass.getMethod(String(methodNameCodePoints, 0, methodNameLength), *parameterTypes)
        val preferences = try {
            method.isAccessible = true
            method.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        prefs = preferences as SharedPreferences
        // Must run after prefs is assigned, because loadTriggerTimes reads from it.
        lastTriggerTimes = loadTriggerTimes()
        previousTriggerTimes = LinkedHashMap()
    }

    override fun canTrigger(triggeredAction: TriggeredAction): Boolean {
        // Any TriggeredAction that is not a CampaignTriggerAction throws ClassCastException here.
        triggeredAction as CampaignTriggerAction
        val rateLimitConfiguration = triggeredAction.configuration.rateLimit
        // 0 means no rate limit
        if (rateLimitConfiguration.minimumTimeIntervalSeconds == 0) {
            brazelog { "rateLimit for $triggeredAction is set to no rate limiting." }
            return true
        }
        // An action with no stored time is allowed even when its limit is -1, so a trigger-once
        // action fires the first time.
        if (!lastTriggerTimes.containsKey(triggeredAction.id)) {
            brazelog { "This is the first trigger $triggeredAction. Allowing trigger." }
            return true
        }
        // -1 means the action may only trigger once
        if (rateLimitConfiguration.minimumTimeIntervalSeconds == -1) {
            brazelog { "Trigger action $triggeredAction may only trigger once and has already triggered." }
            return false
        }
        val lastTriggerTime = lastTriggerTimes[triggeredAction.id] ?: 0L
        // Example: last trigger 1000, interval 60, now 1050, push delay 20 gives 1070 >= 1060, so
        // the trigger is allowed. Negative intervals other than -1 count as 0.
        val nextAllowedTriggerTime =
            DateTimeUtils.nowInSeconds() + triggeredAction.configuration.pushDelay
        return if (nextAllowedTriggerTime >= lastTriggerTime + (rateLimitConfiguration.minimumTimeIntervalSeconds.takeIf { it > 0 }
                ?: 0)) {
            brazelog { "Trigger allowed. Last trigger time: $lastTriggerTime, minimum interval: ${rateLimitConfiguration.minimumTimeIntervalSeconds} seconds" }
            true
        } else {
            brazelog { "Trigger not allowed. Last trigger time: $lastTriggerTime, minimum interval: ${rateLimitConfiguration.minimumTimeIntervalSeconds} seconds" }
            false
        }
    }

    override fun resetTriggerTime(triggeredAction: TriggeredAction) {
        triggeredAction as CampaignTriggerAction
        // A trigger-once action is removed entirely, so it counts as never triggered; every other
        // action gets back the time saved before the latest save, or 0 if there is none.
        val prevTriggerTime = if (triggeredAction.configuration.rateLimit.minimumTimeIntervalSeconds == -1) {
            lastTriggerTimes.remove(triggeredAction.id)
            null
        } else {
            val prevTimestamp = previousTriggerTimes[triggeredAction.id] ?: 0L
            brazelog { "Resetting previous trigger time for $triggeredAction to $prevTimestamp" }
            lastTriggerTimes[triggeredAction.id] = prevTimestamp
            prevTimestamp
        }

        // Update the storage state
        if (prevTriggerTime != null) {
            // The key stays present with value 0 when nothing earlier was saved, so canTrigger
            // compares against 0 instead of treating the action as new.
            prefs.edit().putLong(triggeredAction.id, prevTriggerTime).apply()
        } else {
            prefs.edit().remove(triggeredAction.id).apply()
        }
    }

    override fun saveTriggerTime(triggeredAction: TriggeredAction, triggerTaskTime: Long) {
        brazelog { "Updating trigger time for $triggeredAction to $triggerTaskTime" }
        triggeredAction as CampaignTriggerAction
        // Must be read before the overwrite on the next line; without a prior entry, 0 is recorded
        // as the previous time.
        previousTriggerTimes[triggeredAction.id] = lastTriggerTimes[triggeredAction.id] ?: 0L
        lastTriggerTimes[triggeredAction.id] = triggerTaskTime
        prefs.edit().putLong(triggeredAction.id, triggerTaskTime).apply()
    }

    fun loadTriggerTimes(): ConcurrentHashMap<String, Long> {
        val times = ConcurrentHashMap<String, Long>()
        try {
            // Every key is read as a long. If getLong throws, for example ClassCastException on a
            // non-long value, the error is logged and the times loaded so far are returned.
            for (key in prefs.all.keys) {
                val timestamp = prefs.getLong(key, 0)
                brazelog { "Loaded stored trigger time for action $key" }
                times[key] = timestamp
            }
        } catch (e: Exception) {
            brazelog(E, e) { "Failed to load stored trigger times." }
        }
        return times
    }
}
