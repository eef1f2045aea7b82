package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.FaceMatch
import io.reactivex.Single

/** What the face match screen shows side by side: the selfie and the face it is matched against. */
class FaceMatchViewState(val selfiePath: String?, val matchedFacePath: String?)

// Finds the two faces of the match: the cropped selfie, and the ID's face or the NFC chip's photo.
class FaceMatchViewStateGenerator(private val repository: IncodeWelcomeRepository) {
    fun generate(faceMatch: FaceMatch): Single<FaceMatchViewState> = Single.fromCallable {
        val matched = if (faceMatch.processId == FaceMatch.MatchType.NFC_SELFIE) repository.nfcSelfiePath
        else repository.idFrontResult?.croppedFacePath
        FaceMatchViewState(repository.croppedSelfiePath, matched)
    }
}
