/*
 * Shared ViewModel base that sends a module's result to a caller-supplied Subject and marks the
 * module processed. publishResult picks the path from the result code and flow type. In workflow
 * flows it first asks the SDK for the next node, then publishes and forwards that node on
 * nextWorkflowModuleBus. Tests can replace the SDK singleton through iwTestInstance.
 */
package com.telrofen.welcome_sdk.ui

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.FlowType
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.subjects.Subject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@StabilityInferred(parameters = 0)
abstract class BaseViewModel : ViewModel() {

    /**
     * When set, used instead of IncodeWelcome.getInstance() for every SDK call here.
     */
    private var testInstance: IncodeWelcome? = null

    /**
     * Starts false and becomes true after a publish; nothing here resets it.
     */
    private val moduleProcessed = MutableStateFlow(false)
    private val moduleResultProcessedFlow: StateFlow<Boolean> = moduleProcessed

    @VisibleForTesting
    var iwTestInstance: IncodeWelcome?
        get() {
            return testInstance
        }
        set(incodeWelcome) {
            testInstance = incodeWelcome
        }

    fun <R : BaseResult> publishResult(resultSubject: Subject<R>, result: R) {
        when (result.resultCode) {
            // Cancelled or emulator-detected results are published without asking the workflow for the next node
            ResultCode.USER_CANCELLED,
            ResultCode.EMULATOR_DETECTED -> publishResultAndCloseScreen(resultSubject, result)
            else -> {
                // Workflow flows publish only once processWorkflowNode returns a node; other flow
                // types publish at once.
                when (requireWelcome().flowType) {
                    FlowType.WORKFLOW -> handleWorkflowNode { workflowNode ->
                        publishResultAndCloseScreen(resultSubject, result)
                        // Runs after the result is emitted, so subscribers see it before the next
                        // module is requested.
                        requireWelcome().nextWorkflowModuleBus.onNext(workflowNode)
                    }
                    else -> publishResultAndCloseScreen(resultSubject, result)
                }
            }
        }
    }

    private fun requireWelcome(): IncodeWelcome {
        return testInstance ?: IncodeWelcome.getInstance()
    }

    private fun handleWorkflowNode(call: (ResponseWorkflowNode) -> Unit) {
        requireWelcome().processWorkflowNode { node ->
            invokeNodeCallback(call, node)
        }
    }

    private fun invokeNodeCallback(call: (ResponseWorkflowNode) -> Unit, node: ResponseWorkflowNode) {
        call.invoke(node)
    }

    /**
     * Only emits the result and raises the processed flag; no screen is closed here.
     */
    private fun <R : BaseResult> publishResultAndCloseScreen(resultSubject: Subject<R>, result: R) {
        resultSubject.onNext(result)
        // Repeated publishes keep the flag true, and StateFlow does not re-emit an equal value.
        moduleProcessed.update { value ->
            true
        }
    }

    fun getModuleResultProcessedState(): StateFlow<Boolean> = moduleResultProcessedFlow
}
