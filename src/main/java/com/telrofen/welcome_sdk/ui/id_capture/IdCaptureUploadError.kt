/*
 * Represents ID upload failures as a sealed set of Throwable subtypes that callers can throw and
 * match exhaustively, and scanStatus turns a subtype into an integer code.
 */
package com.telrofen.welcome_sdk.ui.id_capture

sealed class IdCaptureUploadError : Throwable() {

    /** Scan status code for this error, or -1 if the error has none. */
    fun scanStatus() = when (this) {
            is Glare -> 3
            is Blur -> 4
            is NoDocumentDetected -> 1
            is Readability -> 8
            is Shadow -> 5
            is UnacceptableId -> 11
            else -> -1
        }


    class Glare : IdCaptureUploadError()

    class Blur : IdCaptureUploadError()

    class NoDocumentDetected : IdCaptureUploadError()

    class Readability : IdCaptureUploadError()

    class Shadow : IdCaptureUploadError()

    class UnacceptableId : IdCaptureUploadError()

    /**
     * WrongSide and RetryCountLimit have no branch in scanStatus, so it returns -1 for them.
     */
    class WrongSide : IdCaptureUploadError()

    class RetryCountLimit(wrapped: Throwable) : IdCaptureUploadError()
}
