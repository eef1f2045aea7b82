package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

// Has the captured ID processed; after a failed scan the user sees the scanned sides (ReferredToExecutiveActivity)
// and the result is published when they leave that screen.
class ProcessIdActivity : BaseActivity(), ProcessIdContract.View {

    @Inject
    lateinit var mPresenter: ProcessIdPresenter

    override val screenName: ScreenName = ScreenName.VALIDATION
    override val module: Modules = Modules.PROCESS_ID

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(R.layout.onboard_sdk_activity_process_id)
        DaggerProcessIdComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .processIdPresenterModule(ProcessIdPresenterModule(this))
            .build()
            .inject(this)
        mPresenter.processId(false)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mPresenter.publishResult()
        }
    }

    override fun safeOnDestroy() {
        mPresenter.onDestroy()
    }
}
