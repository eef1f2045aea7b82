/*
 * Moves values saved in an older layout into the encrypted store once. migrate reads a marker from
 * the store and stops if the marker already holds the expected value. Otherwise it checks two
 * legacy preference files, whose paths are built from reflectively read directories. For each file
 * that exists, it decrypts a saved blob, parses it as SavedState and lets restore copy the fields
 * into the store. The legacy entries are then removed, the second file is also deleted, and the
 * marker is written last, so a run that fails midway is repeated in full.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import crypto.Compat
import crypto.KeyAliases
import crypto.PrefsCipher
import model.SavedState
import textcodec.BaseSeed
import textcodec.CharShift
import textcodec.CodePointCursor
import textcodec.FieldDecoder
import textcodec.KeyDecoder
import textcodec.LabelDecoder
import textcodec.MixSeed
import textcodec.NameDecoder
import textcodec.PadSeed
import textcodec.PathDecoder
import textcodec.RotSeed
import textcodec.SaltSeed
import textcodec.ShiftSeed
import textcodec.StepSeed
import textcodec.SymbolDecoder
import textcodec.TextDecoder
import textcodec.TokenDecoder
import textcodec.TweakSeed
import textcodec.TypeDecoder
import textcodec.WordDecoder
import util.FileUtil
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException

class PrefsMigrator(
    val context: Context,
    val crypto: PrefsCipher,
    store: EncryptedPrefs
) {
    /**
     * This is typed as SecureStore, yet every use casts it back to EncryptedPrefs. The constructor
     * only accepts that type, so the casts hold.
     */
    val store: SecureStore = store

    /**
     * Moves saved values out of the old preference files into the store once,
     * then records a marker so the migration is skipped afterwards.
     */
    fun migrate() {
        // Decode the marker key
        val keyMask = (BaseSeed.get() xor 0xffff801b.toInt()).toShort()
        // Rebuilds the marker key by adding the mask xor the position to each code point's index,
        // which runs the opposite way to the subtraction used by the other loops.
        val keyChars = IntArray("".length)
        val keyCursor = CodePointCursor("")
        var keyLength = 0
        while (keyCursor.hasNext()) {
            val cp = keyCursor.next()
            val shift = CharShift.of(cp)
            keyChars[keyLength] = shift.fromIndex((keyMask.toInt() xor keyLength) + shift.toIndex(cp))
            keyLength++
        }
        val targetKey = String(keyChars, 0, keyLength)
        val targetValue = TextDecoder.decode("", (MixSeed.get() xor 0x4a8b).toShort(), (MixSeed.get() xor 0x3bca).toShort())
        // Reading decrypts the marker, and a missing or undecryptable marker yields null, so the
        // migration goes ahead.
        val marker = (store as EncryptedPrefs).read(targetKey)
        // A match means an earlier run finished, because the marker is written only as the last
        // step of migrate.
        if (marker == targetValue) return

        val contextClass = Class.forName(
            NameDecoder.decode("", (PadSeed.get() xor 0xffffa091.toInt()).toShort(), (PadSeed.get() xor 0xffff9dcb.toInt()).toShort())
        )
        // Invokes a no-argument method on the context that returns a string, and appends a decoded
        // segment to form prefsDir. prefsDir serves both as a path part and as the name of the
        // first legacy preferences.
        val nameGetter = contextClass.getMethod(TypeDecoder.decode("", (RotSeed.get() xor 0xffff990e.toInt()).toShort()))
        val appCtx = (try {
            nameGetter.isAccessible = true
            nameGetter.invoke(context)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflection wrapper so the original exception reaches the caller.
            throw e.cause!!
        }) as String?
        val prefsDir = appCtx + PathDecoder.decode("", (StepSeed.get() xor 0x1276).toShort())

        val infoClass = Class.forName(KeyDecoder.decode("", (RotSeed.get() xor 0xffffe960.toInt()).toShort()))
        val infoGetter = infoClass.getMethod(
            LabelDecoder.decode("", (BaseSeed.get() xor 0xffff9a3a.toInt()).toShort(), (BaseSeed.get() xor 0xffffafbe.toInt()).toShort())
        )
        // Reads the context's ApplicationInfo reflectively, and a directory field is taken from it
        // below.
        val prefsApplicationInfo = (try {
            infoGetter.isAccessible = true
            infoGetter.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }) as ApplicationInfo?
        val infoClassName = FieldDecoder.decode("", (SaltSeed.get() xor 0xffff85aa.toInt()).toShort(), (SaltSeed.get() xor 0xffffbd95.toInt()).toShort())
        val dirFieldName = LabelDecoder.unscramble("", (BaseSeed.get() xor 0xfffffd1d.toInt()).toShort(), (BaseSeed.get() xor 0xffff8510.toInt()).toShort())
        var dirValue: Any? = null
        // Any failure to load the class or read the field is swallowed, which leaves dirValue
        // null.
        try {
            val holder = Class.forName(infoClassName)
            val field: Field
            if (1 != 0) {
                field = holder.getField(dirFieldName)
            } else {
                field = holder.getDeclaredField(dirFieldName)
            }
            field.isAccessible = true
            dirValue = field.get(prefsApplicationInfo)
        } catch (ignored: Throwable) {
        }
        val deviceProtectedDataDir = dirValue as String?
        val pathMiddle = TokenDecoder.decode("", (TweakSeed.get() xor 0x60fb).toShort(), (TweakSeed.get() xor 0x2ade).toShort())
        val pathSuffix = KeyDecoder.unscramble("", (PadSeed.get() xor 0xffffe815.toInt()).toShort())
        // The first legacy path joins the directory read above, a decoded middle part, prefsDir
        // and a decoded suffix.
        val dpePath = deviceProtectedDataDir + pathMiddle + prefsDir + pathSuffix

        // The first legacy store is opened only when its file is found on disk.
        val hasDpePrefs = FileUtil.existsQuietly(File(dpePath))
        // In both legacy files, spName holds the encrypted blob and spDirName holds the key alias.
        val spName = TokenDecoder.unscramble("", (SaltSeed.get() xor 0xffffd87e.toInt()).toShort())
        val spDirName = SymbolDecoder.decode("", (StepSeed.get() xor 0x67c7).toShort())
        if (hasDpePrefs) {
            val prefsClass = Class.forName(
                WordDecoder.decode("", (PadSeed.get() xor 0xffffcd1c.toInt()).toShort(), (PadSeed.get() xor 0xffffbc11.toInt()).toShort())
            )
            val paramTypes = arrayOf<Class<*>?>(
                Class.forName(SymbolDecoder.unscramble("", (MixSeed.get() xor 0x5358).toShort())),
                Int::class.javaPrimitiveType
            )
            // Decode the preferences getter name
            val methodMask = (ShiftSeed.get() xor 0x3b17).toShort()
            val methodChars = IntArray("".length)
            val methodCursor = CodePointCursor("")
            var methodLength = 0
            while (methodCursor.hasNext()) {
                val cp = methodCursor.next()
                val shift = CharShift.of(cp)
                // Here each index is lowered by twice the mask plus the position, so at position 3
                // the offset is mask + mask + 3.
                methodChars[methodLength] = shift.fromIndex(shift.toIndex(cp) - (methodMask + methodMask + methodLength))
                methodLength++
            }
            val prefsGetter = prefsClass.getMethod(String(methodChars, 0, methodLength), *paramTypes)
            val shared = (try {
                prefsGetter.isAccessible = true
                // Opens the legacy preferences named prefsDir in mode 0 through the reflectively
                // found getter.
                prefsGetter.invoke(context, prefsDir, 0)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }) as SharedPreferences
            val dpMasterKeyName = shared.getString(spName, null)
            val legacyMasterBytes = if (dpMasterKeyName != null) {
                // The alias defaults to KeyAliases.defaultFor(context) when none was stored. A
                // null alias or a failed decrypt skips the restore.
                val keyAlias = shared.getString(spDirName, KeyAliases.defaultFor(context))
                if (keyAlias != null) crypto.decrypt(keyAlias, dpMasterKeyName) else null
            } else null
            val legacyMasterKey = legacyMasterBytes?.let { SavedState.parseFrom(it) }
            if (legacyMasterKey != null) {
                restore(legacyMasterKey)
            }
            // The saved blob is removed whether or not it was restored, so later runs do not find
            // it again.
            shared.edit().remove(spName).commit()
        }

        val legacyName = String(byteArrayOf(), Charsets.UTF_8)
        val legacyInfoClass = Class.forName(
            TextDecoder.unscramble("", (ShiftSeed.get() xor 0x60a9).toShort(), (ShiftSeed.get() xor 0x366a).toShort())
        )
        // Decode the application info getter name
        val infoMask = (ShiftSeed.get() xor 0x2b6).toShort()
        val infoChars = IntArray("".length)
        val infoCursor = CodePointCursor("")
        var infoLength = 0
        while (infoCursor.hasNext()) {
            val cp = infoCursor.next()
            val shift = CharShift.of(cp)
            // This loop lowers each index by the mask plus the position, with no xor.
            infoChars[infoLength] = shift.fromIndex(shift.toIndex(cp) - (infoMask + infoLength))
            infoLength++
        }
        val legacyInfoGetter = legacyInfoClass.getMethod(String(infoChars, 0, infoLength))
        val legacyApplicationInfo = (try {
            legacyInfoGetter.isAccessible = true
            legacyInfoGetter.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }) as ApplicationInfo?
        // Decode the class name holding the directory field
        val holderMask = (BaseSeed.get() xor 0xffffcdba.toInt()).toShort()
        val holderChars = IntArray("".length)
        val holderCursor = CodePointCursor("")
        var holderLength = 0
        while (holderCursor.hasNext()) {
            val cp = holderCursor.next()
            val shift = CharShift.of(cp)
            // This uses the same rule as the marker key: the index is raised by the mask xor the
            // position.
            holderChars[holderLength] = shift.fromIndex((holderMask.toInt() xor holderLength) + shift.toIndex(cp))
            holderLength++
        }
        val legacyHolderName = String(holderChars, 0, holderLength)
        val legacyDirFieldName = TextDecoder.decode("", (StepSeed.get() xor 0x2022).toShort(), (StepSeed.get() xor 0x3317).toShort())
        var legacyDirValue: Any? = null
        try {
            val holder = Class.forName(legacyHolderName)
            val field: Field
            if (1 != 0) {
                field = holder.getField(legacyDirFieldName)
            } else {
                field = holder.getDeclaredField(legacyDirFieldName)
            }
            field.isAccessible = true
            legacyDirValue = field.get(legacyApplicationInfo)
        } catch (ignored: Throwable) {
        }
        // This path is built like the first one, but from the second directory and from legacyName
        // instead of prefsDir.
        val plainPath = (legacyDirValue as String?) + pathMiddle + legacyName + pathSuffix
        val hasPlainPrefs = FileUtil.existsQuietly(File(plainPath))
        if (hasPlainPrefs) {
            val plainClass = Class.forName(
                NameDecoder.decode("", (SaltSeed.get() xor 0xffffebf5.toInt()).toShort(), (SaltSeed.get() xor 0xffffcff3.toInt()).toShort())
            )
            val plainParamTypes = arrayOf<Class<*>?>(
                Class.forName(TypeDecoder.decode("", (StepSeed.get() xor 0x915).toShort())),
                Int::class.javaPrimitiveType
            )
            val plainGetter = plainClass.getMethod(PathDecoder.decode("", (StepSeed.get() xor 0x6638).toShort()), *plainParamTypes)
            val plain = (try {
                plainGetter.isAccessible = true
                // Opens the second legacy preferences under legacyName, again with mode 0.
                plainGetter.invoke(context, legacyName, 0)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }) as SharedPreferences
            val plainMasterKeyName = plain.getString(spName, null)
            val legacyMasterBytes = if (plainMasterKeyName != null) {
                // The same alias default and skip rules apply as for the first file.
                val keyAlias = plain.getString(spDirName, KeyAliases.defaultFor(context))
                if (keyAlias != null) crypto.decrypt(keyAlias, plainMasterKeyName) else null
            } else null
            val legacyMasterKey = legacyMasterBytes?.let { SavedState.parseFrom(it) }
            if (legacyMasterKey != null) {
                restore(legacyMasterKey)
            }
            // Every entry of this file is cleared, not just the blob, before the file itself is
            // removed.
            plain.edit().clear().commit()

            // When Compat.canDeleteViaContext() allows it, a one-argument method found by
            // reflection is invoked on the context with legacyName. Otherwise the file at
            // plainPath is deleted directly.
            if (Compat.canDeleteViaContext()) {
                val deleterClass = Class.forName(KeyDecoder.decode("", (SaltSeed.get() xor 0xffff8562.toInt()).toShort()))
                val deleter = deleterClass.getMethod(
                    FieldDecoder.decode("", (RotSeed.get() xor 0xffffc836.toInt()).toShort(), (RotSeed.get() xor 0xffffa5e9.toInt()).toShort()),
                    Class.forName(LabelDecoder.decode("", (TweakSeed.get() xor 0x1a36).toShort(), (TweakSeed.get() xor 0x179c).toShort()))
                )
                try {
                    deleter.isAccessible = true
                    deleter.invoke(context, legacyName)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            } else {
                FileUtil.deleteQuietly(File(plainPath))
            }
        }
        (store as EncryptedPrefs).write(targetKey, targetValue)
    }

    /**
     * Copies the master key and options from a parsed SavedState into the store. Optional keys are
     * written only when present, while the enabled flag is always written. Each write is a
     * separate commit under its own random key, and a write that fails to encrypt is skipped
     * without notice, so a restore can end up partial.
     */
    fun restore(saved: SavedState) {
        val savedMasterKey = saved.masterKey()
        val salt = saved.options()
        val enabled = salt.enabled()
        val biometricKey = if (salt.hasBiometricKey()) salt.biometricKey() else null
        val wrongPassKey = if (salt.hasWrongPassKey()) salt.wrongPassKey() else null
        val lockTimeoutKey = if (salt.hasLockTimeoutKey()) salt.lockTimeoutKey() else null
        val biometricDataKey = if (salt.hasBiometricDataKey()) salt.biometricDataKey() else null
        if (savedMasterKey != null) (store as EncryptedPrefs).write("", savedMasterKey)
        (store as EncryptedPrefs).write("", if (enabled) "" else "")
        if (biometricKey != null) (store as EncryptedPrefs).write("", biometricKey)
        if (wrongPassKey != null) (store as EncryptedPrefs).write("", wrongPassKey)
        if (lockTimeoutKey != null) (store as EncryptedPrefs).write("", lockTimeoutKey)
        if (biometricDataKey != null) (store as EncryptedPrefs).write("", biometricDataKey)
    }
}
