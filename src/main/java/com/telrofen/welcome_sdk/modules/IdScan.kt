package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.IdCategory

class IdScan(
    val showIdTutorials: Boolean, val idType: IdType?, val streamFramesEnabled: Boolean, val autoCaptureTimeout: Int,
    val captureAttempts: Int, val idCategory: IdCategory, val scanStep: ScanStep? = null
) : BaseModule(Modules.ID) {

    enum class IdType { ID, PASSPORT }

    /** The side of the ID a capture is for; a module with none scans both. */
    enum class ScanStep { FRONT, BACK }

    class Builder {
        private var showIdTutorials = true
        private var idType: IdType? = null
        private var streamFramesEnabled = false
        private var autoCaptureTimeout = 0
        private var captureAttempts = 0
        private var idCategory = IdCategory.FIRST
        private var scanStep: ScanStep? = null
        fun setShowIdTutorials(value: Boolean) = apply { showIdTutorials = value }
        fun setIdType(value: IdType?) = apply { idType = value }
        fun setStreamFramesEnabled(value: Boolean) = apply { streamFramesEnabled = value }
        fun setAutoCaptureTimeout(value: Int) = apply { autoCaptureTimeout = value }
        fun setCaptureAttempts(value: Int) = apply { captureAttempts = value }
        fun setIdCategory(value: IdCategory) = apply { idCategory = value }
        fun setScanStep(value: ScanStep?) = apply { scanStep = value }
        fun build() = IdScan(showIdTutorials, idType, streamFramesEnabled, autoCaptureTimeout, captureAttempts, idCategory, scanStep)
    }
}
