package com.dalvotec.daviviendaapp.bridges.solralix

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.lang.reflect.InvocationTargetException

import app.security.CertificateLoader
import guard.CharDecoder
import app.security.CipherUtils
import guard.CodePointIterator
import guard.KeyTable
import app.security.NetworkHelper
import guard.PairKeyDecoder
import app.security.RetainedMarker
import app.security.SeedProviderA
import app.security.SeedProviderJ
import app.security.SeedProviderN
import app.security.SeedProviderV
import app.security.SeedProviderX
import app.security.SeedProviderZ
import app.security.SigningUtils
import guard.XorKeyProvider

@RetainedMarker
class IDNowSecuritySuite : ReactContextBaseJavaModule, ActivityEventListener {

    /**
     * Resolves the ZoOm auth-data routine by reflection and runs it on the UI thread.
     */
    @ReactMethod
    fun retrieveZoomAuthData(
        clientId: String,
        sessionToken: String,
        deviceId: String,
        mobileNumber: String,
        userId: String,
        callback: Callback
    ) {
        val currentActivity = reactApplicationContext.currentActivity!!
        val suite = this
        currentActivity.runOnUiThread {
            val classSeed = SeedProviderN.seed() xor 0xce769f7e.toInt()
            val targetClass = Class.forName(
                NetworkHelper.decodeOffsetString(
                    "",
                    (SeedProviderZ.seed() xor (0x3fdb1f74 xor 0x3fdb7d27)).toShort(),
                    (SeedProviderZ.seed() xor classSeed).toShort()
                )
            )

            // Parameter types of the target method, decoded one by one
            val parameterTypes = arrayOfNulls<Class<*>>(0x6f5fcab3 xor 0x6f5fcab4)
            val firstTypeSeed = SeedProviderV.seed() xor 0x745122c1
            val firstTypeKey = (SeedProviderV.seed() xor (0x5199682e xor 0x12185bba xor 0xbc7ee2fd.toInt())).toShort()
            val firstTypeStep = (SeedProviderV.seed() xor firstTypeSeed).toShort()
            val firstTypeCodePoints = IntArray("".length)
            val firstTypeIterator = CodePointIterator("")
            var firstTypeLength = 0
            while (firstTypeIterator.hasNext()) {
                val codePoint = firstTypeIterator.next()
                val decoder = CharDecoder.forCodePoint(codePoint)
                val offset = decoder.toValue(codePoint)
                firstTypeCodePoints[firstTypeLength] = decoder.fromValue(
                    (KeyTable.KEYS[firstTypeLength % KeyTable.KEYS.size] xor (firstTypeKey + firstTypeKey + firstTypeLength * firstTypeStep)) + offset
                )
                firstTypeLength++
            }
            parameterTypes[0] = Class.forName(String(firstTypeCodePoints, 0, firstTypeLength))
            parameterTypes[1] = Class.forName(
                CertificateLoader.decodeKeyed("", (SeedProviderA.seed() xor (0x4a253ebc xor 0xb5daab6e.toInt())).toShort())
            )
            val thirdTypeIndex = SeedProviderA.seed() xor 0x47fd9457
            val thirdTypeSeed = XorKeyProvider.seed() xor 0xbc64c877.toInt()
            parameterTypes[thirdTypeIndex] = Class.forName(
                CipherUtils.decodeWithKey("", (SeedProviderX.seed() xor thirdTypeSeed).toShort())
            )
            val fourthTypeIndex = SeedProviderN.seed() xor (0x651393e xor 0xc827d2dc.toInt())
            val fourthTypeKey = (SeedProviderA.seed() xor (0x519063e1 xor 0xae6feaa0.toInt())).toShort()
            val fourthTypeCodePoints = IntArray("".length)
            val fourthTypeIterator = CodePointIterator("")
            var fourthTypeLength = 0
            while (fourthTypeIterator.hasNext()) {
                val codePoint = fourthTypeIterator.next()
                val decoder = CharDecoder.forCodePoint(codePoint)
                fourthTypeCodePoints[fourthTypeLength] = decoder.fromValue(
                    fourthTypeKey + fourthTypeKey + fourthTypeKey + fourthTypeLength + decoder.toValue(codePoint)
                )
                fourthTypeLength++
            }
            parameterTypes[fourthTypeIndex] = Class.forName(String(fourthTypeCodePoints, 0, fourthTypeLength))
            parameterTypes[SeedProviderN.seed() xor 0xce76ebe5.toInt()] = Class.forName(
                SigningUtils.decodeString(
                    "",
                    (SeedProviderN.seed() xor (0xe18e526 xor 0x518b2354 xor 0xa06c38c1.toInt())).toShort(),
                    (SeedProviderN.seed() xor (0x39a774e2 xor 0x4fb4152d xor 0x89ecd342.toInt())).toShort()
                )
            )
            parameterTypes[SeedProviderA.seed() xor (0x45236b34 xor 0x2deff64)] = Class.forName(
                CipherUtils.decodeWithAltKey("", (SeedProviderA.seed() xor (0xbad7711 xor 0xf452f1b6.toInt())).toShort())
            )
            val lastTypeIndex = 0x3abbd789 xor 0x7eb3fd01 xor 0x44082a8e
            val lastTypeKey = (SeedProviderJ.seed() xor (0x2a4593a1 xor 0x2a45d9d0)).toShort()
            val lastTypeCodePoints = IntArray("".length)
            val lastTypeIterator = CodePointIterator("")
            var lastTypeLength = 0
            while (lastTypeIterator.hasNext()) {
                val codePoint = lastTypeIterator.next()
                val decoder = CharDecoder.forCodePoint(codePoint)
                lastTypeCodePoints[lastTypeLength] = decoder.fromValue(
                    decoder.toValue(codePoint) - (lastTypeKey + lastTypeKey + lastTypeLength)
                )
                lastTypeLength++
            }
            parameterTypes[lastTypeIndex] = Class.forName(String(lastTypeCodePoints, 0, lastTypeLength))

            // Arguments in the target method's order: callback, module, then the five strings
            val arguments = arrayOfNulls<Any>(0x2c29900c xor 0x1fb2d132 xor 0x339b4139)
            arguments[0] = callback
            arguments[1] = suite
            arguments[SeedProviderN.seed() xor (0x34cf7ebd xor 0xfab9955e.toInt())] = clientId
            arguments[0x1ca9941b xor 0x3d82c255 xor 0x212b564d] = sessionToken
            arguments[0x7e398008 xor 0x7e39800c] = deviceId
            arguments[SeedProviderJ.seed() xor 0x42b08ed] = mobileNumber
            arguments[SeedProviderV.seed() xor 0x8bae9bcd.toInt()] = userId

            val methodNameSeed = SeedProviderV.seed() xor (0x1cb8790b xor 0x68e95fc3)
            val declaredMethod = targetClass.getDeclaredMethod(
                PairKeyDecoder.decode(
                    "",
                    (SeedProviderV.seed() xor (0x79019da7 xor 0x86fe7a1e.toInt())).toShort(),
                    (SeedProviderV.seed() xor methodNameSeed).toShort()
                ),
                *parameterTypes
            )
            try {
                declaredMethod.setAccessible(true)
                declaredMethod.invoke(null, *arguments)
            } catch (targetException: InvocationTargetException) {
                throw targetException.cause!!
            }
        }
    }
}
