/*
 * Builds the per-user set of SDK components from a context, configuration, stores and flags, and
 * exposes each one through a one-letter accessor, with b() overriding l10. The constructor first
 * reads the stored user id and the configured API key, then creates the components in an order
 * where every accessor it calls already returns an assigned field. An AlarmManager is obtained
 * through a reflective call on the context and handed to the session component. The two lateinit
 * fields are set through a(uh0) and a(zq) inside init, before the last component receives them.
 */
package bo.app

import android.app.AlarmManager
import android.content.Context
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.managers.BrazeGeofenceManager
import java.lang.reflect.InvocationTargetException
import security.CharCodec
import app.security.CodePointIterator
import security.KeySeed
import security.LookupCipher
import security.MaskSeed
import security.RotationCipher
import security.SaltSeed
import security.ShiftSeed
import security.StringCipher

class ci0(
    @JvmField val a: Context,
    userIdStore: e50,
    @JvmField val b: BrazeConfigurationProvider,
    stringStore: v00,
    @JvmField val c: p00,
    eventStorage: z00,
    @JvmField val d: s60,
    collectDeviceId: Boolean,
    sdkEnabled: Boolean,
    @JvmField val e: o00,
    isTestMode: Boolean,
) : l10 {

    /**
     * Assigned only through a(uh0) inside init; calling x() before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var i: uh0
    /**
     * Assigned only through a(zq) inside init; j() throws if it is read earlier.
     */
    lateinit var j: zq

    @JvmField val f: String
    @JvmField val g: String
    @JvmField val h: vb0
    @JvmField val k: vw
    @JvmField val l: xs
    @JvmField val n: zo
    @JvmField val o: ci
    @JvmField val p: kx
    @JvmField val q: b70
    @JvmField val r: k90
    @JvmField val s: yf
    @JvmField val t: y60
    @JvmField val u: la0
    @JvmField val v: tf
    @JvmField val w: cg0
    @JvmField val x: BrazeGeofenceManager
    @JvmField val y: zd
    @JvmField val z: gy
    @JvmField val A: xy
    @JvmField val B: kn
    @JvmField val C: iu
    @JvmField val D: cs
    @JvmField val E: v80
    /**
     * Assigned last because its constructor reads j(), m(), w() and most other accessors, which
     * must all hold values by then.
     */
    @JvmField val m: iw

    init {
        // The user id from e50, possibly already trimmed to 997 bytes; q() returns it, while a()
        // returns the API key in g.
        f = userIdStore.a()
        g = g().brazeApiKey.toString()
        val preferenceStore = ka0(b())
        val requestQueue = ju(b())
        h = vb0(b(), a())
        // Must come before the next statement, because p() returns k and almost every later
        // constructor call passes p().
        k = vw(preferenceStore, true)
        l = xs(b(), p(), v(), q(), a())
        w90(b(), p(), v())
        val sessionCache = tc0(b(), q(), a())
        val sessionRepository = cv(sessionCache, p())
        n = zo(b(), p(), ao(b()))

        // Strings below are decoded at runtime
        val serviceKey = (KeySeed.value() xor 0xffffe533.toInt()).toShort()
        val serviceShift = (KeySeed.value() xor 0xffffc4d8.toInt()).toShort()
        val serviceCodePoints = IntArray("".length)
        val serviceReader = CodePointIterator("")
        var serviceIndex = 0
        while (serviceReader.hasNext()) {
            val codePoint = serviceReader.next()
            val codec = CharCodec.of(codePoint)
            serviceCodePoints[serviceIndex] =
                codec.fromValue(serviceKey + serviceIndex + codec.toValue(codePoint) + serviceShift)
            serviceIndex++
        }
        val serviceName = String(serviceCodePoints, 0, serviceIndex)
        val contextClass = Class.forName(StringCipher.decode("", (MaskSeed.value() xor 0x5765).toShort()))
        val parameterTypes =
            arrayOf<Class<*>>(Class.forName(LookupCipher.decode("", (SaltSeed.value() xor 0x633).toShort())))
        val arguments = arrayOf<Any>(serviceName)
        val lookupMethod =
            contextClass.getMethod(RotationCipher.decode("", (ShiftSeed.value() xor 0x3145).toShort()), *parameterTypes)
        val service: Any? = try {
            lookupMethod.isAccessible = true
            lookupMethod.invoke(b(), *arguments)
        } catch (exception: InvocationTargetException) {
            // Unwraps the reflective wrapper so the caller sees the exception the invoked method
            // itself threw.
            throw exception.cause!!
        }
        // Throws if the call returned null or an object of another type.
        val alarmManager = service as AlarmManager

        // The session component takes its timeout seconds and start-based timeout flag from the
        // configuration.
        o = ci(
            b(),
            sessionRepository,
            p(),
            stringStore,
            alarmManager,
            g().sessionTimeoutSeconds,
            g().isSessionStartBasedTimeoutEnabled,
        )
        p = kx(ex(pc0(b(), q(), a()), p()))
        q = b70(b(), p(), v(), a(), q())
        r = k90(b(), q(), a())
        s = yf(b(), p(), v())
        t = y60(b(), a(), q())
        u = la0(b(), q(), a())
        tf.v
        // Reads l(), t(), r(), s() and e(), so p, q, r, s and t must already be assigned here; d()
        // later returns this object typed as h00.
        v = tf(b(), q(), a(), f(), p(), g(), v(), l(), e(), preferenceStore, t(), r(), s())
        w = cg0(b(), d(), p(), stringStore, g(), q(), a())
        x = BrazeGeofenceManager(b(), a(), d(), g(), v(), p())
        y = zd(b(), d(), g())
        z = gy(b(), a(), q(), p(), stringStore, v(), d())
        A = xy(b(), q(), d())
        kn.l
        B = kn(b(), q(), a(), d())
        val environment = c00.a()
        // Needs h() and n(), so kn and xy must be created before this line.
        val requestDispatcher = y70(environment, p(), stringStore, n(), v(), h(), d(), requestQueue)
        C = iu(p(), d(), 0)
        D = cs(this)
        E = v80(k(), requestDispatcher, collectDeviceId, isTestMode)

        val pushManager: zq
        // With an empty user id, uh0 and zq get only the context and storage arguments; otherwise
        // they also get the user id and API key.
        if (q() == "") {
            a(uh0(b(), eventStorage, preferenceStore))
            pushManager = zq(b())
        } else {
            a(uh0(b(), eventStorage, preferenceStore, q(), a()))
            pushManager = zq(b(), q(), a())
        }
        a(pushManager)
        // i() returns n, the zo component, not the uh0 field named i, so the SDK-enabled flag goes
        // to zo.
        i().a(sdkEnabled)

        m = iw(
            b(), c(), p(), d(), x(), j(), w(), w().b(), l(), o(),
            stringStore, g(), h(), u(), v(), m(), r(),
        )
    }

    /**
     * Accessor names do not match field names: a() returns the API key g, b() the Context a, q()
     * the user id f.
     */
    fun a(): String = g

    fun a(i: uh0) {
        this.i = i
    }

    fun a(j: zq) {
        this.j = j
    }

    override fun b(): Context = a

    fun c(): zd = y

    fun d(): h00 = v

    fun e(): yf = s

    fun f(): ci = o

    fun g(): BrazeConfigurationProvider = b

    fun h(): kn = B

    fun i(): zo = n

    fun j(): zq = j

    fun k(): cs = D

    fun l(): kx = p

    fun m(): gy = z

    fun n(): xy = A

    fun o(): BrazeGeofenceManager = x

    fun p(): vw = k

    fun q(): String = f

    fun r(): s60 = d

    fun s(): y60 = t

    fun t(): b70 = q

    fun u(): la0 = u

    fun v(): vb0 = h

    fun w(): cg0 = w

    fun x(): uh0 = i
}
