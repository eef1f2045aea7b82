/*
 * Turns one module's JSON settings into a typed configuration object. fromModuleKey switches on
 * the Modules value, reads each setting from the JSONObject under a key that decodeString rebuilds
 * from the shared encodedChars table, and passes the values in constructor order to one of the
 * sealed subclasses. Most absent settings fall back to org.json's defaults (false, 0 or an empty
 * string) instead of failing, and modules with no case yield EmptyConfiguration. decodeString and
 * advance find their per-character helpers by reflection through LayoutInfo, cache each Method
 * under a fixed int key, and name them with decodeMethodName; the companion's init must fill
 * encodedChars before any key is decoded.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.commons.extensions.mapJsonObjects
import com.telrofen.welcome_sdk.commons.extensions.optJsonArray
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import org.json.JSONObject
import java.lang.reflect.Method
import java.nio.ByteBuffer

/**
 * Sealed, so a when over a ModuleConfiguration can cover every subtype; each subclass only holds
 * values that fromModuleKey read for one module, and the objects carry no settings at all.
 */
sealed class ModuleConfiguration {

    // region Types

    object IdConfiguration : ModuleConfiguration()

    /**
     * Built from ten settings in constructor order. idType folds enableId and enablePassport into
     * a single choice: true and false gives ID, false and true gives PASSPORT, and true and true
     * or false and false both give null.
     */
    class IdCaptureConfiguration(
        val showTutorial: Boolean,
        private val enableId: Boolean,
        private val enablePassport: Boolean,
        private val barcodeClassification: Boolean,
        val secondId: Boolean,
        private val thirdId: Boolean,
        private val allowManualReview: Boolean,
        val autoCaptureTimeout: Int,
        val captureAttempts: Int,
        val enableIdRecording: Boolean
    ) : ModuleConfiguration() {

        /**
         * The only ID type to capture, or null when both or neither of ID and passport are enabled.
         */
        val idType: IdScan.IdType?
            get() = if (enableId && enablePassport) {
                null
            } else if (enableId) {
                IdScan.IdType.ID
            } else if (enablePassport) {
                IdScan.IdType.PASSPORT
            } else {
                null
            }
    }

    /**
     * No case in fromModuleKey returns this type.
     */
    class IncodeWatchListConfiguration protected constructor() : ModuleConfiguration()

    /**
     * Filled from thirteen settings; its tutorial, timeout, attempts and manual-review values are
     * read under the same decoded keys as IdCaptureConfiguration's.
     */
    class SelfieConfiguration(
        val showTutorial: Boolean,
        private val showPreview: Boolean,
        val assistedOnboarding: Boolean,
        val enableFaceRecording: Boolean,
        val autoCaptureTimeout: Int,
        val captureAttempts: Int,
        private val livenessEnabled: Boolean,
        val validateClosedEyes: Boolean,
        val validateLenses: Boolean,
        val validateFaceMask: Boolean,
        val validateBrightness: Boolean,
        private val validateHeadCover: Boolean,
        private val allowManualReview: Boolean
    ) : ModuleConfiguration()

    /**
     * Both flags are read with optBoolean, so a missing key gives false.
     */
    class GovtValidationConfiguration(
        private val failUnsupportedId: Boolean,

        val backgroundExecution: Boolean
    ) : ModuleConfiguration()

    class VideoConferenceConfiguration(
        val enableConferenceOtp: Boolean
    ) : ModuleConfiguration()

    class PhoneConfiguration(
        val otpVerification: Boolean
    ) : ModuleConfiguration()

    class EmailConfiguration(
        val otpVerification: Boolean,
        private val otpExpirationInMinutes: Int
    ) : ModuleConfiguration()
    
    /**
     * Returned for modules with no case in fromModuleKey and for dynamic forms without screens, so
     * callers get a non-null value.
     */
    object EmptyConfiguration : ModuleConfiguration()

    class MachineLearningConsentConfiguration(
        val consentType: MachineLearningConsent.ConsentType
    ) : ModuleConfiguration()

    /**
     * customFields comes from decoding each JSON object of one array through
     * CustomField.decodeValue; title shares its decoded key with the user consent, address and
     * document capture titles.
     */
    class CustomFieldsConfiguration(
        private val customFields: List<CustomField>,
        private val title: String
    ) : ModuleConfiguration()

    /**
     * Each check flag is true when either of its two JSON flags is true, and each source is parsed
     * by EKYC.DataInputSource.fromValue from a string.
     */
    class EKYCConfiguration(
        val checkName: Boolean,
        val nameSource: EKYC.DataInputSource,
        val checkEmail: Boolean,
        private val emailSource: EKYC.DataInputSource,
        val checkAddress: Boolean,
        val addressSource: EKYC.DataInputSource,
        val checkPhone: Boolean,
        private val phoneSource: EKYC.DataInputSource,
        val checkTaxId: Boolean,
        private val taxIdSource: EKYC.DataInputSource,
        val checkDateOfBirth: Boolean,
        val dateOfBirthSource: EKYC.DataInputSource,
        val checkNationality: Boolean,
        private val nationalitySource: EKYC.DataInputSource
    ) : ModuleConfiguration()

    /**
     * Twelve values in constructor order; companyName is a string and the last two are ints, so
     * absent keys give an empty name and zero counts.
     */
    class VideoOnboardingConfiguration(
        val useAsSelfie: Boolean,
        val showTutorials: Boolean,
        private val authorizationScreen: Boolean,
        private val companyName: String,
        val checkLiveness: Boolean,
        val checkIdScan: Boolean,
        val checkDocumentScan: Boolean,
        private val compareIdEnabled: Boolean,
        private val compareOcrEnabled: Boolean,
        val checkVoiceConsent: Boolean,
        val voiceConsentQuestions: Int,
        val maxVideoLength: Int
    ) : ModuleConfiguration()

    /**
     * Sources are EKYCFieldSource values; checkAddress is read under the same decoded key as the
     * first address flag of EKYCConfiguration.
     */
    class EKYBConfiguration(
        private val address: EKYCFieldSource,
        private val businessNameSource: EKYCFieldSource,
        val checkAddress: Boolean,
        val checkBusinessName: Boolean,
        val checkTaxId: Boolean,
        private val taxIdSource: EKYCFieldSource,
    ) : ModuleConfiguration()

    class UserConsentConfiguration(
        val title: String,
        val text: String
    ) : ModuleConfiguration()

    class AESConfiguration(
        val uploadDocument: Boolean,
        val downloadDocument: Boolean
    ) : ModuleConfiguration()

    class AddressConfiguration(
        private val addressFieldsMandatory: Boolean,
        private val dateFieldMandatory: Boolean,
        private val disableSkipPoa: Boolean,
        private val poaAsBankStatement: Boolean,
        private val title: String,
        private val text: String
    ) : ModuleConfiguration()

    class DocumentCaptureConfiguration(
        val processingType: String,
        private val title: String,
        private val text: String
    ) : ModuleConfiguration()

    /**
     * enableFaceMatchAnimation holds the negation of the JSON flag, so a missing flag turns the
     * animation on.
     */
    class FaceMatchConfiguration(
        val matchingType: FaceMatch.MatchType,
        val enableFaceMatchAnimation: Boolean,
        private val idRank: IdRank
    ) : ModuleConfiguration()
    
    class NfcConfiguration(
        val nfcAvailability: Boolean,
        val nfcValidation: Boolean,
        val showInitialDataConfirmationScreen: Boolean
    ) : ModuleConfiguration()

    class FinishGPTConfiguration(
        val finishgptCompanyName: String
    ) : ModuleConfiguration()

    class DynamicFormsConfiguration(
        private val screens: List<DynamicForms.Screen>
    ) : ModuleConfiguration()

    class IdInfoConfiguration (
        val editableOcr: Boolean
    ) : ModuleConfiguration()

    // endregion

    // region Setup

    companion object {

        // DECODE_KEY goes to the mixing helper together with every character; METHOD_NAME_SEED and
        // 7 is 1, which becomes that helper's name seed.
        private const val DECODE_KEY = 3231704456580231960L
        private const val METHOD_NAME_SEED = 73

        // Its byte at index 3 supplies the count and offset for every helper name, and
        // decodeMethodName takes a separate path when it is null.
        private val methodNameBytes: ByteArray? = byteArrayOf()
        // Holds every encoded key back to back; each decodeString call reads its own slice by
        // start and length.
        private val encodedChars: CharArray

        init {
            // The size 1162 matches the end of the last slice used, DYNAMIC_FORMS at 1155 plus 7.
            val chars = CharArray(1162)
            // asCharBuffer joins each pair of bytes into one char in the ByteBuffer's default
            // big-endian order, and get copies 1162 of them into chars.
            ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 1162)
            encodedChars = chars
        }

        // Keys are decoded on every call, because no decoded string is stored; intern returns the
        // pooled instance of each one.
        @JvmStatic
        fun fromModuleKey(module: Modules, moduleData: JSONObject): ModuleConfiguration {

            return when (module) {
                Modules.ID -> IdConfiguration
                // A single flag, editable OCR.
                Modules.ID_OCR -> IdInfoConfiguration(
                    moduleData.optBoolean(decodeString(562, 11, 0.toChar()).intern())
                )

                // Arguments follow IdCaptureConfiguration's parameter order: seven flags, then
                // timeout and attempts as ints, then the recording flag.
                Modules.TUTORIAL_ID -> IdCaptureConfiguration(
                    moduleData.optBoolean(decodeString(681, 12, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(693, 8, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(701, 14, 3997.toChar()).intern()),
                    moduleData.optBoolean(decodeString(715, 21, 45041.toChar()).intern()),
                    moduleData.optBoolean(decodeString(736, 8, 5847.toChar()).intern()),
                    moduleData.optBoolean(decodeString(744, 7, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(751, 17, 0.toChar()).intern()),
                    moduleData.optInt(decodeString(768, 18, 0.toChar()).intern()),
                    moduleData.optInt(decodeString(786, 15, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(801, 17, 0.toChar()).intern())
                )

                // Keys at 681, 768, 786 and 751 repeat those of the ID capture case, so both
                // modules read tutorial, timeout, attempts and manual review from same-named
                // settings.
                Modules.SELFIE -> SelfieConfiguration(
                    moduleData.optBoolean(decodeString(681, 12, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(818, 11, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(829, 18, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(847, 19, 0.toChar()).intern()),
                    moduleData.optInt(decodeString(768, 18, 0.toChar()).intern()),
                    moduleData.optInt(decodeString(786, 15, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(866, 15, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(881, 18, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(899, 14, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(913, 16, 11414.toChar()).intern()),
                    moduleData.optBoolean(decodeString(929, 18, 37886.toChar()).intern()),
                    moduleData.optBoolean(decodeString(947, 17, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(751, 17, 0.toChar()).intern())
                )

                // Keys at 0 and 14 are the first two slices of encodedChars.
                Modules.AE_SIGNATURE -> AESConfiguration(
                    moduleData.optBoolean(decodeString(0, 14, 24052.toChar()).intern()),
                    moduleData.optBoolean(decodeString(14, 16, 0.toChar()).intern())
                )

                Modules.USER_CONSENT -> UserConsentConfiguration(
                    moduleData.optString(decodeString(102, 5, 0.toChar()).intern()),
                    moduleData.optString(decodeString(107, 4, 0.toChar()).intern()),
                )

                // The first value lands in the private failUnsupportedId and the second in
                // backgroundExecution.
                Modules.INE_VALIDATION -> GovtValidationConfiguration(
                    moduleData.optBoolean(decodeString(573, 17, 34235.toChar()).intern()),
                    moduleData.optBoolean(decodeString(590, 19, 60806.toChar()).intern())
                )

                // fromValue maps the string, an empty string when the key is absent, to a consent
                // type.
                Modules.ML_CONSENT -> MachineLearningConsentConfiguration(
                    MachineLearningConsent.ConsentType.fromValue(moduleData.optString(
                        decodeString(609, 11, 16185.toChar()).intern()
                    ))
                )

                // Four flags followed by title and text, whose keys are shared with USER_CONSENT
                // and DOCUMENT_CAPTURE.
                Modules.ADDRESS -> AddressConfiguration(
                    moduleData.optBoolean(decodeString(30, 22, 13689.toChar()).intern()),
                    moduleData.optBoolean(decodeString(52, 18, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(70, 14, 758.toChar()).intern()),
                    moduleData.optBoolean(decodeString(84, 18, 56566.toChar()).intern()),
                    moduleData.optString(decodeString(102, 5, 0.toChar()).intern()),
                    moduleData.optString(decodeString(107, 4, 0.toChar()).intern()),
                )

                Modules.CONFERENCE -> VideoConferenceConfiguration(
                    moduleData.optBoolean(decodeString(111, 19, 58978.toChar()).intern())
                )

                Modules.PHONE -> PhoneConfiguration(
                    moduleData.optBoolean(decodeString(454, 15, 40294.toChar()).intern())
                )

                // The OTP flag uses the PHONE key, and the expiration in minutes defaults to 0
                // when absent.
                Modules.EMAIL -> EmailConfiguration(
                    moduleData.optBoolean(decodeString(454, 15, 40294.toChar()).intern()),
                    moduleData.optInt(decodeString(469, 22, 8731.toChar()).intern())
                )

                // The array is read by the optJsonArray extension, and each object in it becomes a
                // CustomField through decodeValue.
                Modules.CUSTOM_FIELDS -> CustomFieldsConfiguration(
                    moduleData.optJsonArray(decodeString(130, 12, 63523.toChar()).intern())
                        .mapJsonObjects(CustomField.Companion::decodeValue),
                    moduleData.optString(decodeString(102, 5, 0.toChar()).intern())
                )

                // Each check ORs two flags; for example, if the first name flag is absent (false)
                // and the second is true, checkName is true.
                Modules.EXTERNAL_VERIFICATION -> EKYCConfiguration(
                    checkName = moduleData.optBoolean(decodeString(231, 9, 33618.toChar()).intern()) or
                        moduleData.optBoolean(decodeString(240, 10, 0.toChar()).intern()),
                    nameSource = EKYC.DataInputSource.fromValue(
                        moduleData.optString(decodeString(250, 10, 34451.toChar()).intern())
                    ),

                    checkEmail = moduleData.optBoolean(decodeString(260, 10, 0.toChar()).intern()) or
                        moduleData.optBoolean(decodeString(270, 11, 55844.toChar()).intern()),
                    emailSource = EKYC.DataInputSource.fromValue(
                        moduleData.optString(decodeString(281, 11, 27177.toChar()).intern())
                    ),

                    checkAddress = moduleData.optBoolean(decodeString(198, 12, 0.toChar()).intern()) or
                        moduleData.optBoolean(decodeString(292, 13, 0.toChar()).intern()),
                    addressSource = EKYC.DataInputSource.fromValue(
                        moduleData.optString(decodeString(305, 13, 46622.toChar()).intern())
                    ),

                    checkPhone = moduleData.optBoolean(decodeString(318, 10, 13761.toChar()).intern()) or
                        moduleData.optBoolean(decodeString(328, 11, 14125.toChar()).intern()),
                    phoneSource = EKYC.DataInputSource.fromValue(
                        moduleData.optString(decodeString(339, 11, 61902.toChar()).intern())
                    ),

                    checkTaxId = moduleData.optBoolean(decodeString(350, 8, 52258.toChar()).intern()) or
                        moduleData.optBoolean(decodeString(358, 11, 0.toChar()).intern()),
                    taxIdSource = EKYC.DataInputSource.fromValue(
                        moduleData.optString(decodeString(369, 9, 0.toChar()).intern())
                    ),

                    checkDateOfBirth = moduleData.optBoolean(decodeString(378, 8, 59877.toChar()).intern()) or
                        moduleData.optBoolean(decodeString(386, 9, 0.toChar()).intern()),
                    dateOfBirthSource = EKYC.DataInputSource.fromValue(
                        moduleData.optString(decodeString(395, 9, 42502.toChar()).intern())
                    ),

                    checkNationality = moduleData.optBoolean(decodeString(404, 16, 0.toChar()).intern()) or
                        moduleData.optBoolean(decodeString(420, 17, 0.toChar()).intern()),
                    nationalitySource = EKYC.DataInputSource.fromValue(
                        moduleData.optString(decodeString(437, 17, 29410.toChar()).intern())
                    )
                )

                // Twelve values in constructor order; companyName is the only string and the last
                // two keys are read as ints.
                Modules.VIDEO_ONBOARDING -> VideoOnboardingConfiguration(
                    moduleData.optBoolean(decodeString(964, 11, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(975, 13, 24438.toChar()).intern()),
                    moduleData.optBoolean(decodeString(988, 19, 50727.toChar()).intern()),
                    moduleData.optString(decodeString(1007, 11, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(1018, 13, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(1031, 11, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(1042, 17, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(1059, 16, 29687.toChar()).intern()),
                    moduleData.optBoolean(decodeString(1075, 17, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(1092, 17, 9133.toChar()).intern()),
                    moduleData.optInt(decodeString(1109, 21, 13148.toChar()).intern()),
                    moduleData.optInt(decodeString(1130, 25, 63797.toChar()).intern())
                )

                // Two sources, three flags, then the tax ID source built by
                // EKYCFieldSource.fromValue from a decoded string.
                Modules.EKYB -> EKYBConfiguration(
                    EKYCFieldSource.fromValue(moduleData.optString(decodeString(156, 7, 13774.toChar()).intern()),),
                    EKYCFieldSource.fromValue(moduleData.optString(decodeString(180, 18, 0.toChar()).intern()),),
                    moduleData.optBoolean(decodeString(198, 12, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(163, 17, 19489.toChar()).intern()),
                    moduleData.optBoolean(decodeString(210, 10, 61910.toChar()).intern()),

                    EKYCFieldSource.fromValue(decodeString(220, 11, 7736.toChar()).intern())
                )

                // processingType, title and text are all strings, each empty when its key is
                // absent.
                Modules.DOCUMENT_CAPTURE -> DocumentCaptureConfiguration(
                    moduleData.optString(decodeString(142, 14, 0.toChar()).intern()),
                    moduleData.optString(decodeString(102, 5, 0.toChar()).intern()),
                    moduleData.optString(decodeString(107, 4, 0.toChar()).intern()),
                )

                // IdRank.valueOf needs an exact constant name, so the second decoded string is the
                // default when the key is missing, and any other unmatched text makes valueOf
                // throw IllegalArgumentException.
                Modules.FACE_MATCH -> FaceMatchConfiguration(
                    FaceMatch.MatchType.fromValue(
                        moduleData.optString(decodeString(491, 12, 0.toChar()).intern())
                    ),
                    !moduleData.optBoolean(decodeString(503, 25, 4438.toChar()).intern()),
                    IdRank.valueOf(
                        moduleData.optString(decodeString(528, 6, 41531.toChar()).intern(),
                            decodeString(534, 8, 57661.toChar()).intern())
                    )
                )

                // Three flags mapped to availability, validation and the initial confirmation
                // screen, in that order.
                Modules.NFC_SCAN -> NfcConfiguration(
                    moduleData.optBoolean(decodeString(620, 15, 43102.toChar()).intern()),
                    moduleData.optBoolean(decodeString(635, 13, 0.toChar()).intern()),
                    moduleData.optBoolean(decodeString(648, 33, 0.toChar()).intern())
                )

                Modules.FINISH_GPT -> FinishGPTConfiguration(
                    moduleData.optString(decodeString(542, 20, 0.toChar()).intern())
                )

                // optJSONArray gives null for a missing or non-array value, and takeIf drops an
                // empty array, so both cases fall through to EmptyConfiguration.
                Modules.DYNAMIC_FORMS ->
                    moduleData.optJSONArray(decodeString(1155, 7, 0.toChar()).intern())
                        ?.takeIf { it.length() > 0 }?.let {
                            // Only a non-empty screens array reaches the parser.
                            DynamicFormsConfiguration(DynamicFormsResponseParser.parse(it))
                        } ?: EmptyConfiguration

                else -> EmptyConfiguration
            }
        }

        /**
         * Decodes [length] characters of [encodedChars] starting at [start] with [key];
         * the per-character arithmetic runs in methods looked up by reflection.
         */
        private fun decodeString(start: Int, length: Int, key: Char): String {
            // Decoding runs in two passes over one DecodeCursor: the first fills values with mixed
            // longs, the second turns each long into a char.
            try {
                val cursor = DecodeCursor()
                val values = LongArray(length)
                // Both loops rely on advance to raise position; they stop once it reaches length.
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    // start + index must stay below the 1162 chars of encodedChars.
                    val encoded = encodedChars[start + index]
                    val cache = LayoutInfo.methodCache
                    // The Method is looked up once and then served from LayoutInfo.methodCache
                    // under this fixed key, so getMethod runs only on a cache miss.
                    var readChar = cache.get(-764543712)
                    if (readChar == null) {
                        // LayoutInfo.loadClass returns the class that owns the helper; the cast is
                        // needed because its result is used as Class.
                        val owner = LayoutInfo.loadClass(0.toChar(), 2089, 30) as Class<*>
                        val nameByte = methodNameBytes!![3]
                        // getMethod finds a public method taking one int, and invoke with a null
                        // receiver then calls it as a static method.
                        readChar = owner.getMethod(
                            decodeMethodName(nameByte, nameByte, nameByte),
                            Int::class.javaPrimitiveType
                        )
                        cache.put(-764543712, readChar)
                    }
                    // The char is passed as its int code and the boxed result is cast to Long.
                    val charValue = (readChar as Method).invoke(null, encoded.code) as Long
                    var mix = cache.get(1338015595)
                    if (mix == null) {
                        val owner = LayoutInfo.loadClass(41959.toChar(), 2251, 29) as Class<*>
                        val nameByte = methodNameBytes!![3]
                        val longType = Long::class.javaPrimitiveType
                        // This helper takes three longs and an int, and its name seed is
                        // METHOD_NAME_SEED and 7, which is 1.
                        mix = owner.getMethod(
                            decodeMethodName((METHOD_NAME_SEED and 7).toByte(), nameByte, nameByte),
                            longType, longType, longType, Int::class.javaPrimitiveType
                        )
                        cache.put(1338015595, mix)
                    }
                    // The mix depends on the char value, its index in the slice, DECODE_KEY and
                    // the per-call key char.
                    values[index] = (mix as Method).invoke(null, charValue, index.toLong(), DECODE_KEY, key.code) as Long
                    advance(cursor)
                }
                val chars = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    // toInt keeps the low 32 bits and toChar the low 16; for example 0x10041
                    // becomes char 0x0041.
                    chars[index] = values[index].toInt().toChar()
                    advance(cursor)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Exceptions thrown inside a reflected helper arrive wrapped in
                // InvocationTargetException, so rethrowing the cause gives callers the original
                // error; throwables without a cause are rethrown as they are.
                throw e.cause ?: e
            }
        }

        /** Moves [cursor] to the next character through a reflected method. */
        private fun advance(cursor: DecodeCursor) {
            // Uses the same method cache as decodeString, under its own key.
            val cache = LayoutInfo.methodCache
            var step = cache.get(-1823624623)
            if (step == null) {
                val owner = LayoutInfo.loadClass(0.toChar(), 2172, 79) as Class<*>
                val nameByte = methodNameBytes!![3]
                // The step helper takes two Object parameters and is passed the same cursor for
                // both.
                step = owner.getMethod(decodeMethodName(3, nameByte, nameByte), Any::class.java, Any::class.java)
                cache.put(-1823624623, step)
            }
            (step as Method).invoke(null, cursor, cursor)
        }

        /** Builds the name of a reflected helper method from [methodNameBytes]. */
        private fun decodeMethodName(seed: Byte, count: Byte, offset: Byte): String {
            val source = methodNameBytes
            // Builds count * 3 + 1 bytes; for example count 2 gives 7.
            val length = count * 3 + 1
            // The first byte is 100 minus the seed, so seed 1 gives 99.
            var value = 100 - seed
            // Position is incremented before each read, so with offset 1 it starts at -1 and the
            // first byte read is source[0].
            var position = 3 - offset * 4
            val result = ByteArray(length)
            // Without a source, the first byte becomes position minus the starting value.
            if (source == null) {
                value = -value + position
            }
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                position++
                if (next == length) {
                    // Masking with 0xff maps negative bytes to chars 128 to 255 instead of
                    // sign-extending them.
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the previous one minus the next source byte; for example 99
                // and a source byte of 5 give 94, and the byte conversion wraps values outside
                // -128 to 127.
                value = -source!![position] + value
                index = next
            }
        }
    }

    // endregion
}
