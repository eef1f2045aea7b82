package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.modules.DynamicForms

/** One question of a dynamic form, as the user answered it in an interview. */
data class DynamicFormQuestionnaireModel(
    val interviewId: String?,
    val questionId: String,
    val questionText: String,
    val formInputType: DynamicForms.InputType,
    val answer: AnswerModel,
) {
    data class AnswerModel(val answerText: String?)
}
