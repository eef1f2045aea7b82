package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject

/** One node of the onboarding workflow sent by the server: the module to run and its settings. */
class ResponseWorkflowNode(
    private val module: WorkflowModuleWrapper,
    val configurations: WorkflowModuleConfiguration?
) {
    companion object {
        @JvmStatic
        fun resolveMember(args: Array<Any?>, key: Int, mask: Int, seed: Int): Any? = when (key + mask) {
            0 -> (args[0] as ResponseWorkflowNode).module
            else -> (args[0] as ResponseWorkflowNode).configurations
        }

        @JvmStatic
        fun fromJson(json: JSONObject) = ResponseWorkflowNode(
            WorkflowModuleWrapper(json.optString("moduleName").takeIf { it.isNotEmpty() }),
            json.optJSONObject("configurations")?.let { WorkflowModuleConfiguration(it) }
        )
    }
}
