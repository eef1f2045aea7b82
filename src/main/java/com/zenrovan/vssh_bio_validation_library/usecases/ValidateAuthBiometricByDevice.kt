/*
 * Builds a list of capability codes: 1 when hasFingerprints is true, 2 for hasIris and 3 for
 * hasFace, in that order. Every query goes through reflection. A class is looked up by a name a
 * decoder builds from seed values, and a method is found on it and invoked. An
 * InvocationTargetException is unwrapped so the called method's own exception reaches the caller.
 * A no-argument method invoked on the context yields a PackageManager, which is then the receiver
 * of three one-argument queries whose Boolean results decide the codes; the last two run only from
 * API 29 on and are otherwise false.
 */
package com.zenrovan.vssh_bio_validation_library.usecases

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import security.AlphaDecoder
import security.AshSeed
import security.BetaDecoder
import security.BirchSeed
import security.CedarSeed
import security.CharDecoder
import security.CodePointIterator
import security.DeltaDecoder
import security.EpsilonDecoder
import security.EtaDecoder
import security.GammaDecoder
import security.Guarded
import security.KeyTable
import security.MapleSeed
import security.OakSeed
import security.PineSeed
import security.ThetaDecoder
import security.WillowSeed
import security.ZetaDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Holds no fields, so each call depends only on its context argument and on what the seed objects
 * return.
 */
@Guarded
class ValidateAuthBiometricByDevice {

    /**
     * Returns a new list, empty when no query answers true; any lookup, invocation or cast failure
     * is thrown to the caller, as the Throws(Throwable) declaration allows.
     */
    @Throws(Throwable::class)
    fun getBiometricHardwareTypes(context: Context): ArrayList<Int> {
        val biometricTypes = ArrayList<Int>()
        // The second decoder argument is PineSeed xor this key, so it combines PineSeed, BirchSeed
        // and the constant, cut to 16 bits.
        val contextClassKey = BirchSeed.value() xor (0x440d7304 xor 0x8878a26e.toInt())
        // Class.forName throws ClassNotFoundException when the decoded name matches no loadable
        // class.
        val contextClass = Class.forName(
            BetaDecoder.decode(
                "",
                (PineSeed.value() xor (0x347ecfbc xor 0xcb817f67.toInt())).toShort(),
                (PineSeed.value() xor contextClassKey).toShort()
            )
        )
        // Empty arrays, so the method is looked up with no parameter types and invoked with no
        // arguments.
        val noParams = arrayOf<Class<*>>()
        val noArgs = arrayOf<Any?>()
        // The decoder argument below is OakSeed xor this key, so if OakSeed.value() returns the
        // same value both times, the seed cancels and only the low 16 bits of 0x6e446022 remain.
        val packageManagerKey = OakSeed.value() xor 0x6e446022
        val packageManagerMethod: Method = contextClass.getMethod(
            GammaDecoder.decode("", (OakSeed.value() xor packageManagerKey).toShort()),
            *noParams
        )
        // Setting isAccessible first lets invoke proceed even for a method that is not accessible.
        // The catch rethrows the wrapped cause, and the !! raises NullPointerException if there is
        // none.
        val packageManagerResult = try {
            packageManagerMethod.isAccessible = true
            packageManagerMethod.invoke(context, *noArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Throws ClassCastException if the invoked method returns anything that is not a
        // PackageManager.
        val packageManager = packageManagerResult as PackageManager

        // Decoded once and passed as the only argument of the first query.
        val fingerprintFeature = DeltaDecoder.decode(
            "",
            (WillowSeed.value() xor (0x569c5c9c xor 0xa9639406.toInt())).toShort()
        )
        // The method found on this class is invoked on packageManager, so that object must be an
        // instance of it or invoke throws IllegalArgumentException.
        val fingerprintClass = Class.forName(
            EpsilonDecoder.decode(
                "",
                (BirchSeed.value() xor (0x7bf5a0a2 xor 0x7bf59517)).toShort(),
                (BirchSeed.value() xor (0x4330e11f xor 0x43308136)).toShort()
            )
        )
        // One parameter type, also resolved by name; fingerprintArgs must be assignable to it.
        val fingerprintParams = arrayOf<Class<*>>(
            Class.forName(
                ZetaDecoder.decode(
                    "",
                    (WillowSeed.value() xor (0x574640e9 xor 0xa8b9b248.toInt())).toShort(),
                    (WillowSeed.value() xor (0x172fd8e5 xor 0x5f91e908 xor 0xb741eaca.toInt())).toShort()
                )
            )
        )
        val fingerprintArgs = arrayOf<Any?>(fingerprintFeature)
        // getMethod sees only public methods, inherited ones included, and throws
        // NoSuchMethodException on a name or parameter mismatch.
        val fingerprintMethod: Method = fingerprintClass.getMethod(
            EpsilonDecoder.decodeAlternate(
                "",
                (BirchSeed.value() xor (0x25094e4d xor 0x25095bbc)).toShort(),
                (BirchSeed.value() xor (0xd6a7ce5 xor 0x1ce339bb xor 0x11895f4b)).toShort()
            ),
            *fingerprintParams
        )
        val fingerprintResult = try {
            fingerprintMethod.isAccessible = true
            fingerprintMethod.invoke(packageManager, *fingerprintArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A null or non-Boolean result throws here instead of counting as false.
        val hasFingerprints = fingerprintResult as Boolean

        // The remaining features are only queried from API 29 on.
        val hasIris =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Both Short values widen to Int in the key arithmetic below.
                val irisKey = (MapleSeed.value() xor (0x750607c2 xor 0x8af9876d.toInt())).toShort()
                val irisStep =
                    (MapleSeed.value() xor (0x4a95f946 xor 0x4f3ef79a xor 0xfa54a196.toInt())).toShort()
                // Sized by UTF-16 length, which is never less than the code-point count, so
                // irisIndex stays in bounds.
                val irisCodes = IntArray("".length)
                val irisIterator = CodePointIterator("")
                var irisIndex = 0
                // The key at index i is KEYS[i % KEYS.size] xor (2*irisKey + i*irisStep), added to
                // the code point's value. The table wraps, so with four KEYS entries index 5
                // reuses KEYS[1] and adds 5*irisStep.
                while (irisIterator.hasNext()) {
                    val codePoint = irisIterator.next()
                    val charDecoder = CharDecoder.of(codePoint)
                    val value = charDecoder.toValue(codePoint)
                    irisCodes[irisIndex] = charDecoder.fromValue(
                        (KeyTable.KEYS[irisIndex % KeyTable.KEYS.size] xor (irisKey + irisKey + irisIndex * irisStep)) + value
                    )
                    irisIndex++
                }
                // Only the first irisIndex slots hold decoded code points, so the string is cut to
                // that count.
                val irisFeature = String(irisCodes, 0, irisIndex)
                // Receiver class for the second query, resolved the same way as the others but
                // with different decoders and seeds.
                val irisClass = Class.forName(
                    DeltaDecoder.decodeAlternate(
                        "",
                        (WillowSeed.value() xor (0xed2d93a xor 0x672e199d xor 0x96031b90.toInt())).toShort()
                    )
                )
                val irisParams = arrayOf<Class<*>>(
                    Class.forName(
                        EtaDecoder.decode("", (AshSeed.value() xor (0x6290bbd6 xor 0x6290adf8)).toShort())
                    )
                )
                val irisArgs = arrayOf<Any?>(irisFeature)
                val irisMethod: Method = irisClass.getMethod(
                    ThetaDecoder.decode("", (AshSeed.value() xor (0xf72fa18 xor 0xf72a52e)).toShort()),
                    *irisParams
                )
                // Invoked on the same packageManager as the first query.
                val irisResult = try {
                    irisMethod.isAccessible = true
                    irisMethod.invoke(packageManager, *irisArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                irisResult as Boolean
            } else false
        // Below API 29 this is false and no reflective call is made.
        val hasFace = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val faceKey = (PineSeed.value() xor (0x70fd661 xor 0x522e7011 xor 0xaade405e.toInt())).toShort()
            val faceOffset =
                (PineSeed.value() xor (0x6ad108b3 xor 0x53e86790 xor 0xc6c6e301.toInt())).toShort()
            // Here the key is subtracted instead of added: index 2, for example, is lowered by
            // faceKey + faceOffset + 2.
            val faceCodes = IntArray("".length)
            val faceIterator = CodePointIterator("")
            var faceIndex = 0
            while (faceIterator.hasNext()) {
                val codePoint = faceIterator.next()
                val charDecoder = CharDecoder.of(codePoint)
                faceCodes[faceIndex] =
                    charDecoder.fromValue(charDecoder.toValue(codePoint) - (faceKey + faceIndex) - faceOffset)
                faceIndex++
            }
            val faceFeature = String(faceCodes, 0, faceIndex)
            // The class and its parameter type are both resolved by name before the lookup.
            val faceClass = Class.forName(
                EtaDecoder.decodeAlternate("", (BirchSeed.value() xor (0x52e15063 xor 0x52e14435)).toShort())
            )
            val faceParams = arrayOf<Class<*>>(
                Class.forName(
                    ZetaDecoder.decodeAlternate("", (CedarSeed.value() xor (0x6ff9760 xor 0x6ffd0f8)).toShort())
                )
            )
            val faceArgs = arrayOf<Any?>(faceFeature)
            val faceMethod: Method = faceClass.getMethod(
                AlphaDecoder.decodeAlternate(
                    "",
                    (WillowSeed.value() xor (0x2e7946b1 xor 0x75ed79a4 xor 0xa46bfef0.toInt())).toShort(),
                    (WillowSeed.value() xor (0x6d23f6e3 xor 0x70d414ff xor 0xe20830bc.toInt())).toShort()
                ),
                *faceParams
            )
            val faceResult = try {
                faceMethod.isAccessible = true
                faceMethod.invoke(packageManager, *faceArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A null or non-Boolean result throws rather than yielding false.
            faceResult as Boolean
        } else false
        // Codes are appended in fixed order, each at most once, so true, false, true gives [1, 3].
        if (hasFingerprints) biometricTypes.add(1)
        if (hasIris) biometricTypes.add(2)
        if (hasFace) biometricTypes.add(3)
        return biometricTypes
    }

}
