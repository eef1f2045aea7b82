package com.telrofen.welcome_sdk.ui.camera.qr_code

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.CameraActivity
import javax.inject.Inject

class QRCodeScanActivity : CameraActivity(), QRCodeScanContract.View {

    @Inject
    lateinit var qrCodeScanPresenter: QRCodeScanPresenter

    override val screenName: ScreenName = ScreenName.VALIDATION
    override val module: Modules = Modules.QR_SCAN

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        DaggerQRCodeScanComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .qRCodeScanPresenterModule(QRCodeScanPresenterModule(this))
            .build()
            .inject(this)
    }

    override fun safeOnDestroy() {
        qrCodeScanPresenter.onDestroy()
    }
}
