/*
 * Schedules repeating data-flush requests whose interval depends on connection quality, on two
 * event types received from the event manager, and on a pause flag. Connectivity is observed
 * through a default network callback (fo) on API 30 and above, or through a broadcast receiver
 * (jo) registered by reflection below that. Each capability change updates j, publishes a50 when
 * the quality changes, and recomputes the interval in a(). a() sets g and, only when g changes,
 * a(Long) cancels the previous coroutine job and launches a loop that waits one interval and then
 * requests a flush. b() and c() register and unregister the listener behind the h guard, and
 * a(Boolean) pauses or resumes both the listening and the scheduling.
 */
package bo.app

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build

import com.braze.Braze
import com.braze.coroutine.BrazeCoroutineScope
import com.braze.events.IEventSubscriber
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog

import java.lang.reflect.InvocationTargetException

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.security.Hj
import app.security.Oj
import app.security.QK
import app.security.QN
import app.security.VX
import app.security.XK
import app.security.Yj
import app.security.Zd
import app.security.Zj
import app.security.aX
import app.security.eB

class zo(
    context: Context,
    eventPublisher: vw,
    configProvider: ao,
) {
    @JvmField
    val a: Context = context

    /**
     * Publishes a50 quality changes; it is cast to vw at the point of publishing.
     */
    @JvmField
    val b: v00 = eventPublisher

    /**
     * Supplies the per-quality interval in seconds. Each lookup passes a default of 60, 30 or 10.
     */
    @JvmField
    val c: ao = configProvider

    /** 2 while no network events allow flushing, which disables the scheduled flush. */
    @JvmField
    var f = 2

    /** Current flush interval in milliseconds; -1 means no scheduled flush. */
    @JvmField
    var g: Long = -1L

    /** Whether we have already registered for connectivity changes. */
    @Volatile
    @JvmField
    var h = false

    /** A handle to the scheduled flush job. Cancelled or replaced when the flush interval changes. */
    @JvmField
    var k: Job? = null

    /** If paused we do not listen for connectivity changes and do not flush automatically. */
    @JvmField
    var l = false

    @JvmField
    val i: ConnectivityManager

    /**
     * Last observed connection quality. Its ordinal selects the interval in a().
     */
    @JvmField
    var j: z40 = z40.GOOD

    /**
     * Assigned only on API 30 and above; reading it on older versions throws
     * UninitializedPropertyAccessException.
     */
    lateinit var e: fo

    /**
     * Created only below API 30, so it is null on newer versions.
     */
    @JvmField
    var d: jo? = null

    /**
     * Resolves the connectivity service, creates the listener that matches the API level, and
     * subscribes to events. Listening does not start until b() is called.
     */
    init {
        val serviceName = yg.ij.Wd(
            "",
            (aX.Xd() xor 0xffff8762.toInt()).toShort(),
            (aX.Xd() xor 0xffffadf6.toInt()).toShort()
        )
        val key1 = (VX.Xd() xor 0xffffe6f1.toInt()).toShort()
        val key2 = (VX.Xd() xor 0xffffe380.toInt()).toShort()
        val chars = IntArray("".length)
        val cursor = yg.ql("")
        var n = 0
        while (cursor.iK()) {
            val code = cursor.wK()
            val transform = QK.Xd(code)
            // Builds a class name from a literal, one character at a time, by shifting each code
            // through QK using the Zd.Xd table, the index n and two keys derived from VX.Xd().
            chars[n] = transform.GX(transform.HX(code) - (Zd.Xd[n % Zd.Xd.size] xor n * key2 + key1))
            n++
        }
        val contextClass = Class.forName(String(chars, 0, n))
        val parameterTypes = arrayOf<Class<*>>(
            Class.forName(yg.ej.Ud("", (XK.Xd() xor 0x1c63).toShort(), (XK.Xd() xor 0x5c18).toShort()))
        )
        val args = arrayOf<Any?>(serviceName)
        // Calls, on context, a reflected one-argument method with the service name. Its result is
        // cast to ConnectivityManager below.
        val method = contextClass.getMethod(Zj.wd("", (aX.Xd() xor 0xffffe8d3.toInt()).toShort()), *parameterTypes)
        val service = try {
            method.isAccessible = true
            method.invoke(a, *args)
        } catch (exception: InvocationTargetException) {
            throw exception.cause!!
        }
        i = service as ConnectivityManager
        j = z40.GOOD
        if (Build.VERSION.SDK_INT >= 30) {
            e = fo(this)
        } else {
            d = jo(this)
        }
        a(eventPublisher)
    }

    /** Recomputes the flush interval based on the network events, connection quality and pause state. */
    fun a() {
        brazelog(BrazeLogger.Priority.V) { "Recomputing flush interval, current interval $g ms." }

        // Kept so that rescheduling happens only when the interval actually changes.
        val previousFlushInterval = g

        // A scheduled interval is computed only after an ec0 event (f=1) and while not paused;
        // otherwise g becomes -1 and a(Long) schedules nothing.
        if (f != 2 && !l) {
            // Ordinal 0 means no schedule. Ordinals 1 to 3 convert configured seconds to
            // milliseconds; for example, ordinal 2 with the default 30 gives 30000 ms.
            val interval = when (j.ordinal) {
                0 -> -1L
                1 -> c.getIntValue("", 60) * 1000L
                2 -> c.getIntValue("", 30) * 1000L
                3 -> c.getIntValue("", 10) * 1000L
                else -> throw NoWhenBranchMatchedException()
            }
            g = interval

            // Ensure flush interval is never less than min acceptable value
            if (interval != -1L && interval < 1000L) {
                brazelog(BrazeLogger.Priority.W) { "Flush interval is below the minimum, using 1000 ms instead." }
                // Example: a configured 0 seconds gives 0 ms, and a configured -5 gives -5000 ms;
                // both become 1000 ms. Only an exact -1 ms skips the clamp.
                g = 1000L
            }
        } else {
            g = -1L
        }

        brazelog(BrazeLogger.Priority.V) { "Flush interval is now $g ms." }

        // An unchanged interval leaves the running job untouched, so repeated recomputations do
        // not restart the wait.
        if (previousFlushInterval != g) {
            brazelog { "Flush interval changed from $previousFlushInterval ms to $g ms." }
            a(g)
        }
    }

    /**
     * Cancels the current flush job and, if the flush interval allows it, schedules a new one.
     *
     * @param interval The flush interval in milliseconds.
     */
    fun a(interval: Long) {
        // The current job is always cancelled first, so this instance has at most one flush loop.
        // The loop runs only when g is at least 1000 ms.
        var job: Job? = null
        k?.cancel()
        k = null

        if (g >= 1000L) {
            brazelog { "Rescheduling data flush with interval $interval ms." }
            if (g >= 1000L) {
                brazelog(BrazeLogger.Priority.V) { "Scheduling data flush every $interval ms." }
                job = BrazeCoroutineScope.launch {
                    while (true) {
                        // The first flush happens after one full interval, not immediately. delay
                        // is where cancellation stops the loop.
                        delay(interval)
                        Braze.getInstance(a).requestImmediateDataFlush()
                    }
                }
            } else {
                Braze.getInstance(a).requestImmediateDataFlush()
                brazelog { "Requested an immediate data flush." }
            }
            k = job
        }
    }

    /**
     * Called when the network's capabilities change.
     * Determines the connection quality and publishes an event if it has changed.
     */
    fun a(networkCapabilities: NetworkCapabilities?) {
        val previousConnectivityState = j
        // The mapping of capabilities to a quality is done by c_2.a.
        val currentConnectivityState = com.braze.support.c_2.a(networkCapabilities)
        j = currentConnectivityState

        // a50 carries the old quality and the new one, and is published only when they differ.
        if (previousConnectivityState != currentConnectivityState) {
            (b as vw).b(a50::class.java, a50(previousConnectivityState, currentConnectivityState))
        }

        // Recompute flush interval to respond to changes in quality
        a()
    }

    fun a(eventManager: vw) {
        // An ec0 event enables scheduling and an hc0 event disables it; each one triggers a
        // recomputation.
        eventManager.c(IEventSubscriber<ec0> {
            f = 1
            a()
        }, ec0::class.java)
        eventManager.c(IEventSubscriber<hc0> {
            f = 2
            a()
        }, hc0::class.java)
    }

    /**
     * Pauses or resumes the scheduler. When paused, connectivity changes are no longer observed.
     */
    @Synchronized
    fun a(isPaused: Boolean) {
        // The recomputation happens before the listener changes, so pausing sets g to -1 and
        // cancels the job.
        l = isPaused
        a()
        if (isPaused) {
            c()
        } else {
            b()
        }
    }

    /** Registers for connectivity changes and schedules the flush job at the current interval. */
    @Synchronized
    fun b() {
        // Makes repeated calls harmless, so only one callback or receiver is registered at a time.
        if (h) {
            brazelog { "Network listener is already registered." }
            return
        }
        brazelog { "Registering network listener." }

        if (Build.VERSION.SDK_INT >= 30) {
            i.registerDefaultNetworkCallback(e)
            val activeNetwork: Network? = i.activeNetwork
            // Reads the active network's capabilities right away, so j and the interval are
            // current without waiting for the first callback.
            a(i.getNetworkCapabilities(activeNetwork))
        } else {
            val filter = IntentFilter(
                yg.qj.zd("", (VX.Xd() xor 0xffffef3f.toInt()).toShort(), (VX.Xd() xor 0xffffc80d.toInt()).toShort())
            )
            val receiver = d
            val contextClass = Class.forName(Yj.od("", (QN.Xd() xor 0xffff8866.toInt()).toShort()))
            val parameterTypes = arrayOf<Class<*>>(
                Class.forName(yg.ij.Kd("", (aX.Xd() xor 0xffffc789.toInt()).toShort())),
                Class.forName(Hj.Zd("", (QN.Xd() xor 0xffffe805.toInt()).toShort(), (QN.Xd() xor 0xffffd3e2.toInt()).toShort()))
            )
            val args = arrayOf<Any?>(receiver, filter)
            // Registers receiver d with the filter on the context through a reflected two-argument
            // method.
            val method = contextClass.getMethod(Oj.Xd("", (eB.Xd() xor 0x644a).toShort()), *parameterTypes)
            try {
                method.isAccessible = true
                method.invoke(a, *args)
            } catch (exception: InvocationTargetException) {
                throw exception.cause!!
            }
        }
        // Reschedules at the current g. h is set last, so if registration throws, the listener
        // still counts as unregistered.
        a(g)
        h = true
    }

    /** Stops listening for connectivity changes and cancels the scheduled flush job. */
    @Synchronized
    fun c() {
        if (!h) {
            brazelog { "Network listener is not registered." }
            return
        }
        brazelog { "Unregistering network listener." }
        // The job is cancelled before unregistering, and h is cleared even if unregistering fails,
        // because d() catches its own errors.
        k?.cancel()
        k = null
        d()
        h = false
    }

    /** Unregisters the network callback or broadcast receiver, logging any failure. */
    fun d() {
        // Every exception, including the unwrapped cause of the reflected call, is logged and not
        // rethrown.
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                i.unregisterNetworkCallback(e)
            } else {
                val context = a
                val receiver = d
                val key1 = (aX.Xd() xor 0xffffd2b2.toInt()).toShort()
                val key2 = (aX.Xd() xor 0xffffa2ff.toInt()).toShort()
                val chars = IntArray("".length)
                val cursor = yg.ql("")
                var n = 0
                while (cursor.iK()) {
                    val code = cursor.wK()
                    val transform = QK.Xd(code)
                    // Builds a class name from a literal, one character at a time, by shifting
                    // each code through QK with the index n and two keys derived from aX.Xd().
                    chars[n] = transform.GX(key1 + n + transform.HX(code) - key2)
                    n++
                }
                val contextClass = Class.forName(String(chars, 0, n))
                val parameterTypes = arrayOf<Class<*>>(
                    Class.forName(yg.sj.Vd("", (XK.Xd() xor 0x6617).toShort(), (XK.Xd() xor 0x668d).toShort()))
                )
                val args = arrayOf<Any?>(receiver)
                val method = contextClass.getMethod(yg.xj.ud("", (eB.Xd() xor 0x2a03).toShort()), *parameterTypes)
                try {
                    method.isAccessible = true
                    method.invoke(context, *args)
                } catch (invocationException: InvocationTargetException) {
                    throw invocationException.cause!!
                }
            }
        } catch (exception: Exception) {
            brazelog(BrazeLogger.Priority.E, exception) { "Failed to unregister network listener." }
        }
    }

    companion object {
        @JvmField
        val m: String = BrazeLogger.getBrazeLogTag(zo::class.java)
    }
}
