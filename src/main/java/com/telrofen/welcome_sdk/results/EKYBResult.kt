package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.data.remote.beans.EKYCResultCheck

/** The outcome of the business checks, with each check's result. */
class EKYBResult @JvmOverloads constructor(resultCode: ResultCode, val resultChecks: List<EKYCResultCheck>? = null) :
    BaseResult(resultCode)
