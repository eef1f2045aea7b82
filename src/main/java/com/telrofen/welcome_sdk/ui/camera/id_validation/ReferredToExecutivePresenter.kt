package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import java.io.File
import javax.inject.Inject

// Shows the user the ID's sides that were scanned, with the scan status of each (0 is a good scan).
class ReferredToExecutivePresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: ReferredToExecutiveContract.View
) : BaseModulePresenter(view), ReferredToExecutiveContract.Presenter {

    var frontIdResult = 0
    var backIdResult = 0

    override fun init() {
        val front = repository.idFrontResult
        frontIdResult = front?.scanStatus ?: 0
        backIdResult = repository.idBackResult?.scanStatus ?: 0
        view.showResults(front?.chosenIdType ?: IdScan.IdType.ID)
    }

    fun getImageFile(idType: IdScan.IdType, step: IdScan.ScanStep): File =
        File(scanOf(step)?.idImagePath.orEmpty())

    private fun scanOf(step: IdScan.ScanStep): IdScanResult? =
        if (step == IdScan.ScanStep.BACK) repository.idBackResult else repository.idFrontResult

    override fun onDestroy() {
    }
}
