/*
 * Builds one DeviceInfo snapshot on each collect() call. It reads Build fields, the Bluetooth
 * adapter name, one secure setting, one global setting and, optionally, the hardware serial. The
 * permission name, the settings keys, and the reflected class and method names are decoded at run
 * time from seed-derived keys. The ContentResolver for each settings lookup is obtained by calling
 * a reflected method on the context. The only state kept between calls is cachedSource, which
 * decides whether the configuration digest is recomputed or a fixed decoded value is returned
 * instead.
 */
package device

import android.bluetooth.BluetoothManager
import android.content.ContentResolver
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration
import java.lang.reflect.InvocationTargetException
import model.DeviceInfo
import permission.PermissionCheck
import serialization.ConfigDigests
import session.SessionSource
import text.CharDecoder
import text.CodePointIterator
import text.KeySeed
import text.MaskSeed
import text.OffsetSeed
import text.SaltSeed
import text.StringDecipher
import text.StringDecoder
import text.StringDescrambler
import text.StringDeshuffler
import text.StringRestorer
import text.StringUnmasker
import text.StringUnshifter
import text.StringUnwrapper
import text.XorSeed

class DeviceInfoCollector(
    val context: Context,
    val configuration: NorrebexConfiguration,
    val source: SessionSource,
    val allowSerial: Boolean,
) : Collector {

    /**
     * Holds the session id from the last call that computed a digest. collect() compares source.id
     * against it and overwrites it whenever they differ.
     */
    var cachedSource: String = ""

    override fun collect(): DeviceInfo {
        val model = Build.MODEL ?: ""
        var serialNumber = ""
        val androidVersion = Build.VERSION.RELEASE
        val sdkVersion = Build.VERSION.SDK_INT

        // Picks the permission checked before the adapter name is read. On API 31 and later it
        // comes from the per-code-point loop, and on earlier releases from StringDecoder.
        val permission = if (sdkVersion >= Build.VERSION_CODES.S) {
            // decodes the obfuscated string one code point at a time
            val keyLow = (KeySeed.get() xor 0x211c).toShort()
            val keyHigh = (KeySeed.get() xor 0x3fec).toShort()
            // The char length bounds the code-point count, because each code point takes one or
            // two chars. So the array cannot overflow, and String(codePoints, 0, index) keeps only
            // the filled part.
            val codePoints = IntArray("".length)
            val iterator = CodePointIterator("")
            var index = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.nextCodePoint()
                val decoder = CharDecoder.of(codePoint)
                // Each position shifts the decoder's index by (index * keyHigh) xor keyLow. For
                // example, index 2, keyHigh 3 and keyLow 5 give 6 xor 5 = 3, which is added to
                // toIndex(codePoint) before fromIndex maps it back.
                codePoints[index] = decoder.fromIndex((index * keyHigh xor keyLow.toInt()) + decoder.toIndex(codePoint))
                index++
            }
            String(codePoints, 0, index)
        } else {
            StringDecoder.decode("", (MaskSeed.get() xor 0xffffae27.toInt()).toShort())
        }
        val hasPermission = PermissionCheck.hasPermission(context, permission)
        val adapter = ContextCompat.getSystemService(context, BluetoothManager::class.java)?.adapter
        // If the permission is missing or the device has no adapter, the name is reported as empty
        // instead of being queried.
        val bluetoothName = if (adapter != null && hasPermission) adapter.name else ""

        val secureContextClass = Class.forName(StringUnmasker.unmask("", (SaltSeed.get() xor 0xffff9ce5.toInt()).toShort()))
        val secureResolverMethod = secureContextClass.getMethod(
            StringDescrambler.descramble("", (OffsetSeed.get() xor 0x6058).toShort(), (OffsetSeed.get() xor 0x729b).toShort())
        )
        // The decoded method is called on the context with no arguments. An
        // InvocationTargetException is unwrapped so callers see the exception that the invoked
        // method itself threw.
        val secureResolver: Any? = try {
            secureResolverMethod.isAccessible = true
            secureResolverMethod.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A missing setting comes back as null, which is reported as an empty string.
        val secureSetting = Settings.Secure.getString(
            secureResolver as ContentResolver?,
            StringDeshuffler.deshuffle("", (OffsetSeed.get() xor 0x44).toShort(), (OffsetSeed.get() xor 0x53b0).toShort())
        ) ?: ""
        val manufacturer = Build.MANUFACTURER ?: ""
        // The serial is read only when the caller allows it and the release is below API 29.
        // Otherwise, or when a SecurityException is thrown, it stays empty.
        if (allowSerial && sdkVersion < Build.VERSION_CODES.Q) {
            try {
                serialNumber = Build.SERIAL
            } catch (e: SecurityException) {
                // the serial stays empty when access is denied
            }
        }
        // Chooses between two decoded values depending on whether the manufacturer matches a
        // decoded name. The comparison uses Build.MANUFACTURER directly, not the empty-defaulted
        // copy above.
        val name = if (Build.MANUFACTURER == StringUnmasker.reveal("", (MaskSeed.get() xor 0xffff9eb8.toInt()).toShort()))
            StringDecoder.reveal("", (OffsetSeed.get() xor 0x7fac).toShort())
        else
            StringUnshifter.unshift("", (XorSeed.get() xor 0x2187).toShort())
        // The configuration digest is computed only when the session id differs from cachedSource.
        // Repeated calls with the same id return a decoded constant, and cachedSource is updated
        // before digesting.
        val cachedConfigKey: String = if (source.id == cachedSource) {
            StringDecipher.decipher("", (XorSeed.get() xor 0x270c).toShort(), (XorSeed.get() xor 0x406e).toShort())
        } else {
            cachedSource = source.id
            ConfigDigests.digest(configuration)
        }

        val globalContextClass = Class.forName(
            StringUnwrapper.unwrap("", (SaltSeed.get() xor 0xffffc7e0.toInt()).toShort(), (SaltSeed.get() xor 0xffffaa8e.toInt()).toShort())
        )
        val globalResolverMethod = globalContextClass.getMethod(
            StringDecipher.reveal("", (KeySeed.get() xor 0x1b5f).toShort(), (KeySeed.get() xor 0x19db).toShort())
        )
        val globalResolver: Any? = try {
            globalResolverMethod.isAccessible = true
            globalResolverMethod.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Any nonzero value counts as enabled. An absent key reads as the default 0, so it gives
        // false.
        val globalSettingEnabled = Settings.Global.getInt(
            globalResolver as ContentResolver?,
            StringRestorer.restore("", (XorSeed.get() xor 0x36da).toShort(), (XorSeed.get() xor 0x67b8).toShort()),
            0
        ) != 0

        return DeviceInfo(
            model,
            androidVersion,
            bluetoothName,
            secureSetting,
            manufacturer,
            serialNumber,
            name,
            cachedConfigKey,
            globalSettingEnabled
        )
    }
}
