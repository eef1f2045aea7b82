/*
 * Turns the result of repository.validationHardwareBiometric(context) into a numeric code and a
 * message, then hands both, with the result itself, to the callback as a ValidateHardwareModel.
 * For each handled result, a class is looked up by decoded name. A method on it taking one int is
 * invoked on the context with a string resource id, and its String result becomes the message.
 * This happens only when InstanceBioValidationManager.getInstance() returns true; otherwise, and
 * for unlisted results, the callback gets code 0 and an empty message. Any exception stops the
 * call before the callback runs.
 */
package com.zenrovan.vssh_bio_validation_library.usecases

import android.content.Context
import security.AshSeed
import security.BetaDecoder
import security.CedarSeed
import security.CharDecoder
import security.CodePointIterator
import security.ElmSeed
import security.EpsilonDecoder
import security.EtaDecoder
import security.GammaDecoder
import security.Guarded
import security.IotaDecoder
import security.MapleSeed
import security.OakSeed
import security.PineSeed
import security.ThetaDecoder
import security.WillowSeed
import security.ZetaDecoder
import com.zenrovan.vssh_bio_validation_library.model.ValidateHardwareModel
import com.zenrovan.vssh_bio_validation_library.repository.BioValidationAuthRepository
import com.zenrovan.vssh_bio_validation_library.utils.EnumBioAuthenticationResult
import com.zenrovan.vssh_bio_validation_library.utils.InstanceBioValidationManager
import com.zenrovan.vssh_bio_validation_library_embed.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * No fields; resultCode and message are locals, so separate calls never share them.
 */
@Guarded
class ValidateBiometric {

    /**
     * Calls the repository once and, on normal return, the callback exactly once, synchronously on
     * the caller's thread.
     */
    @Throws(Throwable::class)
    fun validateHardwareBiometric(
        repository: BioValidationAuthRepository,
        context: Context, function: (ValidateHardwareModel) -> Unit) {
        // Defaults that survive when getInstance() is false or no branch matches;
        // BIOMETRIC_SUCCESS also keeps code 0 and sets only the message.
        var resultCode = 0
        var message = ""
        // Computed on every call but used only by the BIOMETRIC_ERROR_HW_UNAVAILABLE branch.
        val unavailableCode = WillowSeed.value() xor (0x79ecf7a8 xor 0x3e1163ff)
        // Inside apply, this is the repository's result: the when switches on it and it becomes
        // the model's third argument.
        repository.validationHardwareBiometric(context).apply {
            if (InstanceBioValidationManager.getInstance()) {
                // Each message is resolved reflectively on the context from its string resource id.
                when (this) {
                    EnumBioAuthenticationResult.BIOMETRIC_SUCCESS -> {
                        // The decoder argument becomes MapleSeed xor OakSeed xor 0xce769497, cut
                        // to 16 bits.
                        val classKey = MapleSeed.value() xor 0xce769497.toInt()
                        val contextClass = Class.forName(
                            IotaDecoder.decode("", (OakSeed.value() xor classKey).toShort())
                        )
                        // A single primitive int parameter, so the Int resource id in args is
                        // unboxed when invoked.
                        val params = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        val args = arrayOf<Any?>(R.string.txt_successful_validation)
                        val messageMethod: Method = contextClass.getMethod(
                            GammaDecoder.decodeAlternate(
                                "",
                                (PineSeed.value() xor (0x3faa16c6 xor 0x3c2520b0 xor 0xfc708fd1.toInt())).toShort()
                            ),
                            *params
                        )
                        // Rethrows the target's own exception instead of the reflective wrapper;
                        // !! fails if no cause is set.
                        val result = try {
                            messageMethod.isAccessible = true
                            messageMethod.invoke(context, *args)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        // A non-String or null return throws here, and the callback is then never
                        // reached.
                        message = result as String
                    }
                    EnumBioAuthenticationResult.BIOMETRIC_ERROR_NO_HARDWARE -> {
                        val contextClass = Class.forName(
                            EtaDecoder.decodeAlternate(
                                "",
                                (MapleSeed.value() xor (0x43623d64 xor 0xbc9df3ca.toInt())).toShort()
                            )
                        )
                        val params = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        val args = arrayOf<Any?>(R.string.txt_error_hardware_insufficient)
                        // The method name's decoder argument mixes ElmSeed with WillowSeed through
                        // this key.
                        val methodKey = WillowSeed.value() xor 0xb8024935.toInt()
                        val messageMethod: Method = contextClass.getMethod(
                            ZetaDecoder.decodeAlternate("", (ElmSeed.value() xor methodKey).toShort()),
                            *params
                        )
                        val result = try {
                            messageMethod.isAccessible = true
                            messageMethod.invoke(context, *args)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        message = result as String
                        // Code 1 for this result.
                        resultCode = 1
                    }
                    EnumBioAuthenticationResult.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                        // The class name's decoder argument mixes MapleSeed with WillowSeed.
                        val classKey = WillowSeed.value() xor (0x215a9d3c xor 0x9958cddb.toInt())
                        val contextClass = Class.forName(
                            EtaDecoder.decode("", (MapleSeed.value() xor classKey).toShort())
                        )
                        val params = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        val args = arrayOf<Any?>(R.string.txt_biometric_not_available)
                        val methodKey = CedarSeed.value() xor (0x10c5867e xor 0xeb11378b.toInt())
                        val messageMethod: Method = contextClass.getMethod(
                            ThetaDecoder.decode("", (PineSeed.value() xor methodKey).toShort()),
                            *params
                        )
                        val result = try {
                            messageMethod.isAccessible = true
                            messageMethod.invoke(context, *args)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        message = result as String
                        // Unlike every other branch, the code is not a literal but the
                        // seed-derived unavailableCode.
                        resultCode = unavailableCode
                    }
                    EnumBioAuthenticationResult.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                        // Both decoder arguments derive from WillowSeed with different constants.
                        val contextClass = Class.forName(
                            EpsilonDecoder.decodeAlternate(
                                "",
                                (WillowSeed.value() xor (0x207fad15 xor 0xdf801463.toInt())).toShort(),
                                (WillowSeed.value() xor (0x5bc31ae1 xor 0xa43ce331.toInt())).toShort()
                            )
                        )
                        val params = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        val args = arrayOf<Any?>(R.string.txt_biometric_is_not_set_up)
                        // Used for the second argument of the method-name decoder, mixing AshSeed
                        // and CedarSeed.
                        val methodKey = CedarSeed.value() xor 0x42b06fa
                        val messageMethod: Method = contextClass.getMethod(
                            ThetaDecoder.decodeAlternate(
                                "",
                                (AshSeed.value() xor (0x7bf56b43 xor 0x27fa4ef5 xor 0x5c0f6766)).toShort(),
                                (AshSeed.value() xor methodKey).toShort()
                            ),
                            *params
                        )
                        val result = try {
                            messageMethod.isAccessible = true
                            messageMethod.invoke(context, *args)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        message = result as String
                        // Code 3 for this result.
                        resultCode = 3
                    }
                    EnumBioAuthenticationResult.BIOMETRIC_ERROR_UNSUPPORTED -> {
                        // The first decoder argument mixes OakSeed with PineSeed through this key.
                        val classKey = PineSeed.value() xor (0x317d2cde xor 0x8d19b1ee.toInt())
                        val contextClass = Class.forName(
                            BetaDecoder.decode(
                                "",
                                (OakSeed.value() xor classKey).toShort(),
                                (OakSeed.value() xor (0x317dfca xor 0x1c4ed9b4 xor 0x1f592f35)).toShort()
                            )
                        )
                        val params = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        val args = arrayOf<Any?>(R.string.txt_biometric_error_unsupported)
                        val methodKey = MapleSeed.value() xor (0x3fbc7b79 xor 0xe35186a)
                        val messageMethod: Method = contextClass.getMethod(
                            GammaDecoder.decode("", (WillowSeed.value() xor methodKey).toShort()),
                            *params
                        )
                        val result = try {
                            messageMethod.isAccessible = true
                            messageMethod.invoke(context, *args)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        message = result as String
                        // Code 5 for this result.
                        resultCode = 5
                    }
                    EnumBioAuthenticationResult.BIOMETRIC_STATUS_UNKNOWN -> {
                        // The class name is built inline rather than through a decoder, but is
                        // used the same way.
                        val classKey = (PineSeed.value() xor (0x63beb604 xor 0x9c416217.toInt())).toShort()
                        // UTF-16 length bounds the code-point count, so classIndex never overruns
                        // the buffer.
                        val classCodes = IntArray("".length)
                        val classIterator = CodePointIterator("")
                        var classIndex = 0
                        // Each value is lowered by 3*classKey plus its index, so index 2 is
                        // lowered by 3*classKey + 2.
                        while (classIterator.hasNext()) {
                            val codePoint = classIterator.next()
                            val charDecoder = CharDecoder.of(codePoint)
                            classCodes[classIndex] = charDecoder.fromValue(
                                charDecoder.toValue(codePoint) - (classKey + classKey + classKey + classIndex)
                            )
                            classIndex++
                        }
                        // Only the classIndex filled slots form the name passed to Class.forName.
                        val contextClass = Class.forName(String(classCodes, 0, classIndex))
                        val params = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        val args = arrayOf<Any?>(R.string.txt_biometric_status_unknown)
                        // The first method-name decoder argument is MapleSeed xor PineSeed xor
                        // 0x439b25c9, cut to 16 bits.
                        val methodKey = PineSeed.value() xor 0x439b25c9
                        val messageMethod: Method = contextClass.getMethod(
                            EpsilonDecoder.decode(
                                "",
                                (MapleSeed.value() xor methodKey).toShort(),
                                (MapleSeed.value() xor (0x694a589 xor 0xf96b258b.toInt())).toShort()
                            ),
                            *params
                        )
                        val result = try {
                            messageMethod.isAccessible = true
                            messageMethod.invoke(context, *args)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        message = result as String
                        // Code 4, so the literal codes are 0, 1, 3, 5 and 4 for the listed
                        // results, plus unavailableCode for the unavailable one.
                        resultCode = 4
                    }
                    else -> {}
                }
            }
            // Runs whether or not a branch matched, so the callback always receives the raw result
            // even when code and message are still the defaults.
            function.invoke(ValidateHardwareModel(resultCode, message, this))
        }
    }


}
