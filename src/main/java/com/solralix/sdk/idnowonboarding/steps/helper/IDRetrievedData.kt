package com.solralix.sdk.idnowonboarding.steps.helper

/** What the last face capture retrieved: the selfie (Base64), the face map (Base64) and the capture session. */
class IDRetrievedData {
    var selfie: String = ""
    var faceMap: String = ""
    var sessionId: String = ""

    companion object {
        private var current = IDRetrievedData()

        @JvmStatic
        fun getCurrentRetrievedData(): IDRetrievedData = current

        @JvmStatic
        fun setCurrentRetrievedData(data: IDRetrievedData) {
            current = data
        }
    }
}
