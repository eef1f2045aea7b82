package com.dalvotec.daviviendaapp.bridges.solralix

import android.app.Activity
import android.content.Intent

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import app.security.AppUtils
import app.security.CharDecoder
import app.security.CipherUtils
import app.security.CodePointIterator
import app.security.CryptoUtils
import app.security.DataUtils
import app.security.DualKeyDecoder
import app.security.RetainedMarker
import app.security.SeedProviderA
import app.security.SeedProviderE
import app.security.SeedProviderJ
import app.security.SeedProviderN
import app.security.SeedProviderV
import app.security.SeedProviderX
import app.security.SeedProviderZ
import app.security.StringUnmasker
import app.security.XorKeyProviderQY

@RetainedMarker
class IDNowSecuritySuite(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext), ActivityEventListener {
    @RetainedMarker
    companion object {
        lateinit var idnowCallback: Callback
    }

    @ReactMethod
    fun startOnboarding(firstName: String,lastName: String,email: String,
                        language: String,companyId :String, autoIdentAws :String,
                        companyName :String, serviceId :String,
                        primaryColor :String, secondaryColor :String, additionalParameter :String,
                        callback: Callback){
        val context = reactApplicationContext
        val activity = context.currentActivity!!
        activity.runOnUiThread() {
            val clazz:Class<*> = Class.forName(CipherUtils.decodeWithKey("", (SeedProviderJ.seed() xor (0x145ce0e5 xor 0x4c7a8d76 xor 0x58264a7e)).toShort()))
            val parameterTypes = arrayOfNulls<Class<*>>(XorKeyProviderQY.seed() xor (0x5f79d9f2 xor 0xe31d4113.toInt()))
            val firstTypeKey = SeedProviderV.seed() xor 0x7451569d
            parameterTypes[0] = Class.forName(DataUtils.decodeString("", (SeedProviderN.seed() xor firstTypeKey).toShort()))

            // Each of the following loops decodes a parameter type name one code point at a time.
            val offsetSeed1 = SeedProviderJ.seed() xor 0x42b21be
            val offset1 = (SeedProviderJ.seed() xor offsetSeed1).toShort()
            val shift1 = (SeedProviderJ.seed() xor (0x6263083a xor 0x62636862)).toShort()
            val codes1 = IntArray("".length)
            val iterator1 = CodePointIterator("")
            var length1 = 0
            while (iterator1.hasNext()) {
                val codePoint = iterator1.nextInt()
                val decoder = CharDecoder.of(codePoint)
                codes1[length1] = decoder.fromOffset(decoder.offsetOf(codePoint) - (offset1 + length1) - shift1)
                length1++
            }
            parameterTypes[1] = Class.forName(String(codes1, 0, length1))

            val keySeed2 = SeedProviderN.seed() xor (0x25301ef5 xor 0xeb46c716.toInt())
            parameterTypes[0x1bfd8b43 xor 0x22d4b36c xor 0x3929382d] = Class.forName(CipherUtils.decodeWithKeyAlt("", (SeedProviderE.seed() xor keySeed2).toShort()))
            parameterTypes[SeedProviderN.seed() xor 0xce76ebe2.toInt()] = Class.forName(AppUtils.decodeString("", (SeedProviderN.seed() xor (0xaa4222a xor 0xf55bb5cf.toInt())).toShort()))

            val slot4 = SeedProviderE.seed() xor 0x6e4413de
            val key4 = (SeedProviderZ.seed() xor (0x50e7db52 xor 0x45377a14 xor 0x15d0822e)).toShort()
            val step4 = (SeedProviderZ.seed() xor (0x2e431040 xor 0x2e430240)).toShort()
            val codes4 = IntArray("".length)
            val iterator4 = CodePointIterator("")
            var length4 = 0
            while (iterator4.hasNext()) {
                val codePoint = iterator4.nextInt()
                val decoder = CharDecoder.of(codePoint)
                codes4[length4] = decoder.fromOffset(((length4 * step4) xor key4.toInt()) + decoder.offsetOf(codePoint))
                length4++
            }
            parameterTypes[slot4] = Class.forName(String(codes4, 0, length4))

            parameterTypes[0xe6b0d46 xor 0x18f56c0a xor 0x169e6149] = Class.forName(CryptoUtils.decryptStringXor("", (SeedProviderZ.seed() xor (0x31fb9017 xor 0xfbc844a xor 0x3e474d7a)).toShort()))
            parameterTypes[SeedProviderX.seed() xor 0x338a3ef6] = Class.forName(StringUnmasker.unmask("", (SeedProviderJ.seed() xor (0x1a3680e9 xor 0x198af2b3 xor 0x3bc3367)).toShort()))
            parameterTypes[0x4fad98cf xor 0x584509c8 xor 0x17e89100] = Class.forName(DualKeyDecoder.decodeWithKeys("",
                    (SeedProviderV.seed() xor (0x464c493e xor 0xb9b3e903.toInt())).toShort(),
                    (SeedProviderV.seed() xor (0x111a2531 xor 0x5cf79159 xor 0xb212518f.toInt())).toShort()))

            val slot8 = SeedProviderZ.seed() xor (0x239913d6 xor 0x7c767ced)
            val offsetSeed8 = SeedProviderA.seed() xor 0x47fdf363
            val offset8 = (SeedProviderX.seed() xor offsetSeed8).toShort()
            val shift8 = (SeedProviderX.seed() xor (0x75f72e3d xor 0x2a8d6a90 xor 0x5f7a5679)).toShort()
            val codes8 = IntArray("".length)
            val iterator8 = CodePointIterator("")
            var length8 = 0
            while (iterator8.hasNext()) {
                val codePoint = iterator8.nextInt()
                val decoder = CharDecoder.of(codePoint)
                codes8[length8] = decoder.fromOffset(offset8 + length8 + decoder.offsetOf(codePoint) + shift8)
                length8++
            }
            parameterTypes[slot8] = Class.forName(String(codes8, 0, length8))

            val slot9 = SeedProviderJ.seed() xor (0xf7c9829 xor 0xb5790c8)
            val keySeed9 = SeedProviderZ.seed() xor 0xa010a68e.toInt()
            parameterTypes[slot9] = Class.forName(StringUnmasker.unmaskAlt("", (XorKeyProviderQY.seed() xor keySeed9).toShort()))
            parameterTypes[SeedProviderA.seed() xor (0x7f161feb xor 0x38eb8bb4)] = Class.forName(CryptoUtils.decryptStringAlt("", (SeedProviderX.seed() xor (0x6492ff32 xor 0x6492e472)).toShort()))

            val slot11 = 0x2b29615f xor 0x2b296154
            val offset11 = (SeedProviderN.seed() xor (0x5d5ea149 xor 0xa2a163ca.toInt())).toShort()
            val codes11 = IntArray("".length)
            val iterator11 = CodePointIterator("")
            var length11 = 0
            while (iterator11.hasNext()) {
                val codePoint = iterator11.nextInt()
                val decoder = CharDecoder.of(codePoint)
                codes11[length11] = decoder.fromOffset(decoder.offsetOf(codePoint) - (offset11 + offset11 + offset11 + length11))
                length11++
            }
            parameterTypes[slot11] = Class.forName(String(codes11, 0, length11))

            val slot12 = SeedProviderE.seed() xor 0x6e4413d6
            val offsetSeed12 = SeedProviderZ.seed() xor (0x40deedfa xor 0xe0ce75fe.toInt())
            val shiftSeed12 = SeedProviderA.seed() xor (0x4a44c3e4 xor 0xf246912c.toInt())
            val offset12 = (SeedProviderA.seed() xor offsetSeed12).toShort()
            val shift12 = (SeedProviderA.seed() xor shiftSeed12).toShort()
            val codes12 = IntArray("".length)
            val iterator12 = CodePointIterator("")
            var length12 = 0
            while (iterator12.hasNext()) {
                val codePoint = iterator12.nextInt()
                val decoder = CharDecoder.of(codePoint)
                codes12[length12] = decoder.fromOffset(decoder.offsetOf(codePoint) - (offset12 + length12) + shift12)
                length12++
            }
            parameterTypes[slot12] = Class.forName(String(codes12, 0, length12))

            val arguments = arrayOfNulls<Any?>(0x5c39942 xor 0x5c3994f)
            arguments[0] = callback
            arguments[1] = this
            arguments[0x6284c37d xor 0x607b2a55 xor 0x2ffe92a] = lastName
            arguments[0x2dd5ac0c xor 0x2dd5ac0f] = firstName
            arguments[0x799e3c53 xor 0x153e41ab xor 0x6ca07dfc] = email
            arguments[0x1b781986 xor 0x6c0bec22 xor 0x7773f5a1] = language
            arguments[0x540277d7 xor 0x540277d1] = companyId
            arguments[SeedProviderA.seed() xor (0x14c4d3cd xor 0x5339479f)] = autoIdentAws
            arguments[SeedProviderZ.seed() xor 0x5fef6f3b] = companyName
            arguments[SeedProviderE.seed() xor 0x6e4413d3] = additionalParameter
            arguments[0x418b08aa xor 0x418b08a0] = primaryColor
            arguments[0x4dd01b2a xor 0x4dd01b21] = secondaryColor
            arguments[0x4f89eb19 xor 0x4f89eb15] = serviceId

            // Resolves the onboarding entry point reflectively and forwards all arguments to it.
            val nameSeed = SeedProviderJ.seed() xor (0x4134de55 xor 0x451fd48b)
            val method: Method = clazz.getDeclaredMethod(AppUtils.decodeStringKeyed("",
                    (SeedProviderX.seed() xor (0x2c420607 xor 0x2c426f5c)).toShort(),
                    (SeedProviderX.seed() xor nameSeed).toShort()), *parameterTypes)
            try {
                method.setAccessible(true)
                method.invoke(null, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        idnowCallback.invoke()
        reactApplicationContext.removeActivityEventListener(this)
    }

    override fun onNewIntent(intent: Intent?) {

    }

    override fun getName(): String {
        return "IDNowSecuritySuite"
    }


}
