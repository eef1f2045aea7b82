/*
 * Gathers a DeviceInfo snapshot from Build fields, the Bluetooth adapter name, a secure and a
 * global system setting, and an encoded configuration. collect reads each source in turn.
 * Permission, class, method and setting names are produced at runtime by the security decoders,
 * using keys made by XORing key-source values with constants. Both Settings lookups go through a
 * ContentResolver obtained by reflection on the context. The only state kept across calls is
 * lastSessionId, which lets collect encode the full configuration only on the first call after the
 * session id changes.
 */
package deviceinfo

import android.bluetooth.BluetoothManager
import android.content.ContentResolver
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration
import config.ConfigurationEncoder
import java.lang.reflect.InvocationTargetException
import model.DeviceInfo
import util.PermissionUtils
import security.CharCodec
import app.security.CharCursor
import security.Decipher
import security.Decrypter
import security.Deshuffler
import security.KeyBiasSource
import security.KeyMaskSource
import security.KeyOffsetSource
import security.KeyPadSource
import security.KeySeedSource
import security.KeyShiftSource
import security.KeyTweakSource
import security.Unmasker
import security.Unscrambler
import security.Unwrapper
import tracking.TrackingState as SessionConfig

/**
 * collectSensitiveIdentifiers gates only the serial number read; every other source is read
 * regardless of it.
 */
class DeviceInfoCollector(
    val context: Context,
    val configuration: NorrebexConfiguration,
    private val sessionConfig: SessionConfig,
    private val collectSensitiveIdentifiers: Boolean
) : DeviceInfoProvider {
    /**
     * Session id seen by the previous collect, compared to choose between a fresh configuration
     * encoding and the fixed value.
     */
    private var lastSessionId: String = ""
    
    override fun collect(): DeviceInfo {
        var serialNumber = ""

        val deviceModel = Build.MODEL ?: ""

        val osVersion = Build.VERSION.RELEASE

        // SDK Version
        val sdkVersion = Build.VERSION.SDK_INT
        
        // The permission name is chosen by API level, with a different decoder and key on S and
        // above than below it.
        val permission = if (sdkVersion >= Build.VERSION_CODES.S) {
            Unmasker.unmask("", (KeyMaskSource.value() xor 0xfffff304.toInt()).toShort())
        } else {
            Unscrambler.unscramble(
                "",
                (KeySeedSource.value() xor 0xffffa45c.toInt()).toShort(),
                (KeySeedSource.value() xor 0xffffb155.toInt()).toShort()
            )
        }
        // hasPermission gates only the Bluetooth name read below.
        val hasPermission = PermissionUtils.hasPermission(
            context, 
            permission
        )
        
        // Device Name - Bluetooth adapter name, read only when the permission is granted
        val bluetoothManager = ContextCompat.getSystemService(context, BluetoothManager::class.java)
        val bluetoothAdapter = bluetoothManager?.adapter
        // A missing Bluetooth service or adapter, or a denied permission, yields an empty name
        // instead of an exception.
        val deviceName = if (bluetoothAdapter != null && hasPermission) {
            bluetoothAdapter.name
        } else {
            ""
        }

        // Get ContentResolver for Settings access; class and method names are decoded at runtime
        val appContext = context
        // Each character gets the key plus its index subtracted, so with key k the character at
        // index 2 becomes its value minus (k + 2); classNameLength counts the characters written
        // into the array.
        val classNameKey = (KeyShiftSource.value() xor 0xffffa116.toInt()).toShort()
        val classNameCodes = IntArray("".length)
        val classNameCursor = CharCursor("")
        var classNameLength = 0
        while (classNameCursor.hasNext()) {
            val code = classNameCursor.next()
            val codec = CharCodec.forChar(code)
            classNameCodes[classNameLength] = codec.fromValue(codec.toValue(code) - (classNameKey + classNameLength))
            classNameLength++
        }
        // Class.forName throws ClassNotFoundException and getMethod throws NoSuchMethodException
        // if the decoded names don't resolve, and either one aborts the whole collect.
        val targetClass = Class.forName(String(classNameCodes, 0, classNameLength))
        val getterMethod = targetClass.getMethod(
            Decipher.decipher("", (KeyOffsetSource.value() xor 0x1c90).toShort())
        )
        // Reflection wraps anything the getter throws in InvocationTargetException; rethrowing the
        // cause passes the getter's own exception to the caller.
        val contentResolver = try {
            getterMethod.isAccessible = true
            getterMethod.invoke(appContext)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        
        // A missing secure setting comes back null and is replaced by an empty string, so
        // DeviceInfo always receives a non-null value.
        val secureSetting = Settings.Secure.getString(
            contentResolver as ContentResolver,
            Unscrambler.restore(
                "",
                (KeyOffsetSource.value() xor 0x7262).toShort(),
                (KeyOffsetSource.value() xor 0x2ae3).toShort()
            )
        ) ?: ""
        
        // Manufacturer
        val manufacturer = Build.MANUFACTURER ?: ""
        
        // Serial Number, read only when sensitive identifiers may be collected
        if (collectSensitiveIdentifiers && sdkVersion < Build.VERSION_CODES.Q) {
            // Reached only below Android 10 (Q) when the flag allows; a SecurityException leaves
            // the serial empty, as does skipping this block.
            try {
                serialNumber = Build.SERIAL
            } catch (e: SecurityException) {
                serialNumber = ""
            }
        }
        
        // Label chosen by the manufacturer, decoded at runtime
        val manufacturerSpecificLabel = if (Build.MANUFACTURER == Deshuffler.deshuffle(
                "",
                (KeyOffsetSource.value() xor 0x484b).toShort(),
                (KeyOffsetSource.value() xor 0x45f1).toShort()
            )
        ) {
            // When the manufacturer matches the decoded name, each character becomes its value
            // plus the key plus its index, so index 0 adds k and index 1 adds k + 1.
            val labelKey = (KeyMaskSource.value() xor 0xffff97fe.toInt()).toShort()
            val labelCodes = IntArray("".length)
            val labelCursor = CharCursor("")
            var labelLength = 0
            while (labelCursor.hasNext()) {
                val code = labelCursor.next()
                val codec = CharCodec.forChar(code)
                labelCodes[labelLength] = codec.fromValue(labelKey + labelLength + codec.toValue(code))
                labelLength++
            }
            String(labelCodes, 0, labelLength)
        } else {
            val labelKey = (KeyBiasSource.value() xor 0x511b).toShort()
            val labelCodes = IntArray("".length)
            val labelCursor = CharCursor("")
            var labelLength = 0
            while (labelCursor.hasNext()) {
                val code = labelCursor.next()
                val codec = CharCodec.forChar(code)
                // Here the offset is key XOR index rather than a sum: with key 5, index 3
                // subtracts 5 xor 3 = 6 and index 4 subtracts 5 xor 4 = 1.
                labelCodes[labelLength] = codec.fromValue(codec.toValue(code) - (labelKey.toInt() xor labelLength))
                labelLength++
            }
            String(labelCodes, 0, labelLength)
        }

        // The configuration is encoded once per session; later calls in the same session use a fixed value
        val configurationPayload: String
        // A repeated session id yields the fixed decoded value instead of re-encoding, so only the
        // first collect after a session change carries the full encoded configuration.
        if (sessionConfig.sessionId == lastSessionId) {
            configurationPayload = Unwrapper.unwrap("", (KeySeedSource.value() xor 0xffffa0a5.toInt()).toShort())
        } else {
            // The id is recorded before encoding, so if encode throws, the next call in the same
            // session returns the fixed value.
            lastSessionId = sessionConfig.sessionId
            configurationPayload = ConfigurationEncoder.encode(configuration)
        }
        
        // Repeats the reflective ContentResolver lookup with a different class and method name,
        // this time for the global setting.
        val resolverClass = Class.forName(
            Decrypter.decrypt(
                "",
                (KeyBiasSource.value() xor 0x5acb).toShort(),
                (KeyBiasSource.value() xor 0x6a17).toShort()
            )
        )
        val resolverGetter = resolverClass.getMethod(
            Unmasker.reveal(
                "",
                (KeyTweakSource.value() xor 0x10d9).toShort(),
                (KeyTweakSource.value() xor 0x2182).toShort()
            )
        )
        val globalResolver = try {
            resolverGetter.isAccessible = true
            resolverGetter.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // A missing setting defaults to 0 and reads as disabled; any non-zero value counts as
        // enabled.
        val globalSettingEnabled = Settings.Global.getInt(
            globalResolver as ContentResolver,
            Decrypter.recover(
                "",
                (KeyPadSource.value() xor 0x78b7).toShort(),
                (KeyPadSource.value() xor 0x48d1).toShort()
            ),
            0
        ) != 0
        
        // The arguments are positional, so their order must match the DeviceInfo constructor
        // parameters.
        return DeviceInfo(
            deviceModel,
            osVersion,
            deviceName,
            secureSetting,
            manufacturer,
            serialNumber,
            manufacturerSpecificLabel,
            configurationPayload,
            globalSettingEnabled
        )
    }
}
