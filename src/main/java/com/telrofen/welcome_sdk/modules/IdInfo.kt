package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.IdCategory

class IdInfo(val editableOcr: Boolean, val idCategory: IdCategory) : BaseModule(Modules.ID_OCR) {
    class Builder {
        private var editableOcr = false
        private var idCategory = IdCategory.FIRST
        fun setEditableOcr(value: Boolean) = apply { editableOcr = value }
        fun setIdCategory(value: IdCategory) = apply { idCategory = value }
        fun build() = IdInfo(editableOcr, idCategory)
    }
}
