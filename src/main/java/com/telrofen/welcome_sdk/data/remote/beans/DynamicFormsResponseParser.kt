package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.DynamicForms
import org.json.JSONArray

/** Reads the screens of a dynamic form: each screen's questions with their id, text and input type. */
object DynamicFormsResponseParser {
    @JvmStatic
    fun parse(screens: JSONArray): List<DynamicForms.Screen> = (0 until screens.length()).map { index ->
        val questions = screens.getJSONObject(index).optJSONArray("questions") ?: JSONArray()
        DynamicForms.Screen((0 until questions.length()).map {
            val question = questions.getJSONObject(it)
            DynamicForms.Question(
                question.optString("id"), question.optString("question"),
                DynamicForms.InputType.values().firstOrNull { type -> type.name.equals(question.optString("inputType"), true) }
                    ?: DynamicForms.InputType.TEXT
            )
        })
    }
}
