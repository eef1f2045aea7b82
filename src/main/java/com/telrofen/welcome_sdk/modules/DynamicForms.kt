package com.telrofen.welcome_sdk.modules

class DynamicForms(val screens: List<Screen>) : BaseModule(Modules.DYNAMIC_FORMS) {

    enum class InputType { TEXT, CPF, NUMBER, EMAIL, COUNTRY, NATIONALITY, DATE, YESNO, PHONE }

    class Question(val id: String, val question: String, val inputType: InputType)

    class Screen(val questions: List<Question>)

    class Builder {
        private val screens = mutableListOf<Screen>()
        fun addScreens(value: List<Screen>) = apply { screens.addAll(value) }
        fun build() = DynamicForms(screens.toList())
    }
}
