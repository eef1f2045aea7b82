package com.dalvotec.daviviendaapp.bridges.generic

/** Names the generic bridge is registered and called with (its module name is hidden, as every bridge's is). */
object SecurePropertiesProvider {
    enum class CoreBridge(private val value: String) {
        GENERIC_MANAGER_NAME("");

        fun reveal(): String = value
    }

    enum class RequestMethods {
        GET, POST, PUT, DELETE;

        fun reveal(): String = name
    }
}
