package com.dalvotec.daviviendaapp.bridges.solralix

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.uimanager.IllegalViewOperationException
import com.google.gson.Gson
import com.solralix.sdk.idnowsecurity.api.IDSecurityApiImpl
import com.solralix.sdk.idnowsecurity.security.notifications.IDTransactionPersistence
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import app.security.CharDecoder
import app.security.CodePointIterator
import app.security.KeyTable
import app.security.RetainedMarker
import app.security.SeedProviderA
import app.security.SeedProviderE
import app.security.SeedProviderJ
import app.security.SeedProviderN
import app.security.SeedProviderV
import app.security.SeedProviderX
import app.security.SeedProviderZ
import app.security.StringDecipher
import app.security.StringDecoder
import app.security.StringDemangler
import app.security.StringDeobfuscator
import app.security.StringDescrambler
import app.security.StringRestorer
import app.security.StringRevealer
import app.security.StringUnmasker
import app.security.StringUnscrambler
import app.security.StringUnwrapper
import app.security.XorKeyProviderQY

//IDNOW Method and Variables Operations
@RetainedMarker
class IDNowSecuritySuite(reactContext: ReactApplicationContext?) :
    ReactContextBaseJavaModule(reactContext),
    ActivityEventListener {

    companion object

    override fun getName(): String {
        return StringDecipher.decode(
            "",
            (SeedProviderX.value() xor (0x406da785 xor 0x4dcd35aa xor 0xda0e619)).toShort(),
            (SeedProviderX.value() xor (0x5461b492 xor 0x5461d494)).toShort()
        )
    }

    // GET Pending Transactions
    @ReactMethod
    @Throws(Throwable::class)
    fun getPendingBackgroundTransactions(callback: Callback) {
        val companion = Companion
        // Passes the callback to a companion method looked up by reflection
        val ownerSeed = SeedProviderZ.value() xor 0x5fef0c8a
        val ownerClass = Class.forName(
            StringDecoder.decode("", (SeedProviderE.value() xor ownerSeed).toShort())
        )
        val paramTypes = arrayOfNulls<Class<*>>(1)
        val typeFirstSeed = SeedProviderE.value() xor 0x91bbb0b1.toInt()
        val typeSecondSeed = SeedProviderE.value() xor 0x91bb865c.toInt()
        paramTypes[0] = Class.forName(
            StringDecipher.unmask(
                "",
                (SeedProviderA.value() xor typeFirstSeed).toShort(),
                (SeedProviderA.value() xor typeSecondSeed).toShort()
            )
        )
        val args = arrayOf<Any?>(callback)
        val nameSeed = XorKeyProviderQY.value() xor 0xbc64d76b.toInt()
        val nameOffset = (SeedProviderE.value() xor (0x3de3b705 xor 0x2e0e43ae xor 0x13ede244)).toShort()
        val nameStep = (SeedProviderE.value() xor nameSeed).toShort()
        val nameCodePoints = IntArray("".length)
        val nameIterator = CodePointIterator("")
        var nameLength = 0
        while (nameIterator.hasNext()) {
            val codePoint = nameIterator.next()
            val decoder = CharDecoder.of(codePoint)
            nameCodePoints[nameLength] =
                decoder.fromValue(nameOffset + nameLength + decoder.toValue(codePoint) + nameStep)
            nameLength++
        }
        val method: Method = ownerClass.getMethod(String(nameCodePoints, 0, nameLength), *paramTypes)
        try {
            method.isAccessible = true
            method.invoke(companion, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        try {
            val currentActivity = reactApplicationContext.currentActivity
            reactApplicationContext.currentActivity
            val persistence = IDTransactionPersistence()
            val transactionsJson = Gson().toJson(persistence.getTransactionsJson(currentActivity))
            // Answers through the callback handed out by the companion
            val holderClass = Class.forName(
                StringDecoder.unmask(
                    "",
                    (SeedProviderE.value() xor (0x2fa966f6 xor 0x5d08c788 xor 0x72a1ba7d)).toShort()
                )
            )
            val getter: Method = holderClass.getMethod(
                StringDemangler.decode(
                    "",
                    (XorKeyProviderQY.value() xor (0x66d9a516 xor 0x99261e14.toInt())).toShort()
                ),
                *arrayOfNulls<Class<*>>(0)
            )
            val result: Any? = try {
                getter.isAccessible = true
                getter.invoke(companion, *arrayOfNulls<Any>(0))
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            (result as Callback).invoke(transactionsJson)
        } catch (e: IllegalViewOperationException) {
            // Falls back to a decoded message when the view operation fails
            val holderSeed = (SeedProviderE.value() xor (0xdffc0c1 xor 0x17f5c3fb xor 0x1a0a6a5c)).toShort()
            val holderCodePoints = IntArray("".length)
            val holderIterator = CodePointIterator("")
            var holderLength = 0
            while (holderIterator.hasNext()) {
                val codePoint = holderIterator.next()
                val decoder = CharDecoder.of(codePoint)
                holderCodePoints[holderLength] =
                    decoder.fromValue(decoder.toValue(codePoint) - (holderSeed + holderSeed + holderSeed + holderLength))
                holderLength++
            }
            val fallbackClass = Class.forName(String(holderCodePoints, 0, holderLength))
            val fallbackGetter: Method = fallbackClass.getMethod(
                StringDeobfuscator.decode(
                    "",
                    (SeedProviderV.value() xor (0x48a32db1 xor 0x22827acc xor 0x95de993d.toInt())).toShort(),
                    (SeedProviderV.value() xor (0x64b0be33 xor 0x9b4f4c58.toInt())).toShort()
                ),
                *arrayOfNulls<Class<*>>(0)
            )
            val fallbackResult: Any? = try {
                fallbackGetter.isAccessible = true
                fallbackGetter.invoke(Companion, *arrayOfNulls<Any>(0))
            } catch (e2: InvocationTargetException) {
                throw e2.cause!!
            }
            (fallbackResult as Callback).invoke(
                StringDescrambler.decode(
                    "",
                    (SeedProviderJ.value() xor (0x6cfdb713 xor 0x6cfdc00a)).toShort(),
                    (SeedProviderJ.value() xor (0x7648f9fd xor 0x6588300a xor 0x13c0e703)).toShort()
                )
            )
        }
    }

    // GET Transactions
    @ReactMethod
    @Throws(Throwable::class)
    fun getTransactions(callback: Callback) {
        val companion = Companion
        // Passes the callback to a companion method looked up by reflection
        val ownerSeed = SeedProviderV.value() xor (0x6c5f5530 xor 0x180e02f4)
        val ownerClass = Class.forName(
            StringUnmasker.decode(
                "",
                (SeedProviderA.value() xor ownerSeed).toShort(),
                (SeedProviderA.value() xor (0x3359289b xor 0xcca6a060.toInt())).toShort()
            )
        )
        val paramTypes = arrayOfNulls<Class<*>>(1)
        val typeSeed = (SeedProviderN.value() xor (0x779003b3 xor 0x886ffed7.toInt())).toShort()
        val typeCodePoints = IntArray("".length)
        val typeIterator = CodePointIterator("")
        var typeLength = 0
        while (typeIterator.hasNext()) {
            val codePoint = typeIterator.next()
            val decoder = CharDecoder.of(codePoint)
            typeCodePoints[typeLength] = decoder.fromValue(
                decoder.toValue(codePoint) - (KeyTable.keys[typeLength % KeyTable.keys.size] xor (typeSeed + typeLength))
            )
            typeLength++
        }
        paramTypes[0] = Class.forName(String(typeCodePoints, 0, typeLength))
        val args = arrayOf<Any?>(callback)
        val method: Method = ownerClass.getMethod(
            StringUnscrambler.decode(
                "",
                (XorKeyProviderQY.value() xor (0x1e634db0 xor 0xe19cbb5b.toInt())).toShort()
            ),
            *paramTypes
        )
        try {
            method.isAccessible = true
            method.invoke(companion, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        try {
            val currentActivity = reactApplicationContext.currentActivity
            reactApplicationContext.currentActivity
            val persistence = IDTransactionPersistence()
            val transactionsJson = Gson().toJson(persistence.getTransactionsJson(currentActivity))
            // Answers through the callback handed out by the companion
            val holderSeed = (SeedProviderJ.value() xor (0x64087fc5 xor 0x640846bc)).toShort()
            val holderCodePoints = IntArray("".length)
            val holderIterator = CodePointIterator("")
            var holderLength = 0
            while (holderIterator.hasNext()) {
                val codePoint = holderIterator.next()
                val decoder = CharDecoder.of(codePoint)
                holderCodePoints[holderLength] =
                    decoder.fromValue(holderSeed + holderSeed + holderSeed + holderLength + decoder.toValue(codePoint))
                holderLength++
            }
            val holderClass = Class.forName(String(holderCodePoints, 0, holderLength))
            val getter: Method = holderClass.getMethod(
                StringRestorer.decode(
                    "",
                    (SeedProviderZ.value() xor (0x69238967 xor 0x6923f627)).toShort(),
                    (SeedProviderZ.value() xor (0x4eabfc31 xor 0x254a36d8 xor 0x6be1803c)).toShort()
                ),
                *arrayOfNulls<Class<*>>(0)
            )
            val result: Any? = try {
                getter.isAccessible = true
                getter.invoke(companion, *arrayOfNulls<Any>(0))
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            (result as Callback).invoke(transactionsJson)
        } catch (e: IllegalViewOperationException) {
            // Falls back to a decoded message when the view operation fails
            val fallbackClass = Class.forName(
                StringUnscrambler.unmask(
                    "",
                    (SeedProviderN.value() xor (0x689e4bd8 xor 0x9761b30c.toInt())).toShort()
                )
            )
            val fallbackGetter: Method = fallbackClass.getMethod(
                StringDescrambler.unmask(
                    "",
                    (SeedProviderV.value() xor (0x54ad89ac xor 0x67f10a65 xor 0xcca302a8.toInt())).toShort()
                ),
                *arrayOfNulls<Class<*>>(0)
            )
            val fallbackResult: Any? = try {
                fallbackGetter.isAccessible = true
                fallbackGetter.invoke(Companion, *arrayOfNulls<Any>(0))
            } catch (e2: InvocationTargetException) {
                throw e2.cause!!
            }
            (fallbackResult as Callback).invoke(
                StringDecipher.decode(
                    "",
                    (SeedProviderJ.value() xor (0x397fe119 xor 0xde47694 xor 0x349baaf2)).toShort(),
                    (SeedProviderJ.value() xor (0x38479b8e xor 0x3847ff5d)).toShort()
                )
            )
        }
    }

    // GET UUID Device
    // Returns the device UUID from the IDNow security SDK
    @ReactMethod
    @Throws(Throwable::class)
    fun getUUIDDevice(callback: Callback) {
        val companion = Companion
        // Passes the callback to a companion method looked up by reflection
        val ownerSeed = SeedProviderJ.value() xor (0x1892c5bf xor 0x1cb9e034)
        val ownerClass = Class.forName(
            StringDecoder.decode("", (SeedProviderX.value() xor ownerSeed).toShort())
        )
        val paramTypes = arrayOfNulls<Class<*>>(1)
        val typeSeed = SeedProviderA.value() xor (0x12fd8a77 xor 0xaafffe94.toInt())
        paramTypes[0] = Class.forName(
            StringDecipher.unmask(
                "",
                (SeedProviderV.value() xor typeSeed).toShort(),
                (SeedProviderV.value() xor (0x6420e58c xor 0x9bdf03f4.toInt())).toShort()
            )
        )
        val args = arrayOf<Any?>(callback)
        val nameSeed = SeedProviderZ.value() xor (0x4e6a9233 xor 0xee7a3c08.toInt())
        val method: Method = ownerClass.getMethod(
            StringRevealer.decode(
                "",
                (SeedProviderN.value() xor nameSeed).toShort(),
                (SeedProviderN.value() xor (0x112dd63c xor 0xeed23822.toInt())).toShort()
            ),
            *paramTypes
        )
        try {
            method.isAccessible = true
            method.invoke(companion, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        try {
            val idSecuritySDKAPI = IDSecurityApiImpl()
            val currentActivity = reactApplicationContext.currentActivity
            val secondActivity = reactApplicationContext.currentActivity
            val additionalData = idSecuritySDKAPI.getDeviceUUID(currentActivity!!, secondActivity!!)
            // Answers through the callback handed out by the companion
            val holderClass = Class.forName(
                StringDecoder.unmask(
                    "",
                    (XorKeyProviderQY.value() xor (0x4e42bd5c xor 0x5fdde90f xor 0xee60edee.toInt())).toShort()
                )
            )
            val getter: Method = holderClass.getMethod(
                StringDemangler.decode(
                    "",
                    (SeedProviderZ.value() xor (0x1274accb xor 0xbea9532 xor 0x199e2d7e)).toShort()
                ),
                *arrayOfNulls<Class<*>>(0)
            )
            val result: Any? = try {
                getter.isAccessible = true
                getter.invoke(companion, *arrayOfNulls<Any>(0))
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            (result as Callback).invoke(additionalData)
        } catch (e: IllegalViewOperationException) {
            // Falls back to a decoded message when the view operation fails
            val fallbackClass = Class.forName(
                StringUnwrapper.decode(
                    "",
                    (SeedProviderX.value() xor (0x2bfcffd6 xor 0x490bf21d xor 0x62f70883)).toShort()
                )
            )
            val fallbackGetter: Method = fallbackClass.getMethod(
                StringDeobfuscator.decode(
                    "",
                    (SeedProviderA.value() xor (0x34be761a xor 0x36092785 xor 0xfd489b38.toInt())).toShort(),
                    (SeedProviderA.value() xor (0x5685618e xor 0xa97ad637.toInt())).toShort()
                ),
                *arrayOfNulls<Class<*>>(0)
            )
            val fallbackResult: Any? = try {
                fallbackGetter.isAccessible = true
                fallbackGetter.invoke(Companion, *arrayOfNulls<Any>(0))
            } catch (e2: InvocationTargetException) {
                throw e2.cause!!
            }
            (fallbackResult as Callback).invoke(
                StringDescrambler.decode(
                    "",
                    (SeedProviderX.value() xor (0x6c9b0ed2 xor 0x5d210ec3 xor 0x31ba7dc5)).toShort(),
                    (SeedProviderX.value() xor (0x1f741562 xor 0x1f742307)).toShort()
                )
            )
        }
    }


}
