package com.telrofen.welcome_sdk.data.remote.beans

/** A document offered for signing: its name and where it can be read. */
data class Document(val name: String, val url: String) {
    companion object {
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, mask: Int, seed: Int): Any? = (args[0] as Document).url
    }
}
