/*
 * Builds a version string for the host app from its PackageInfo: the versionName, a decoded
 * separator, then either the long version code or the device SDK level. The lookups run as a fixed
 * chain: get a PackageManager from the context, get the package name from the context, then call
 * the manager with that name and the int 1. Any failure yields an empty string.
 */
package com.ts.coresdk

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.Keep
import app.security.AppUtils
import app.security.ByteSocketUtils
import security.CharDecoder
import app.security.CipherUtils
import security.CodePointIterator
import app.security.CryptoUtils
import app.security.RetainedMarker
import app.security.SeedProviderE
import app.security.SeedProviderJ
import app.security.SeedProviderN
import app.security.SeedProviderV
import app.security.SeedProviderX
import security.SeedProviderY
import app.security.SeedProviderZ
import app.security.SigningUtils
import java.lang.reflect.InvocationTargetException

@Keep
@RetainedMarker
internal object TSVersionsUtil {

    /**
     * Never throws: decode errors, missing members, failed casts and exceptions unwrapped from the
     * reflective calls all land in the outer Throwable catch, which falls through to return an
     * empty string.
     */
    fun getAppVersion(context: Context): String {
        try {
            // Class and member names are decoded at runtime and resolved reflectively
            val contextClass = Class.forName(CipherUtils.decodeWithKeyAlt("", (SeedProviderX.seed() xor 26780).toShort()))
            val packageManagerMethod = contextClass.getMethod(
                AppUtils.decodeString("", (SeedProviderN.seed() xor -22339).toShort())
            )
            val packageManager = (try {
                packageManagerMethod.isAccessible = true
                packageManagerMethod.invoke(context)
            } catch (e: InvocationTargetException) {
                // Rethrows the invoked method's own exception rather than the reflective wrapper,
                // so the outer catch sees the real cause; a null cause makes the !! throw a
                // NullPointerException, which is absorbed the same way.
                throw e.cause!!
            }) as PackageManager

            val nameOwnerClass = Class.forName(
                SigningUtils.decodeWithKeyPair(
                    "",
                    (SeedProviderJ.seed() xor 29195).toShort(),
                    (SeedProviderJ.seed() xor 6876).toShort()
                )
            )
            // Each code point's offset is reduced by this seed-derived shift plus its index, so
            // the key changes per position; e.g. with a shift of 5, the character at index 2 has
            // its offset lowered by 7 before decodeChar maps it back.
            val nameShift = (SeedProviderX.seed() xor 25638).toShort()
            val nameCodePoints = IntArray("".length)
            val nameIterator = CodePointIterator("")
            var nameLength = 0
            while (nameIterator.hasNext()) {
                val nextCodePoint = nameIterator.nextCodePoint()
                val charDecoder = CharDecoder.forCodePoint(nextCodePoint)
                val offsetOfCodePoint = charDecoder.offsetOf(nextCodePoint) - (nameShift + nameLength)
                nameCodePoints[nameLength] = charDecoder.decodeChar(offsetOfCodePoint)
                nameLength++
            }
            // Only the first nameLength slots hold decoded code points, so the String is built
            // from that prefix alone.
            val packageNameMethod = nameOwnerClass.getMethod(String(nameCodePoints, 0, nameLength))
            val packageName = (try {
                packageNameMethod.isAccessible = true
                packageNameMethod.invoke(context)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }) as String

            val packageManagerClass = Class.forName(
                CryptoUtils.decryptStringXor("", (SeedProviderV.seed() xor -6839).toShort())
            )
            // Unlike the name loop, this one adds the shift and the index and subtracts a second
            // seed-derived base; e.g. shift 10, base 4, index 1 moves the offset forward by 7.
            val typeShift = (SeedProviderE.seed() xor 1065).toShort()
            val typeBase = (SeedProviderE.seed() xor 23068).toShort()
            val typeCodePoints = IntArray("".length)
            val typeIterator = CodePointIterator("")
            var typeLength = 0
            while (typeIterator.hasNext()) {
                val nextCodePoint = typeIterator.nextCodePoint()
                val charDecoder = CharDecoder.forCodePoint(nextCodePoint)
                val offsetOfCodePoint = charDecoder.offsetOf(nextCodePoint) + typeShift + typeLength - typeBase
                typeCodePoints[typeLength] = charDecoder.decodeChar(offsetOfCodePoint)
                typeLength++
            }
            // Two parameter types for the method lookup, the decoded class and primitive int, in
            // the same order as the two values in arguments.
            val parameterTypes = arrayOf(
                Class.forName(String(typeCodePoints, 0, typeLength)),
                Int::class.javaPrimitiveType
            )
            val arguments = arrayOf<Any>(packageName, 1)
            val packageInfoMethod = packageManagerClass.getMethod(
                ByteSocketUtils.decodeString(
                    "",
                    (SeedProviderZ.seed() xor 5273).toShort(),
                    (SeedProviderZ.seed() xor 23712).toShort()
                ),
                *parameterTypes
            )
            val packageInfo = (try {
                packageInfoMethod.isAccessible = true
                packageInfoMethod.invoke(packageManager, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }) as PackageInfo
            val sdkVersion = Build.VERSION.SDK_INT.toString()

            // Above API 28 (P) the long version code is appended; on 28 and below the device's SDK
            // level is appended instead. E.g. versionName "3.2" with longVersionCode 57 gives
            // "3.2", the separator, then "57" on API 30, but "3.2", the separator, then "26" on
            // API 26.
            return packageInfo.versionName + CryptoUtils.decryptStringAdd("", (SeedProviderY.seed() xor -2169).toShort()) +
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) packageInfo.longVersionCode.toString() else sdkVersion
        } catch (_: Throwable) {
        }
        return ""
    }
}
