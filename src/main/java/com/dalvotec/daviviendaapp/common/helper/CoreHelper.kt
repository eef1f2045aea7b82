package com.dalvotec.daviviendaapp.common.helper

import com.zenrovan.vssh_android_core.VsshCoreManagerImp
import com.zenrovan.vssh_android_core.basecore.BaseResponse
import com.zenrovan.vssh_android_core.document.CoreDocument
import com.zenrovan.vssh_android_core.document.CoreDocumentImp
import com.zenrovan.vssh_android_core.generic.CoreGenericImp

/** Holds the bank core for the bridge modules: one facade for set-up and authentication, a new core per generic or document request. */
object CoreHelper {
    private val coreManager: VsshCoreManagerImp by lazy { VsshCoreManagerImp() }

    fun getCore(): VsshCoreManagerImp = coreManager

    fun getGenericInstance(): CoreGenericImp<BaseResponse> = CoreGenericImp()

    fun getCoreManagerIntanceDocuments(): CoreDocument = CoreDocumentImp()
}
