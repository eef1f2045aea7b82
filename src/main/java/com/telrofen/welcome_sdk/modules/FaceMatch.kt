/*
 * Configures the face-match module with what the selfie is compared against, whether liveness is
 * shown, and one ID category. The Builder starts from ID_SELFIE, animation on and
 * IdCategory.FIRST.
 */
package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.IdCategory

private fun initEncodedChars() {
    hint = '\uf35c'
    cipherChars = charArrayOf('\uc6f1', '\uc6ac', '\uc6ae', '\uc6bb', '\uc6a1', '\uc6a4', '\uc6f2', '\uc695', '\uc68c', '\uc6a7', '\uc68b', '\uc694', '\uc6b1', '\uc6a3', '\uc6ab', '\uc6a6')
}

private var sequence = 1
private var tick = 0
private var hint = '\uf35c'
private var cipherChars = charArrayOf('\uc6f1', '\uc6ac', '\uc6ae', '\uc6bb', '\uc6a1', '\uc6a4', '\uc6f2', '\uc695', '\uc68c', '\uc6a7', '\uc68b', '\uc694', '\uc6b1', '\uc6a3', '\uc6ab', '\uc6a6')

class FaceMatch(
    val processId: MatchType, val showLiveness: Boolean, idCategory: IdCategory
) : BaseModule(Modules.FACE_MATCH) {
    // The single constructor category is wrapped in a one-element list.
    val idCategories = listOf(idCategory)

    /** What the selfie is matched against. */
    enum class MatchType {
        ID_SELFIE, NFC_SELFIE, DOCUMENT_SELFIE;

        companion object {
            /**
             * Matches names ignoring case, so "nfc_selfie" gives NFC_SELFIE, while null or an
             * unknown value such as "x" falls back to ID_SELFIE.
             */
            @JvmStatic
            fun fromValue(value: String?): MatchType = values().firstOrNull { it.name.equals(value, true) } ?: ID_SELFIE
        }
    }

    class Builder {
        private var matchType = MatchType.ID_SELFIE
        private var faceMatchAnimationEnabled = true
        private var idCategory = IdCategory.FIRST
        fun setMatchType(value: MatchType) = apply { matchType = value }
        fun setFaceMatchAnimationEnabled(value: Boolean) = apply { faceMatchAnimationEnabled = value }
        fun setIdCategory(value: IdCategory) = apply { idCategory = value }
        /**
         * The animation flag becomes the module's showLiveness value.
         */
        fun build() = FaceMatch(matchType, faceMatchAnimationEnabled, idCategory)
    }
}
