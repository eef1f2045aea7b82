package com.solralix.sdk.idnowsecurity.security.notifications

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser

/** The push transactions received on this device, oldest first. */
class IDTransactionPersistence {

    fun saveTransaction(context: Context, transaction: IDTransaction) {
        val all = getTransactionsJson(context).apply { add(Gson().toJsonTree(transaction)) }
        preferences(context).edit().putString(KEY, all.toString()).apply()
    }

    fun getTransactionsJson(context: Context?): JsonArray {
        val stored = context?.let { preferences(it).getString(KEY, null) } ?: return JsonArray()
        return JsonParser.parseString(stored).asJsonArray
    }

    private fun preferences(context: Context) = context.getSharedPreferences("idnow_transactions", Context.MODE_PRIVATE)

    private companion object {
        const val KEY = "transactions"
    }
}
