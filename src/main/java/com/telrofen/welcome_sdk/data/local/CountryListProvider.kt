package com.telrofen.welcome_sdk.data.local

import android.content.Context
import java.util.Locale

// The countries the forms offer, by name in the device's language.
object CountryListProvider {

    fun getCountryList(context: Context): List<CountryIso2> =
        Locale.getISOCountries().map { CountryIso2(it) }.sortedBy { it.name() }
}
