package com.telrofen.welcome_sdk.ui.camera.qr_code

import com.google.android.gms.vision.barcode.BarcodeDetector
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

class QRCodeScanPresenter @Inject constructor(
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val barcodeDetector: BarcodeDetector,
    view: QRCodeScanContract.View
) : BaseModulePresenter(view), QRCodeScanContract.Presenter {

    override fun onDestroy() {
    }
}
