package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.ProgressState
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class BaseValidationPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val downloadProgressBus: PublishSubject<ProgressState>,
    private val idCaptureKitAndroidObservable: Observable<IdCaptureKitAndroid>,
    view: BaseValidationContract.View
) : BaseModulePresenter(view), BaseValidationContract.Presenter {

    override fun onDestroy() {
    }
}
