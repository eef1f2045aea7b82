/*
 * Handles a tap on a document list position by looking up that PDF document in the view model's
 * current UI state and asking the activity to open it.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.remote.beans.Document

class AESDocumentClickHandler(private val activity: AESActivity) : Function1<Int, Unit> {
    companion object {
        private var guardCounter = 1
        private var lastCounter = 0
    }

    override fun invoke(index: Int) {
        val step = guardCounter + 93
        lastCounter = step % 128
        val parity = step % 2
        val model = activity.viewModel
        // A missing viewModel is reported as an uninitialized lateinit property rather than as a
        // null dereference.
        if (model == null) {
            val step2 = guardCounter + 67
            lastCounter = step2 % 128
            val parity2 = step2 % 2
            throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
        }
        val os = arrayOfNulls<Any>(1)
        // The index must fall within pdfDocuments; an out-of-range position throws
        // IndexOutOfBoundsException before anything is opened.
        val state = model.uiState.value.pdfDocuments[index]
        os[0] = state.document
        // The selected document is turned into the string openPDFDocument expects by Document's call dispatcher
        activity.openPDFDocument(
            Document.dispatch(os, 1944259330, -1944259330, System.identityHashCode(os[0])) as String
        )
    }
}
