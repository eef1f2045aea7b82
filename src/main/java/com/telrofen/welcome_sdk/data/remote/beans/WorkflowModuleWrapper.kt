package com.telrofen.welcome_sdk.data.remote.beans

/** The module a workflow node runs, by its Modules name. */
class WorkflowModuleWrapper(private val moduleName: String?) {
    fun getModuleName(): String? = moduleName
}
