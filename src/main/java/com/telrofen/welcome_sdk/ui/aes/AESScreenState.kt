/*
 * Models each state of the AES document screen as one case of a sealed class, so a `when` over it
 * can cover every case. The in-progress states also implement LastAPICallState, so they can be
 * carried by NoInternetConnection.
 */
package com.telrofen.welcome_sdk.ui.aes

sealed class AESScreenState {
    object EmptyState : AESScreenState()

    /**
     * Only five objects implement LastAPICallState: the two fetching states, GeneratingUploadLink,
     * UploadingDocument and SigningDocument. So only an in-progress call can be recorded here, and
     * lastAPICall exposes it read-only.
     */
    class NoInternetConnection(private val lastAPICallValue: LastAPICallState) : AESScreenState() {
        val lastAPICall: LastAPICallState get() = lastAPICallValue
    }

    object FetchingUnsignedDocuments : AESScreenState(), LastAPICallState

    object FetchingUnsignedDocumentsFailed : AESScreenState()

    object FetchingSignedDocuments : AESScreenState(), LastAPICallState

    object FetchingSignedDocumentsFailed : AESScreenState()

    object UnsignedDocumentsFetched : AESScreenState()

    object UploadDocument : AESScreenState()

    object GeneratingUploadLink : AESScreenState(), LastAPICallState

    object GeneratingUploadLinkFailed : AESScreenState()

    object GeneratingUploadLinkSuccess : AESScreenState()

    object UploadingDocument : AESScreenState(), LastAPICallState

    object UploadingFailed : AESScreenState()

    object UploadingSuccess : AESScreenState()

    object SignedDocumentsFetched : AESScreenState()

    object SigningDocument : AESScreenState(), LastAPICallState

    object SigningFailed : AESScreenState()

    object SigningSuccess : AESScreenState()
}
