/*
 * Exposes a React Native native module that JavaScript calls with endpoint, key and cipher
 * settings to set up a core manager, then reports the outcome through a JavaScript callback. Class
 * names, method names and constants are produced at run time by decoding routines keyed with seed
 * values, and most calls are made through Java reflection. setup first makes a reflective call
 * that is meant to fill coreManager, then builds a SetupModel from its arguments and hands it to
 * coreManager.setup along with three handlers. Each handler reflectively reaches a static
 * converter that turns the response into a bridge value through Utils and invokes the callback.
 */
package com.dalvotec.daviviendaapp.bridges.VsshCoreInit

import com.dalvotec.daviviendaapp.common.helper.CoreHelper
import com.dalvotec.daviviendaapp.common.helper.Utils
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.zenrovan.security.entities.TransformAes
import com.zenrovan.vssh_android_core.VsshCoreManagerImp
import com.zenrovan.vssh_android_core.model.SetupModel
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse
import com.zenrovan.vssh_android_core.model.response.CoreGenericBridgeModelResponse
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse
import java.lang.reflect.InvocationTargetException
import app.security.ByteUtils
import app.security.CertificateLoader
import app.security.CharDecoder
import app.security.CipherUtils
import app.security.CodePointIterator
import app.security.CryptoUtils
import app.security.DataUtils
import app.security.KeyTable
import app.security.RetainedMarker
import app.security.SeedProviderA
import app.security.SeedProviderE
import app.security.SeedProviderJ
import app.security.SeedProviderN
import app.security.SeedProviderV
import app.security.SeedProviderX
import app.security.SeedProviderY
import app.security.SeedProviderZ
import app.security.SigningUtils
import app.security.StringMasker
import app.security.StringShifter
import app.security.TextDecoder
import app.security.ZipUtil

@RetainedMarker
class VsshCoreInitManager(context: ReactApplicationContext): ReactContextBaseJavaModule(context) {

    /**
     * Holds the callback of the latest setup call; the setup handlers capture the parameter rather
     * than reading this field.
     */
    private var callback: Callback? = null
    /**
     * Assigned only in initCore; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var coreManager: VsshCoreManagerImp

    /**
     * React Native uses this string as the module's name in JavaScript, so changing the key
     * arithmetic changes the name scripts must use.
     */
    override fun getName(): String {
        return CertificateLoader.decode("", (SeedProviderN.seed().xor(SeedProviderN.seed() xor 0x31893a4b)).toShort())
    }


    /**
     * Compares the argument with a decoded constant: an exact match selects CBC, and any other
     * string, including an empty one, selects GCM.
     */
    private fun getAesModeWithString(string: String): TransformAes {
        return if (string == ByteUtils.decode("", ((SeedProviderN.seed()).xor(SeedProviderE.seed() xor 0x91bbafeb.toInt())).toShort()))
            TransformAes.CBC
        else TransformAes.GCM
    }

    /**
     * Reflectively looks up a public method by decoded class and method names, calls it with the
     * CoreHelper object as receiver, and stores the result cast to VsshCoreManagerImp.
     */
    private fun initCore() {
        val method = Class.forName(CryptoUtils.decode("", (SeedProviderX.seed() xor (SeedProviderN.seed() xor (0x1c274644 xor 0xd251efc2.toInt()))).toShort())).getMethod(SigningUtils.decodeKeyed("", (SeedProviderV.seed() xor (0x5714cf9e xor 0xa8eb5022.toInt())).toShort(), (SeedProviderV.seed() xor (SeedProviderY.seed() xor 0x439b6c6e)).toShort()))
        try {
            // Lets reflection call a member that would otherwise be inaccessible.
            method.isAccessible = true
            // A ClassCastException here means the invoked method returned something other than a
            // VsshCoreManagerImp.
            coreManager = method.invoke(CoreHelper) as VsshCoreManagerImp
        } catch (e: InvocationTargetException) {
            // Rethrows the exception raised inside the invoked method instead of the reflection
            // wrapper, so callers see the original error type.
            throw e.cause!!
        }
    }

    /**
     * Called from JavaScript; it throws if the first reflective call leaves coreManager unset or
     * if transformAes is null. The optional defaults apply only to Kotlin callers, because the
     * bridge passes every argument.
     */
    @ReactMethod
    fun setup(
        urlBase: String? = "",
        publicKey: String? = "",
        apiGetCertificates: String? = "",
        apiExchange: String? = "",
        exchangeEndPoint: String? = "",
        transformAes: String? = "",
        exchangeAdditionalData: ReadableMap?,
        exchangeHeaders: ReadableMap?,
        callback: Callback
    ) {
        // Decodes the owner class name, then runs initCore() through reflection
        val initClassKey = (SeedProviderN.seed() xor (SeedProviderJ.seed() xor 0xfbd4b1da.toInt())).toShort().toInt()
        // The array is sized by the source's char count, which is never less than its code point
        // count, so the string built later uses only the first initClassIndex slots.
        val initClassCodePoints = IntArray("".length)
        val initClassIterator = CodePointIterator("")
        var initClassIndex = 0
        while (initClassIterator.hasNext()) {
            val codePoint = initClassIterator.next()
            val decoder = CharDecoder.forCodePoint(codePoint)
            // Each code point is turned into a number, shifted by three times the key plus its
            // position, and turned back. For example, with key 3, position 2 and value 10,
            // fromValue receives 3+3+3+2+10 = 21.
            initClassCodePoints[initClassIndex] = decoder.fromValue(initClassKey + initClassKey + initClassKey + initClassIndex + decoder.toValue(codePoint))
            initClassIndex++
        }
        // getDeclaredMethod finds a method of any visibility declared on that exact class, but
        // none that are inherited.
        val initMethod = Class.forName(String(initClassCodePoints, 0, initClassIndex)).getDeclaredMethod(
            StringShifter.decodeStringAlt("", (SeedProviderA.seed() xor (SeedProviderN.seed() xor (0x693faba0 xor 0x58b6c0e3))).toShort(), (SeedProviderA.seed() xor (0x647993a7 xor 0x7945ac3d xor 0xe2c3d93e.toInt())).toShort())
        )
        try {
            initMethod.isAccessible = true
            // Invoked with this module as receiver, so the target has to be an instance method of
            // this class; it runs before coreManager is read at the end of setup.
            initMethod.invoke(this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Stored only after the reflective step succeeds, so a failure there leaves the previous
        // callback in place.
        this@VsshCoreInitManager.callback = callback
        // Inside apply, plain names refer to the SetupModel's properties, and the right-hand sides
        // refer to the setup parameters of the same name.
        val setupModel = SetupModel().apply {
            this.context = reactApplicationContext
            this.urlBase = urlBase
            this.publicKey = publicKey
            this.apiGetCertificates = apiGetCertificates
            this.apiExchange = apiExchange
            this.exchangeEndPoint = exchangeEndPoint
            // Reflectively finds a one-parameter method declared on a decoded class, then calls it
            // on this module with the transformAes string, so its result decides the model's
            // cipher mode.
            val method = Class.forName(CipherUtils.decodeAlt("", (SeedProviderZ.seed() xor (0x1d8d6ccb xor 0x344f3eb1 xor 0x29c25af1)).toShort())).getDeclaredMethod(SigningUtils.decode(
                "",
                (SeedProviderV.seed() xor (0x7ec4296d xor 0x813bcb8e.toInt())).toShort(), (SeedProviderV.seed() xor (0x1f2dd50c xor 0x256ac4c xor 0xe284a975.toInt())).toShort()),
                Class.forName(StringMasker.decodeAlt("", (SeedProviderV.seed() xor (0x53a3a857 xor 0x1fc5c830 xor 0xb399f340.toInt())).toShort()))
            )
            try {
                method.isAccessible = true
                // The !! throws NullPointerException when JavaScript passes null for transformAes.
                this.transformAes = method.invoke(this@VsshCoreInitManager, transformAes!!) as TransformAes?
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A missing map becomes an empty HashMap, so the model never holds null additional
            // data.
            this.exchangeAdditionalData = exchangeAdditionalData?.toHashMap() ?: HashMap<String, Any>()
            exchangeHeaders?.run {
                // Decodes the parser's class name and method name
                val classKey = (SeedProviderV.seed() xor (0x63a450cb xor 0x9c5bff4b.toInt())).toShort().toInt()
                val classCodePoints = IntArray("".length)
                val classIterator = CodePointIterator("")
                var classIndex = 0
                while (classIterator.hasNext()) {
                    val codePoint = classIterator.next()
                    val decoder = CharDecoder.forCodePoint(codePoint)
                    // Keys are 16-bit values sign-extended to Int, because toShort keeps the low
                    // 16 bits. For example, 0x18000 becomes 0x8000, which is -32768. The key is
                    // XORed with the position before it is added.
                    classCodePoints[classIndex] = decoder.fromValue((classKey xor classIndex) + decoder.toValue(codePoint))
                    classIndex++
                }
                // Both keys come from the same seed, each XORed with a different constant; the
                // name loop adds both to every code point along with its position.
                val nameKeyA = (SeedProviderE.seed() xor (0x6300c862 xor 0x6300fd1e)).toShort().toInt()
                val nameKeyB = (SeedProviderE.seed() xor (0x68ac0015 xor 0x68ac3a56)).toShort().toInt()
                val nameCodePoints = IntArray("".length)
                val nameIterator = CodePointIterator("")
                var nameIndex = 0
                while (nameIterator.hasNext()) {
                    val codePoint = nameIterator.next()
                    val decoder = CharDecoder.forCodePoint(codePoint)
                    nameCodePoints[nameIndex] = decoder.fromValue(nameKeyA + nameIndex + decoder.toValue(codePoint) + nameKeyB)
                    nameIndex++
                }
                // getMethod only finds public methods, including inherited ones, unlike the
                // getDeclaredMethod lookups elsewhere in this file.
                val method = Class.forName(String(classCodePoints, 0, classIndex)).getMethod(
                    String(nameCodePoints, 0, nameIndex),
                    Class.forName(SigningUtils.decodeKeyed("", (SeedProviderV.seed() xor (0x4855eac5 xor 0x7dc0865a xor 0xca6ac7d0.toInt())).toShort(), (SeedProviderV.seed() xor (0x76078079 xor 0x4c039ddf xor 0xc5fbca0a.toInt())).toShort()))
                )

                try {
                    method.isAccessible = true
                    // Here this is the ReadableMap from run, so the label targets the SetupModel.
                    // The headers are left unset when JavaScript passes null.
                    this@apply.exchangeHeaders = method.invoke(Utils, this.toHashMap()) as MutableMap<Any?, Any?>?
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        }

        // coreManager decides which of the three handlers runs and passes the response it receives
        // as it. React Native callbacks allow a single invocation, so only one handler should fire
        // per setup call.
        coreManager.setup(setupModel, {

           // A null receiver is allowed only for a static method. The @JvmStatic functions in the
           // companion below exist as static methods on this class.
           val method = Class.forName(StringShifter.decodeStringAlt("", (SeedProviderY.seed() xor (0x1ad88711 xor 0x64a5f681 xor 0x8182b752.toInt())).toShort(), (SeedProviderY.seed() xor (SeedProviderX.seed() xor (0x5bb4a2e7 xor 0x97c1422c.toInt()))).toShort())).getDeclaredMethod(
                SigningUtils.decode("", (SeedProviderA.seed() xor (SeedProviderN.seed() xor 0x31890564)).toShort(), (SeedProviderA.seed() xor (SeedProviderX.seed() xor 0xcc759f88.toInt())).toShort()),
                Class.forName(CipherUtils.decodeAlt("", (SeedProviderA.seed() xor (0x5712f94d xor 0x62dcca23 xor 0xca31c273.toInt())).toShort())),
                Class.forName(StringMasker.decodeAlt("", (SeedProviderJ.seed() xor (0x344eb841 xor 0x3d9ee159 xor 0x9d04d68)).toShort()))
            )
            try {
                method.isAccessible = true
                // Passes the captured setup parameter callback, not the field, so a later setup
                // call cannot redirect this response.
                method.invoke(null, callback, it)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }, {

           // Same pattern as the first handler: a static two-argument method is found by decoded
           // names and called with the callback and the handler's argument.
           val method =
                Class.forName(DataUtils.decode("", (SeedProviderJ.seed() xor (0x7f741146 xor 0x55187021 xor 0x2a6c1837)).toShort(), (SeedProviderJ.seed() xor (0x197010a9 xor 0xc7308c1 xor 0x150343da)).toShort())).getDeclaredMethod(
                DataUtils.decodeAlt("", (SeedProviderA.seed() xor (SeedProviderE.seed() xor (0x34d91800 xor 0xa562aeac.toInt()))).toShort()),
                Class.forName(CertificateLoader.decode("", (SeedProviderJ.seed() xor (SeedProviderJ.seed() xor (0x65510882 xor 0x617a4e46))).toShort())),
                Class.forName(CipherUtils.decode("", (SeedProviderX.seed() xor (0x40d41a53 xor 0x20a1ab77 xor 0x6075ae5d)).toShort()))
            )
            try {
                method.isAccessible = true
                method.invoke(null, callback, it)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }, {

           // Third handler, built the same way; any exception from the target is unwrapped and
           // rethrown on the thread where coreManager calls the handler.
           val method = Class.forName(CertificateLoader.decodeAlt("", (SeedProviderA.seed() xor (SeedProviderN.seed() xor (0x4b6965b5 xor 0x7ae03615))).toShort())).getDeclaredMethod(
                ZipUtil.decodeAlt("", (SeedProviderV.seed() xor (SeedProviderY.seed() xor 0x439b0c09)).toShort(), (SeedProviderV.seed() xor (0x3d8fe971 xor 0xc27076fe.toInt())).toShort()),
                Class.forName(ZipUtil.decode("", (SeedProviderX.seed() xor (0x3bac968 xor 0x3baa8a9)).toShort(), (SeedProviderX.seed() xor (SeedProviderN.seed() xor (0x7dc86d44 xor 0xb3beb4f6.toInt()))).toShort())),
                Class.forName(StringMasker.decode("", (SeedProviderY.seed() xor (SeedProviderE.seed() xor (0x14941fa9 xor 0x852fb194.toInt()))).toShort(), (SeedProviderY.seed() xor (SeedProviderJ.seed() xor (0x4fc1461 xor 0xff28a504.toInt()))).toShort()))
            )
            try {
                method.isAccessible = true
                method.invoke(null, callback, it)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        })

    }

    companion object {

        @JvmStatic
        private fun sendBridgeArray(callback: Callback, response: CoreGenericBridgeModelResponse) {
            // Decodes the converter's class name
            val classKey = (SeedProviderA.seed() xor (0x633eceba xor 0x66ab5280 xor 0xfa6a56f6.toInt())).toShort().toInt()
            val classCodePoints = IntArray("".length)
            val classIterator = CodePointIterator("")
            var classIndex = 0
            while (classIterator.hasNext()) {
                val codePoint = classIterator.next()
                val decoder = CharDecoder.forCodePoint(codePoint)
                // Subtracts twice the key plus the position from each code point's value, the
                // inverse direction of the additive loops in setup.
                classCodePoints[classIndex] = decoder.fromValue(decoder.toValue(codePoint) - (classKey + classKey + classIndex))
                classIndex++
            }
            // Decodes the converter's method name
            val nameKey = (SeedProviderZ.seed() xor (0x6ccd2312 xor 0x2dc6174a xor 0x410b03d1)).toShort().toInt()
            val nameCodePoints = IntArray("".length)
            val nameIterator = CodePointIterator("")
            var nameIndex = 0
            while (nameIterator.hasNext()) {
                val codePoint = nameIterator.next()
                val decoder = CharDecoder.forCodePoint(codePoint)
                nameCodePoints[nameIndex] = decoder.fromValue(decoder.toValue(codePoint) - (nameKey + nameIndex))
                nameIndex++
            }
            // The converter is looked up as a public method taking one argument of a decoded type,
            // then called on Utils with the response.
            val method = Class.forName(String(classCodePoints, 0, classIndex)).getMethod(
                String(nameCodePoints, 0, nameIndex),
                Class.forName(SigningUtils.decode("", (SeedProviderY.seed() xor (SeedProviderX.seed() xor 0xcc75a60d.toInt())).toShort(), (SeedProviderY.seed() xor (SeedProviderE.seed() xor (0x41120bd8 xor 0xd0a9d1f0.toInt()))).toShort()))
            )
            val result = try {
                method.isAccessible = true
                method.invoke(Utils, response)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }

           // Success result in the second slot with null first; sendErrorMap uses the opposite
           // order, so JavaScript can tell the two cases apart by position.
           callback.invoke(
                null,
                result as WritableArray?
            )
        }


        /**
         * Converts a CoreGenericModelResponse into a WritableMap through Utils and sends it as the
         * second callback argument.
         */
        @JvmStatic
        private fun sendBridgeMap(callback: Callback, response: CoreGenericModelResponse) {
            // Decodes the response's class name
            val typeKey = (SeedProviderN.seed() xor (SeedProviderX.seed() xor 0xcc75bf05.toInt())).toShort().toInt()
            val typeCodePoints = IntArray("".length)
            val typeIterator = CodePointIterator("")
            var typeIndex = 0
            while (typeIterator.hasNext()) {
                val codePoint = typeIterator.next()
                val decoder = CharDecoder.forCodePoint(codePoint)
                typeCodePoints[typeIndex] = decoder.fromValue(typeKey + typeIndex + decoder.toValue(codePoint))
                typeIndex++
            }
            // Decodes the converter's method name
            val nameKey = (SeedProviderJ.seed() xor (0x2e985bda xor 0x4eba9cdc xor 0x60229083)).toShort().toInt()
            val nameCodePoints = IntArray("".length)
            val nameIterator = CodePointIterator("")
            var nameIndex = 0
            while (nameIterator.hasNext()) {
                val codePoint = nameIterator.next()
                val decoder = CharDecoder.forCodePoint(codePoint)
                // The key is XORed with the position before subtraction. For example, key 6 at
                // position 3 subtracts 6 xor 3 = 5.
                nameCodePoints[nameIndex] = decoder.fromValue(decoder.toValue(codePoint) - (nameKey xor nameIndex))
                nameIndex++
            }
            // The converter's owner class comes from TextDecoder, and its parameter type comes
            // from the string decoded just above.
            val method = Class.forName(TextDecoder.decode("", (SeedProviderZ.seed() xor (SeedProviderX.seed() xor (0x187dcf40 xor 0x2bf79aca))).toShort(), (SeedProviderZ.seed() xor (0x1436d368 xor 0x64b55d8c xor 0x7083ec6a)).toShort())).getMethod(
                String(nameCodePoints, 0, nameIndex),
                Class.forName(String(typeCodePoints, 0, typeIndex))
            )
            val result = try {
                method.isAccessible = true
                method.invoke(Utils, response)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }

           // A null conversion result is passed through as null rather than an empty map.
           callback.invoke(
                null, result as WritableMap?
            )
        }


        /**
         * Converts an error response into a WritableMap and sends it in the first callback slot
         * with null second.
         */
        @JvmStatic
        private fun sendErrorMap(callback: Callback, response: CoreErrorModelResponse) {
            // Decodes the response's class name with the shared key table
            val typeKeyA = (SeedProviderA.seed() xor (0x191f2d37 xor 0xe6e08af3.toInt())).toShort().toInt()
            val typeKeyB = (SeedProviderA.seed() xor (SeedProviderN.seed() xor (0x6805f3f3 xor 0x598cbe4c))).toShort().toInt()
            val typeCodePoints = IntArray("".length)
            val typeIterator = CodePointIterator("")
            var typeIndex = 0
            while (typeIterator.hasNext()) {
                val codePoint = typeIterator.next()
                val decoder = CharDecoder.forCodePoint(codePoint)
                // The table index wraps around by the modulo, so with four keys, position 5 uses
                // keys[1]; an empty table makes the modulo throw ArithmeticException.
                typeCodePoints[typeIndex] = decoder.fromValue(decoder.toValue(codePoint) - (KeyTable.keys[typeIndex % KeyTable.keys.size].toInt() xor (typeIndex * typeKeyB + typeKeyA)))
                typeIndex++
            }
            // Decodes the converter's method name with the shared key table
            val nameKeyA = (SeedProviderE.seed() xor (0x1161d41b xor 0x11619d3b)).toShort().toInt()
            val nameKeyB = (SeedProviderE.seed() xor (SeedProviderA.seed() xor (0x4f62f16a xor 0x89f0ebf))).toShort().toInt()
            val nameCodePoints = IntArray("".length)
            val nameIterator = CodePointIterator("")
            var nameIndex = 0
            while (nameIterator.hasNext()) {
                val codePoint = nameIterator.next()
                val decoder = CharDecoder.forCodePoint(codePoint)
                val value = decoder.toValue(codePoint)
                // Adds rather than subtracts the table-mixed key, and scales the position by
                // nameKeyB before XORing with the table entry.
                nameCodePoints[nameIndex] = decoder.fromValue((KeyTable.keys[nameIndex % KeyTable.keys.size].toInt() xor (nameKeyA + nameKeyA + nameIndex * nameKeyB)) + value)
                nameIndex++
            }
            val method = Class.forName(StringMasker.decode("", (SeedProviderA.seed() xor (0x4c99a499 xor 0xb36629f9.toInt())).toShort(), (SeedProviderA.seed() xor (SeedProviderZ.seed() xor 0xa010c514.toInt())).toShort())).getMethod(
                String(nameCodePoints, 0, nameIndex),
                Class.forName(String(typeCodePoints, 0, typeIndex))
            )
            val result = try {
                method.isAccessible = true
                method.invoke(Utils, response)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }

           // Error result first and null second is the reverse of the two success senders above.
           callback.invoke(
                result as WritableMap?, null
            )
        }
    }

}
