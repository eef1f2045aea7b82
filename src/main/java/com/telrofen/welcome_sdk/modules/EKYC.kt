package com.telrofen.welcome_sdk.modules

class EKYC(
    val verifyName: Boolean, val nameSource: DataInputSource?, val verifyEmail: Boolean, val verifyAddress: Boolean,
    val addressSource: DataInputSource?, val verifyPhone: Boolean, val verifyTaxId: Boolean,
    val verifyDateOfBirth: Boolean, val dateOfBirthSource: DataInputSource?, val verifyNationality: Boolean
) : BaseModule(Modules.EXTERNAL_VERIFICATION) {

    /** Where a checked value comes from: what the user typed or what the ID's OCR read. */
    enum class DataInputSource {
        USER_INPUT, OCR;

        companion object {
            @JvmStatic
            fun fromValue(value: String?): DataInputSource = values().firstOrNull { it.name.equals(value, true) } ?: USER_INPUT
        }
    }

    class Builder {
        private var verifyName = false
        private var nameSource: DataInputSource? = null
        private var verifyEmail = false
        private var verifyAddress = false
        private var addressSource: DataInputSource? = null
        private var verifyPhone = false
        private var verifyTaxId = false
        private var verifyDateOfBirth = false
        private var dateOfBirthSource: DataInputSource? = null
        private var verifyNationality = false
        fun setVerifyName(value: Boolean) = apply { verifyName = value }
        fun setNameSource(value: DataInputSource?) = apply { nameSource = value }
        fun setVerifyEmail(value: Boolean) = apply { verifyEmail = value }
        fun setVerifyAddress(value: Boolean) = apply { verifyAddress = value }
        fun setAddressSource(value: DataInputSource?) = apply { addressSource = value }
        fun setVerifyPhone(value: Boolean) = apply { verifyPhone = value }
        fun setVerifyTaxId(value: Boolean) = apply { verifyTaxId = value }
        fun setVerifyDateOfBirth(value: Boolean) = apply { verifyDateOfBirth = value }
        fun setDateOfBirthSource(value: DataInputSource?) = apply { dateOfBirthSource = value }
        fun setVerifyNationality(value: Boolean) = apply { verifyNationality = value }
        fun build() = EKYC(
            verifyName, nameSource, verifyEmail, verifyAddress, addressSource, verifyPhone, verifyTaxId,
            verifyDateOfBirth, dateOfBirthSource, verifyNationality
        )
    }
}
