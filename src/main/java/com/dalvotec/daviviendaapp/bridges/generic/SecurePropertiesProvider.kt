package com.dalvotec.daviviendaapp.bridges.generic

/** Names the generic bridge is registered and called with. */
object SecurePropertiesProvider {
    enum class CoreBridge(private val value: String) {
        GENERIC_MANAGER_NAME("CoreGenericManager");

        fun reveal(): String = value
    }

    enum class RequestMethods {
        GET, POST, PUT, DELETE;

        fun reveal(): String = name
    }
}
