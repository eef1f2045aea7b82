package app.core

import android.content.Context
import android.content.SharedPreferences
import com.braze.support.StringUtils
import com.braze.support.e_2
import java.lang.reflect.InvocationTargetException
import java.util.EnumSet
import app.security.AppUtils
import security.CharDecoder
import app.security.CipherUtils
import app.security.CodePointIterator
import app.security.SeedProviderV
import app.security.SeedProviderX

class SdkMetadataStore(context: Context, userId: String, apiKey: String) {
    private val SDK_METADATA_KEY = ""

    @JvmField
    val preferences: SharedPreferences

    init {
        // Decode the preferences file name prefix
        val prefixShift = (SeedProviderX.value() xor 0x6c06).toShort()
        val prefixOffset = (SeedProviderX.value() xor 0x62a8).toShort()
        val prefixCodes = IntArray("".length)
        val prefixIterator = CodePointIterator("")
        var prefixLength = 0
        while (prefixIterator.hasNext()) {
            val codePoint = prefixIterator.nextCodePoint()
            val decoder = CharDecoder.of(codePoint)
            prefixCodes[prefixLength] = decoder.fromOffset(decoder.toOffset(codePoint) - (prefixShift + prefixLength) - prefixOffset)
            prefixLength++
        }
        val prefix = String(prefixCodes, 0, prefixLength)
        val fileName = "$prefix${StringUtils.getCacheFileSuffix(context, userId, apiKey)}"

        // Open the preferences file through a reflectively resolved Context method
        val contextClass = Class.forName(CipherUtils.decode("", (SeedProviderV.value() xor 0xffffd9fb.toInt()).toShort()))
        val parameterTypes = arrayOf<Class<*>?>(
            Class.forName(AppUtils.decode("", (SeedProviderV.value() xor 0xffff9126.toInt()).toShort())),
            Int::class.javaPrimitiveType
        )
        val arguments = arrayOf<Any>(fileName, 0)
        val nameMask = (SeedProviderV.value() xor 0xffff9ff2.toInt()).toShort()
        val nameStep = (SeedProviderV.value() xor 0xffffc92f.toInt()).toShort()
        val nameCodes = IntArray("".length)
        val nameIterator = CodePointIterator("")
        var nameLength = 0
        while (nameIterator.hasNext()) {
            val codePoint = nameIterator.nextCodePoint()
            val decoder = CharDecoder.of(codePoint)
            nameCodes[nameLength] = decoder.fromOffset(((nameLength * nameStep) xor nameMask.toInt()) + decoder.toOffset(codePoint))
            nameLength++
        }
        val method = contextClass.getMethod(String(nameCodes, 0, nameLength), *parameterTypes)
        val result = try {
            method.isAccessible = true
            method.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        preferences = result as SharedPreferences
    }

    /**
     * Stores the provided SdkMetadata
     *
     * @param sdkMetadata The sdkMetadata to store.
     */
    fun storeSdkMetadata(sdkMetadata: EnumSet<*>) {
        preferences.edit().putStringSet(SDK_METADATA_KEY, e_2.a(sdkMetadata)).apply()
    }

    /**
     * Gets the updated SdkMetadata when the input SdkMetadata is different with what's stored in preference.
     *
     * @param newSdkMetadata
     * @return Updated SdkMetadata when the newSdkMetadata is different from the oldSdkMetadata, returns nulls otherwise.
     */
    fun getUpdatedSdkMetadata(newSdkMetadata: EnumSet<*>): EnumSet<*>? {
        // Fetching stored SdkMetadata
        val oldSdkMetadata = preferences.getStringSet(SDK_METADATA_KEY, setOf())

        // Convert the newSdkMetadata to string set for comparison
        val updatedSdkMetadata = e_2.a(newSdkMetadata)

        // Return the new SdkMetadata only when it differs from the stored one
        if (updatedSdkMetadata != oldSdkMetadata) {
            return newSdkMetadata
        }

        return null
    }
}
