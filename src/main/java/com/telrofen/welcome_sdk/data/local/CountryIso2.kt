package com.telrofen.welcome_sdk.data.local

import java.util.Locale

// A country by its ISO 3166 two-letter code, as the forms' country and phone questions list it.
class CountryIso2(val iso2: String) {

    fun name(): String = Locale("", iso2).displayCountry

    fun code(): String = Locale("", iso2).isO3Country

    // The country's flag: the two letters as regional indicator symbols.
    fun countryIso(): String = iso2.uppercase(Locale.ROOT).map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
}
