/*
 * Builds the list of native modules that React Native receives from this package, each created by
 * loading a module class and its constructor's parameter class by names computed at run time and
 * then invoking that constructor with the React application context. Each name comes either from a
 * helper decode call fed with short keys, derived by xoring a seed provider's value with
 * constants, or from an inline loop that shifts each code point of a string through a CharDecoder.
 * Nine modules are added in a fixed order to a fresh list. Any failure in name lookup, constructor
 * lookup, construction or the final cast escapes createNativeModules, and no view managers are
 * registered.
 */
package com.dalvotec.daviviendaapp

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

import java.lang.reflect.InvocationTargetException
import java.util.Collections

import app.security.AppUtils
import app.security.ByteSocketUtils
import app.security.ByteUtils
import app.security.CertificateLoader
import security.CharDecoder
import app.security.CipherUtils
import security.CodePointIterator
import security.ContextSeedProvider
import security.ContextShiftSeedProvider
import app.security.CryptoUtils
import app.security.DataUtils
import security.LoaderSeedProvider
import security.MessageSeedProvider
import security.ModuleSeedProvider
import app.security.NetworkHelper
import security.PackageSeedProvider
import security.ParameterSeedProvider
import app.security.RetainedMarker
import security.ShiftSeedProvider
import app.security.SigningUtils
import app.security.ZipUtil

/**
 * A new list with newly constructed modules is built on every createNativeModules call, so no
 * module instance is shared between calls.
 */
@RetainedMarker
class ReactPackages : ReactPackage {

    // Each module class and its context parameter type are resolved by name and instantiated reflectively;
    // exceptions thrown by a constructor are rethrown unwrapped.
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // ArrayList keeps insertion order, so modules appear in the same order as the run blocks
        // below.
        val modules: MutableList<NativeModule> = ArrayList()
        modules.add(run {
            val moduleKey = ModuleSeedProvider.seed() xor 0xa0108fb9.toInt()
            // toShort keeps only the low 16 bits of the xor, so seed values that differ only in
            // higher bits give the same shift; base is truncated the same way.
            val shift = (ShiftSeedProvider.seed() xor moduleKey).toShort()
            val base = (ShiftSeedProvider.seed() xor (0x7ced200e xor 0x8312801e.toInt())).toShort()
            // Sized by the string's UTF-16 length; every code point takes at least one unit, so
            // count can never run past the end of this array.
            val codePoints = IntArray("".length)
            val iterator = CodePointIterator("")
            var count = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.next()
                val decoder = CharDecoder.forCodePoint(codePoint)
                // Each code point is moved back by shift plus its position and forward by base, so
                // for example with shift 3, base 5 and count 2 an offset of 100 maps to 100 - (3 +
                // 2) + 5 = 100, while the next position maps to 99.
                codePoints[count] = decoder.fromOffset(decoder.toOffset(codePoint) - (shift + count) + base)
                count++
            }
            // Only the first count entries are used, since surrogate pairs leave the array longer
            // than the number of code points; an unknown name makes Class.forName throw
            // ClassNotFoundException out of this method.
            val moduleClass = Class.forName(String(codePoints, 0, count))
            val contextKey = ContextSeedProvider.seed() xor 0x91bbbc15.toInt()
            // The context parameter class name is decoded with two shorts taken from
            // ContextShiftSeedProvider, one of them mixed with contextKey.
            val contextClass = Class.forName(AppUtils.decodeStringKeyed("",
                (ContextShiftSeedProvider.seed() xor (0x6d046156 xor 0x152d222f xor 0x87d69803.toInt())).toShort(),
                (ContextShiftSeedProvider.seed() xor contextKey).toShort()))
            // getConstructor finds only a public constructor whose single parameter is exactly
            // contextClass, and throws NoSuchMethodException otherwise.
            val constructor = moduleClass.getConstructor(contextClass)
            try {
                constructor.isAccessible = true
                constructor.newInstance(reactContext)
            } catch (e: InvocationTargetException) {
                // Rethrowing the cause lets callers see the constructor's own exception instead of
                // the reflective wrapper; if the wrapper has no cause, the !! raises
                // NullPointerException instead.
                throw e.cause!!
            }
        } as NativeModule)
        // Same pattern as above, but both the module class name and the parameter class name come
        // from helper decoders, each given two short keys.
        modules.add(run {
            val constructor = Class.forName(ZipUtil.decodeKeyed("",
                (PackageSeedProvider.seed() xor (0x7955266 xor 0x780587e7 xor 0x806f4416.toInt())).toShort(),
                (PackageSeedProvider.seed() xor (0x3f1f2a27 xor 0xc0e0cfe7.toInt())).toShort()))
                .getConstructor(Class.forName(DataUtils.decodeKeyedString("",
                    (MessageSeedProvider.seed() xor (0x5580b2ef xor 0x5580d6e4)).toShort(),
                    (MessageSeedProvider.seed() xor (0x798d2788 xor 0x5e7f3f9 xor 0x7c6a8698)).toShort())))
            try {
                constructor.isAccessible = true
                constructor.newInstance(reactContext)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } as NativeModule)
        // The decoders used here take a single short key each.
        modules.add(run {
            val constructor = Class.forName(CertificateLoader.decodeKeyed("",
                (ModuleSeedProvider.seed() xor (0x3219c2a1 xor 0xcd9d989 xor 0x3ec047e8)).toShort()))
                .getConstructor(Class.forName(CipherUtils.decodeWithKey("",
                    (ContextShiftSeedProvider.seed() xor (0x3f2d6f43 xor 0x1006810a xor 0xd0d40958.toInt())).toShort())))
            try {
                constructor.isAccessible = true
                constructor.newInstance(reactContext)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } as NativeModule)
        modules.add(run {
            val constructor = Class.forName(DataUtils.decodeString("",
                (MessageSeedProvider.seed() xor (0x731bc59 xor 0x240913c1 xor 0x2338f17a)).toShort()))
                .getConstructor(Class.forName(NetworkHelper.decodeOffsetString("",
                    (ShiftSeedProvider.seed() xor (0x7cd33f6f xor 0x59d8ff7d xor 0xdaf40da4.toInt())).toShort(),
                    (ShiftSeedProvider.seed() xor (0x72aeceea xor 0x8d517d08.toInt())).toShort())))
            try {
                constructor.isAccessible = true
                constructor.newInstance(reactContext)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } as NativeModule)
        modules.add(run {
            val constructor = Class.forName(CipherUtils.decodeWithKeyAlt("",
                (ShiftSeedProvider.seed() xor (0x217598b4 xor 0x4fc099fc xor 0x914abcfe.toInt())).toShort()))
                .getConstructor(Class.forName(AppUtils.decodeString("",
                    (LoaderSeedProvider.seed() xor (0x26fd94a xor 0x664b1ba xor 0x40b4e2e)).toShort())))
            try {
                constructor.isAccessible = true
                constructor.newInstance(reactContext)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } as NativeModule)
        modules.add(run {
            // Both keys derive from ParameterSeedProvider, so they change together whenever that
            // seed changes.
            val offset = (ParameterSeedProvider.seed() xor (0x221c98ed xor 0xdde32ebc.toInt())).toShort()
            val factor = (ParameterSeedProvider.seed() xor (0x34dcc52b xor 0x305b053 xor 0xc826d8bb.toInt())).toShort()
            val codePoints = IntArray("".length)
            val iterator = CodePointIterator("")
            var count = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.next()
                val decoder = CharDecoder.forCodePoint(codePoint)
                // The added amount is position times factor, xored with offset: with factor 3,
                // offset 1 and count 2 the code point offset rises by (6 xor 1) = 7; a negative
                // factor gives negative products, which lower the offset instead.
                codePoints[count] = decoder.fromOffset(((count * factor) xor offset.toInt()) + decoder.toOffset(codePoint))
                count++
            }
            val moduleClass = Class.forName(String(codePoints, 0, count))
            val constructor = moduleClass.getConstructor(Class.forName(ByteUtils.decodeShifted("",
                (PackageSeedProvider.seed() xor (0x38f5aa33 xor 0x2c6c0e44 xor 0xeb6613ac.toInt())).toShort())))
            try {
                constructor.isAccessible = true
                constructor.newInstance(reactContext)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } as NativeModule)
        modules.add(run {
            val constructor = Class.forName(CryptoUtils.decryptStringXor("",
                (LoaderSeedProvider.seed() xor (0x7347c01f xor 0x7347b94a)).toShort()))
                .getConstructor(Class.forName(SigningUtils.decodeStringAlt("",
                    (ContextSeedProvider.seed() xor (0x49b19e2d xor 0x188460d xor 0x4839ebf1)).toShort(),
                    (ContextSeedProvider.seed() xor (0xd90bad6 xor 0x175552dc xor 0x1ac5a5fb)).toShort())))
            try {
                constructor.isAccessible = true
                constructor.newInstance(reactContext)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } as NativeModule)
        modules.add(run {
            val constructor = Class.forName(ByteSocketUtils.decodeString("",
                (LoaderSeedProvider.seed() xor (0x4f519ad0 xor 0x4f51f9c6)).toShort(),
                (LoaderSeedProvider.seed() xor (0x211caaee xor 0x6a74401b xor 0x4b68cc22)).toShort()))
                .getConstructor(Class.forName(CryptoUtils.decryptStringAdd("",
                    (ContextSeedProvider.seed() xor (0x6817e7bc xor 0x68179c3b)).toShort())))
            try {
                constructor.isAccessible = true
                constructor.newInstance(reactContext)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } as NativeModule)
        // Unlike the earlier blocks, the module class is resolved first and the parameter name is
        // built afterwards by the loop.
        modules.add(run {
            val moduleClass = Class.forName(ByteUtils.decodeXored("",
                (PackageSeedProvider.seed() xor (0xb00ab4f xor 0x7b34dd50 xor 0x8fcbed7c.toInt())).toShort()))
            val step = (ContextSeedProvider.seed() xor (0x4d8c20ca xor 0x2e8404a4 xor 0x6308359a)).toShort()
            val codePoints = IntArray("".length)
            val iterator = CodePointIterator("")
            var count = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.next()
                val decoder = CharDecoder.forCodePoint(codePoint)
                // step is counted three times before the position: with step 4 and count 1 the
                // code point offset drops by 13.
                codePoints[count] = decoder.fromOffset(decoder.toOffset(codePoint) - (step + step + step + count))
                count++
            }
            val constructor = moduleClass.getConstructor(Class.forName(String(codePoints, 0, count)))
            try {
                constructor.isAccessible = true
                constructor.newInstance(reactContext)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } as NativeModule)
        // The caller receives the mutable list itself, holding all nine modules in insertion
        // order.
        return modules
    }
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        // No custom views are exposed; the returned empty list is immutable.
        return Collections.emptyList()
    }
}
