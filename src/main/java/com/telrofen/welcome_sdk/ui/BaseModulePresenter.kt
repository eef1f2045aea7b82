package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.FlowType
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.subjects.Subject

// A module screen's presenter: it publishes the module's result and closes the screen; in a workflow the
// server's next node is asked for first and handed on once the result is out.
abstract class BaseModulePresenter(protected val mView: BaseView) {

    fun <R : BaseResult> publishResult(bus: Subject<R>, result: R) {
        val welcome = IncodeWelcome.getInstance()
        when {
            result.resultCode == ResultCode.USER_CANCELLED || result.resultCode == ResultCode.EMULATOR_DETECTED ->
                publishResultAndCloseScreen(bus, result)
            welcome.flowType == FlowType.WORKFLOW -> welcome.processWorkflowNode { node ->
                publishResultAndCloseScreen(bus, result)
                welcome.nextWorkflowModuleBus.onNext(node)
            }
            else -> publishResultAndCloseScreen(bus, result)
        }
    }

    private fun <R : BaseResult> publishResultAndCloseScreen(bus: Subject<R>, result: R) {
        bus.onNext(result)
        mView.closeScreen()
    }
}
