package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.modules.BaseModule

/**
 * The modules of an onboarding flow, in the order they run. Building the flow checks each module's
 * place among the others and throws InvalidModuleOrderException when one is out of order.
 */
class FlowConfig private constructor(private val flowTag: String?, val allModules: List<BaseModule>) {

    fun getFlowTag(): String? = flowTag

    class Builder {
        private var flowTag: String? = null
        private val modules = mutableListOf<BaseModule>()
        fun setFlowTag(value: String?) = apply { flowTag = value }
        fun addModule(module: BaseModule) = apply { modules.add(module) }
        fun build(): FlowConfig {
            val order = modules.map { it.module }
            modules.forEach { it.verifyConfiguration(order) }
            return FlowConfig(flowTag, modules.toList())
        }
    }
}
