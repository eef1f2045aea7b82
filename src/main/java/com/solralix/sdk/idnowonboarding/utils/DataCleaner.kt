package com.solralix.sdk.idnowonboarding.utils

import android.content.Context
import java.io.File

/** Removes what the DNI step saved: the document images under files/dni. */
class DataCleaner {
    fun deleteDniFiles(context: Context): Boolean = dniFolder(context).deleteRecursively()

    companion object {
        fun dniFolder(context: Context) = File(context.filesDir, "dni")
    }
}
