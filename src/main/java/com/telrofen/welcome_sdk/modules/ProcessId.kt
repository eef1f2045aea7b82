package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.IdCategory

class ProcessId(val idCategory: IdCategory) : BaseModule(Modules.PROCESS_ID) {
    class Builder {
        private var idCategory = IdCategory.FIRST
        fun setIdCategory(value: IdCategory) = apply { idCategory = value }
        fun build() = ProcessId(idCategory)
    }
}
