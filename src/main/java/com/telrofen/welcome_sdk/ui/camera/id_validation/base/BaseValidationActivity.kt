package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.startActivityChained
import com.telrofen.welcome_sdk.commons.utils.IntentUtils
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.CameraActivity
import javax.inject.Inject

// The ID and document capture screens' activity.
open class BaseValidationActivity : CameraActivity(), BaseValidationContract.View {

    @Inject
    lateinit var mBaseValidationPresenter: BaseValidationPresenter

    override val screenName: ScreenName = ScreenName.VALIDATION
    override val module: Modules = Modules.ID

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        DaggerBaseValidationComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .baseValidationPresenterModule(BaseValidationPresenterModule(this))
            .build()
            .inject(this)
    }

    override fun safeOnDestroy() {
        mBaseValidationPresenter.onDestroy()
    }

    companion object {
        // Opens the document's capture on the given screen (this one when none is given).
        @JvmStatic
        fun startDocumentValidation(
            context: Context,
            activityClass: Class<out BaseValidationActivity>?,
            documentType: DocumentType,
            extras: Bundle?
        ) {
            val intent = Intent(context, activityClass ?: BaseValidationActivity::class.java)
                .putExtra(IntentUtils.EXTRA_DOCUMENT_TYPE, documentType)
            extras?.let { intent.putExtras(it) }
            context.startActivityChained(intent)
        }
    }
}
