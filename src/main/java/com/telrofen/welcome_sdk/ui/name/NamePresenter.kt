/*
 * Handles submission of a name: submitName disables the continue button, then either publishes a
 * success result at once in capture-only mode or uploads the name through the repository. The
 * upload runs on the io scheduler and its callbacks run on the main thread. Its outcome reaches a
 * listener that publishes a success or error NameResult to the SDK's name bus. Pending uploads are
 * tracked so onDestroy can cancel them.
 */
package com.telrofen.welcome_sdk.ui.name

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class NamePresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: NameContract.View
) : BaseModulePresenter(view), NameContract.Presenter {

    /**
     * Clearing on destroy cancels uploads still running, and the container stays reusable
     * afterwards.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.clear()
    }

    private fun uploadName(name: String, listener: IncodeWelcome.AddDataListener?) {
        disposables.add(
            repository.addName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view.enableContinueButton(true) }
                .subscribe({ response ->
                    if (listener != null && response.isSuccess) {
                        listener.onSuccess()
                    }
                }, { error ->
                    Timber.e(error)
                    listener?.onError(error)
                })
        )
    }

    override fun publishResult(result: NameResult) {
        publishResult(IncodeWelcome.getInstance().nameBus, result)
    }

    override fun submitName(name: String) {
        // Disabled first so repeated taps cannot start overlapping submissions.
        view.enableContinueButton(false)
        if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
            publishResult(NameResult(ResultCode.SUCCESS, name = name))
        } else {
            uploadName(name, object : IncodeWelcome.AddDataListener {

                override fun onError(error: Throwable) {
                    publishResult(NameResult(ResultCode.ERROR, error = error))
                }

                override fun onSuccess() {
                    publishResult(NameResult(ResultCode.SUCCESS, name = name))
                }
            })
        }

    }

}
