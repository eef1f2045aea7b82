package com.telrofen.welcome_sdk.results

/** The dynamic forms module's outcome: each question answered, with its answer. */
class DynamicFormsResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val data: List<DynamicFormQuestionnaireModel> = emptyList(),
) : BaseResult(resultCode, error)
