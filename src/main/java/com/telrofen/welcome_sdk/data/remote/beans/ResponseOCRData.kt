package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** What the server read from the session's ID (and proof of address): names, dates, keys and addresses. */
class ResponseOCRData(
    val fullName: String?,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val gender: String?,
    val address: String?,
    val givenNameMrz: String?,
    val lastNameMrz: String?,
    val birthDate: String?,
    val issuingCountry: String?,
    val curp: String?,
    val cic: String?,
    val claveDeElector: String?,
    val numeroEmisionCredencial: String?,
    val ocr: String?,
    val registrationDate: Int,
    val issueDate: Int,
    val expirationDate: Int,
    val notExtracted: Int,
    val addressFields: ResponseAddressFields,
    val addressFieldsFromStatement: ResponseAddressFields,
    val extendedOcrJsonData: Map<String, Any?>
) : IResponseDocumentScan {
    /** An address split into its parts. */
    class ResponseAddressFields(
        val street: String?,
        val colony: String?,
        val postalCode: String?,
        val city: String?,
        val state: String?
    ) {
        companion object {
            fun fromJson(json: JSONObject?) = ResponseAddressFields(
                json.text("street"), json.text("colony"), json.text("postalCode"), json.text("city"), json.text("state")
            )

            /** Case 0: the street. */
            @JvmStatic
            fun dispatch(args: Array<Any?>, key: Int, mask: Int, seed: Int): Any? = (args[0] as ResponseAddressFields).street
        }
    }

    companion object : ResponseMapper {
        private fun JSONObject?.text(key: String) = this?.optString(key)?.ifEmpty { null }

        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            val extended = it.optJSONObject("extendedOcrJsonData")
            ResponseOCRData(
                it.text("fullName"), it.text("firstName"), it.text("middleName"), it.text("lastName"), it.text("gender"),
                it.text("address"), it.text("givenNameMrz"), it.text("lastNameMrz"), it.text("birthDate"),
                it.text("issuingCountry"), it.text("curp"), it.text("cic"), it.text("claveDeElector"),
                it.text("numeroEmisionCredencial"), it.text("ocr"), it.optInt("registrationDate"), it.optInt("issueDate"),
                it.optInt("expirationDate"), it.optInt("notExtracted"),
                ResponseAddressFields.fromJson(it.optJSONObject("addressFields")),
                ResponseAddressFields.fromJson(it.optJSONObject("addressFieldsFromStatement")),
                extended?.keys()?.asSequence()?.associateWith { key -> extended.get(key) }.orEmpty()
            )
        }
    }
}
