/*
 * Periodically asks Braze to flush queued data, at an interval chosen from the session state, the
 * pause flag and the current network quality. Session start and end events from the EventManager
 * and connectivity changes from ConnectivityManager all feed into updateFlushInterval. That method
 * recomputes flushIntervalMs and, only when the value changes, calls scheduleFlush to replace the
 * repeating coroutine job. On API 30 and above, connectivity changes arrive through a default
 * network callback; below that, a legacy receiver is registered through reflection. Registering,
 * unregistering and pausing are synchronized, and the isRegistered flag keeps each of these steps
 * from running twice.
 */
package app.core

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import com.braze.Braze
import com.braze.coroutine.BrazeCoroutineScope
import com.braze.events.IEventSubscriber
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.Priority.E
import com.braze.support.BrazeLogger.Priority.V
import com.braze.support.BrazeLogger.Priority.W
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.c_2

import java.lang.reflect.InvocationTargetException

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.security.Hj
import app.security.Oj
import app.security.QK
import app.security.QN
import app.security.QY
import app.security.VX
import app.security.XK
import app.security.Zd
import app.security.aX

class NetworkFlushScheduler(
    val context: Context,
    val eventManager: EventManager,
    val configProvider: AppConfigurationProvider
) {
    /**
     * Repeating coroutine that requests flushes; scheduleFlush cancels it and replaces it, and
     * unregisterNetworkListeners cancels it and clears it.
     */
    var flushJob: Job? = null
    /**
     * While true, updateFlushInterval forces the interval to -1, so no periodic flush runs; it is
     * changed through setPaused.
     */
    var paused = false

    // 1 while a session is open, 2 otherwise
    var sessionState = 2
    /**
     * -1 means no periodic flush; after updateFlushInterval, every other value is at least 1000
     * ms.
     */
    var flushIntervalMs: Long = -1
    val connectivityManager: ConnectivityManager
    /**
     * Latest quality computed from network capabilities; its ordinal selects the interval in
     * updateFlushInterval.
     */
    var networkQuality = NetworkQuality.GOOD

    /**
     * Initialized only on API 30 and above; reading it on older versions would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var networkCallback: NetworkCallback
    /**
     * Set only below API 30 and null otherwise; it is passed reflectively when registering and
     * unregistering.
     */
    var legacyReceiver: LegacyNetworkReceiver? = null

    @Volatile
    var isRegistered = false

    /**
     * Order matters here: connectivityManager must be set before a listener is built, and event
     * subscription comes last; nothing is registered with the system until
     * registerNetworkListeners is called.
     */
    init {
        // Builds the argument string code point by code point, shifting each one through its QK
        // codec by (index * step) xor key.
        val argumentKey = (yg.zd.Xd() xor 0x5673).toShort()
        val argumentStep = (yg.zd.Xd() xor 0x3716).toShort()
        val argumentCodePoints = IntArray("".length)
        val argumentReader = yg.ql("")
        var argumentLength = 0
        while (argumentReader.iK()) {
            val codePoint = argumentReader.wK()
            val charCodec = QK.Xd(codePoint)
            argumentCodePoints[argumentLength] =
                charCodec.GX(((argumentLength * argumentStep) xor argumentKey.toInt()) + charCodec.HX(codePoint))
            argumentLength++
        }
        val argument = String(argumentCodePoints, 0, argumentLength)
        // Looks up a one-parameter method by name on a class named at runtime, and invokes it on
        // the context with the string built above.
        val targetClass = Class.forName(yg.zj.Xd("", (XK.Xd() xor 0x4263).toShort()))
        val parameterTypes = arrayOf<Class<*>>(Class.forName(yg.qj.vd("", (yg.jl.Xd() xor 0x56e1).toShort())))
        val arguments = arrayOf<Any>(argument)
        val method = targetClass.getMethod(
            yg.xj.kd(
                "",
                (VX.Xd() xor 0xfffff89c.toInt()).toShort(),
                (VX.Xd() xor 0xfffff9eb.toInt()).toShort()
            ),
            *parameterTypes
        )
        // InvocationTargetException is unwrapped, so callers see the exception the invoked method
        // actually threw.
        val service = try {
            method.isAccessible = true
            method.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Throws ClassCastException if the reflective call returned anything other than a
        // ConnectivityManager.
        connectivityManager = service as ConnectivityManager
        if (Build.VERSION.SDK_INT >= 30) {
            networkCallback = NetworkCallback(this)
        } else {
            legacyReceiver = LegacyNetworkReceiver(this)
        }
        subscribeToEvents(eventManager)
    }

    private fun onSessionStarted(event: SessionStartEvent) {
        sessionState = 1
        updateFlushInterval()
    }

    /**
     * Marks the session as closed; the recomputation that follows turns the interval to -1 and
     * cancels the flush job.
     */
    private fun onSessionStopped(event: SessionEndEvent) {
        sessionState = 2
        updateFlushInterval()
    }

    /**
     * Works out the interval in milliseconds, then reschedules only when the new value differs
     * from the old one.
     */
    fun updateFlushInterval() {
        // Log the check
        brazelog(V) { "Checking flush interval. Session state: $sessionState, network quality: $networkQuality, paused: $paused" }
        val oldFlushInterval = flushIntervalMs
        if (sessionState == 2 || paused) {
            flushIntervalMs = -1
        } else {
            // Ordinal 0 disables flushing; ordinals 1, 2 and 3 read an int config value in seconds
            // (defaults 60, 30 and 10). For example, ordinal 2 with the default 30 gives 30 * 1000
            // = 30000 ms.
            flushIntervalMs = when (networkQuality.ordinal) {
                0 -> -1L
                1 -> configProvider.getIntValue("", 60) * 1000L
                2 -> configProvider.getIntValue("", 30) * 1000L
                3 -> configProvider.getIntValue("", 10) * 1000L
                else -> throw NoWhenBranchMatchedException()
            }
            // Clamps small intervals: a config value of 0 gives 0 ms, which is raised to 1000 ms,
            // and so is a negative value such as -5, which gives -5000 ms.
            if (flushIntervalMs != -1L && flushIntervalMs < 1000L) {
                // Log the short interval
                brazelog(W) { "Flush interval $flushIntervalMs ms is too short. Using 1000 ms instead." }
                flushIntervalMs = 1000L
            }
        }
        // Log the result
        brazelog(V) { "Flush interval is $flushIntervalMs ms" }
        // Repeated callbacks that give the same interval leave the running job alone, so its delay
        // is not restarted.
        if (oldFlushInterval != flushIntervalMs) {
            // Log the change
            brazelog { "Flush interval changed from $oldFlushInterval ms to $flushIntervalMs ms" }
            scheduleFlush(flushIntervalMs)
        }
    }

    /**
     * Always cancels the current job first; a new job is started only when flushIntervalMs is at
     * least 1000, so -1 just stops periodic flushing.
     */
    fun scheduleFlush(currentGoodFlushInterval: Long) {
        flushJob?.cancel()
        flushJob = null
        if (flushIntervalMs >= 1000) {
            // Log the scheduling
            brazelog { "Scheduling data flush with interval $currentGoodFlushInterval ms" }
            flushJob = if (flushIntervalMs >= 1000) {
                // Log the asynchronous scheduling
                brazelog(V) { "Launching delayed data flush in $currentGoodFlushInterval ms" }
                // Runs until cancelled, and the first flush comes one full interval after launch,
                // not right away.
                BrazeCoroutineScope.launch {
                    while (true) {
                        delay(currentGoodFlushInterval)
                        Braze.getInstance(context).requestImmediateDataFlush()
                    }
                }
            } else {
                Braze.getInstance(context).requestImmediateDataFlush()
                // Log the immediate flush
                brazelog { "Requested immediate data flush." }
                null
            }
        }
    }

    /**
     * Capabilities may be null and are passed unchanged to c_2.a. A NetworkQualityChangedEvent is
     * published only when the quality really changes.
     */
    fun onNetworkCapabilitiesChanged(capabilities: NetworkCapabilities?) {
        val oldNetworkQuality = networkQuality
        networkQuality = c_2.a(capabilities)
        if (oldNetworkQuality != networkQuality) {
            eventManager.publish(
                NetworkQualityChangedEvent::class.java,
                NetworkQualityChangedEvent(oldNetworkQuality, networkQuality)
            )
        }
        // Runs even when the quality is unchanged; updateFlushInterval then finds no difference
        // and leaves the job alone.
        updateFlushInterval()
    }

    fun subscribeToEvents(eventManager: EventManager) {
        // Method references route session start and end events to the handlers above, which update
        // sessionState.
        eventManager.subscribe(IEventSubscriber(::onSessionStarted), SessionStartEvent::class.java)
        eventManager.subscribe(IEventSubscriber(::onSessionStopped), SessionEndEvent::class.java)
    }

    /**
     * Sets whether network flushes are paused or not.
     *
     * While paused, the network listeners are unregistered so that
     * state changes are no longer handled.
     *
     * @param paused `true` if we want network flushes to be paused.
     */
    @Synchronized
    fun setPaused(paused: Boolean) {
        // The flag is set before the recomputation, so pausing drops the interval to -1 and
        // cancels the job before the listeners are removed.
        this.paused = paused
        updateFlushInterval()
        if (paused) {
            // Unregister the network listeners
            unregisterNetworkListeners()
        } else {
            // Register the network listeners
            registerNetworkListeners()
        }
    }

    @Synchronized
    fun registerNetworkListeners() {
        // Keeps registration idempotent, so repeated calls to setPaused(false) do not register the
        // callback or receiver twice.
        if (isRegistered) {
            brazelog { "Network listeners are already registered." }
            return  // Already registered
        }

        brazelog { "Registering network listeners." }
        if (Build.VERSION.SDK_INT >= 30) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
            // Reads the active network's capabilities at once, so the quality and interval are
            // current without waiting for the first callback.
            onNetworkCapabilitiesChanged(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork))
        } else {
            // Below API 30, an IntentFilter with an action built at runtime and the legacy
            // receiver are passed to a two-parameter method invoked reflectively on the context.
            val filter = IntentFilter(yg.zj.yd("", (aX.Xd() xor 0xffff9bea.toInt()).toShort()))
            val targetClass = Class.forName(yg.sj.Yd("", (QY.Xd() xor 0xfffffbdb.toInt()).toShort()))
            val parameterTypes = arrayOfNulls<Class<*>>(2)
            parameterTypes[0] = Class.forName(
                Oj.qd(
                    "",
                    (QN.Xd() xor 0xfffff33f.toInt()).toShort(),
                    (QN.Xd() xor 0xffffcaa5.toInt()).toShort()
                )
            )
            // Builds the second parameter type name by subtracting (index * step) xor key from
            // each code point.
            val typeNameKey = (aX.Xd() xor 0xfffff9cc.toInt()).toShort()
            val typeNameStep = (aX.Xd() xor 0xffffe94f.toInt()).toShort()
            val typeNameCodePoints = IntArray("".length)
            val typeNameReader = yg.ql("")
            var typeNameLength = 0
            while (typeNameReader.iK()) {
                val codePoint = typeNameReader.wK()
                val charCodec = QK.Xd(codePoint)
                typeNameCodePoints[typeNameLength] =
                    charCodec.GX(charCodec.HX(codePoint) - ((typeNameLength * typeNameStep) xor typeNameKey.toInt()))
                typeNameLength++
            }
            parameterTypes[1] = Class.forName(String(typeNameCodePoints, 0, typeNameLength))
            val arguments = arrayOf<Any?>(legacyReceiver, filter)
            val method = targetClass.getMethod(
                Oj.xd(
                    "",
                    (aX.Xd() xor 0xffffda10.toInt()).toShort(),
                    (aX.Xd() xor 0xffffc503.toInt()).toShort()
                ),
                *parameterTypes
            )
            try {
                method.isAccessible = true
                method.invoke(context, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }

        // isRegistered is set only after every step succeeds; if a step throws, it stays false and
        // a later call retries the whole registration.
        scheduleFlush(flushIntervalMs)
        isRegistered = true
    }

    @Synchronized
    fun unregisterNetworkListeners() {
        if (!isRegistered) {
            brazelog { "Network listeners are not registered." }
            return
        }

        brazelog { "Unregistering network listeners." }
        // The job is cancelled before the listeners go away, so no flush keeps repeating after
        // unregistering.
        flushJob?.cancel()
        flushJob = null
        unregisterLegacyReceiver()
        // Set to false even when unregistering failed, because unregisterLegacyReceiver logs and
        // swallows the exception.
        isRegistered = false
    }

    /**
     * Handles both API levels: on 30 and above it unregisters the network callback; below that it
     * reflectively invokes a one-parameter method on the context with legacyReceiver.
     */
    fun unregisterLegacyReceiver() {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            } else {
                val targetClass = Class.forName(yg.sj.wd("", (QN.Xd() xor 0xffffda44.toInt()).toShort()))
                val parameterTypes = arrayOfNulls<Class<*>>(1)
                val typeNameKey = (aX.Xd() xor 0xffff950b.toInt()).toShort()
                val typeNameCodePoints = IntArray("".length)
                val typeNameReader = yg.ql("")
                var typeNameLength = 0
                while (typeNameReader.iK()) {
                    val codePoint = typeNameReader.wK()
                    val charCodec = QK.Xd(codePoint)
                    val charValue = charCodec.HX(codePoint)
                    // The shift for each code point combines an entry of the Zd.Xd table, cycled
                    // by index, with 2 * key + index.
                    typeNameCodePoints[typeNameLength] = charCodec.GX(
                        (Zd.Xd[typeNameLength % Zd.Xd.size].toInt() xor (typeNameKey + typeNameKey + typeNameLength)) + charValue
                    )
                    typeNameLength++
                }
                parameterTypes[0] = Class.forName(String(typeNameCodePoints, 0, typeNameLength))
                val arguments = arrayOf<Any?>(legacyReceiver)
                val method = targetClass.getMethod(
                    Hj.Qd("", (QY.Xd() xor 0xffffc439.toInt()).toShort()),
                    *parameterTypes
                )
                try {
                    method.isAccessible = true
                    method.invoke(context, *arguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        } catch (e: Exception) {
            // Every exception from either path ends here and is logged, so callers such as
            // unregisterNetworkListeners never see it.
            brazelog(E, e) { "Failed to unregister network listeners." }
        }
    }

    companion object {
        /**
         * Log tag derived from this class through BrazeLogger.getBrazeLogTag.
         */
        val TAG = BrazeLogger.getBrazeLogTag(NetworkFlushScheduler::class.java)
    }
}
