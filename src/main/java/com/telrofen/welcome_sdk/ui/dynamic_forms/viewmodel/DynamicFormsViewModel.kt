/*
 * Turns the dynamic form's screens into one flat sequence of question states and steps the user
 * through them one at a time. `buildFormStates` wraps every question in a container, and the first
 * container seeds the state flow. `onButtonClicked` formats the shown answer, submits it through
 * the repository on the IO dispatcher and stores it in `formAnswers`. It then either advances
 * `currentPage` or publishes a SUCCESS result with all answers and closes the screen.
 * `onUserCancelled` sends a cancellation result to the same `dynamicFormsBus`.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.extensions.asBoolean
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.CountryListProvider
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.results.DynamicFormQuestionnaireModel
import com.telrofen.welcome_sdk.results.DynamicFormsResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsContainerUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsScreenUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * The IO and Main dispatchers are constructor parameters, so callers can pass other dispatchers in
 * place of `Dispatchers.IO` and `Dispatchers.Main`.
 */
class DynamicFormsViewModel(
    private val application: Application,
    private val activityActionsHandler: ActivityActionsHandler,
    private val dynamicForms: DynamicForms,
    private val repo: IncodeWelcomeRepository,
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
    private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel() {

    /**
     * Read-only view of `mutableState`; its first value is the container for the first question.
     */
    val state: StateFlow<FormsContainerUiState>

    /**
     * Filled by `buildFormStates` during init, and indexed by `currentPage`.
     */
    private lateinit var allQuestions: List<FormsContainerUiState>
    private val mutableState: MutableStateFlow<FormsContainerUiState>
    /**
     * Holds the most recent submission error and is never reset; it is passed as `error` in the
     * final result even though the code there is SUCCESS.
     */
    private var lastError: Throwable? = null
    /**
     * Index into `allQuestions` of the question currently emitted on `state`.
     */
    private var currentPage = 0
    /**
     * Gets one entry per successful button handling, in page order, and becomes the result data.
     */
    private val formAnswers: MutableList<DynamicFormQuestionnaireModel>

    /**
     * `buildFormStates` must run first because `allQuestions.first()` reads the lateinit list;
     * with zero questions `first()` throws `NoSuchElementException`.
     */
    init {
        buildFormStates()
        mutableState = MutableStateFlow(allQuestions.first())
        state = mutableState
        formAnswers = mutableListOf<DynamicFormQuestionnaireModel>()
    }

    private fun buildFormStates() {
        // Screen boundaries are dropped, so screens with 2 and 3 questions give five containers
        // with indices 0 to 4.
        val allScreensQuestions = dynamicForms.screens.flatMap { it.questions }
        allQuestions = allScreensQuestions.mapIndexed { index, question ->
            val questionUi: FormsScreenUiState<*> = when (question.inputType) {
                DynamicForms.InputType.TEXT -> {
                    FormsTextInputUiState(
                        id = question.id,
                        questionText = question.question,
                        inputType = question.inputType,
                        textInputType = TextInputType.TEXT
                    )
                }
                // CPF questions reuse the text input state, with the TAX_ID keyboard type.
                DynamicForms.InputType.CPF -> {
                    FormsTextInputUiState(
                        id = question.id,
                        questionText = question.question,
                        inputType = question.inputType,
                        textInputType = TextInputType.TAX_ID
                    )
                }
                DynamicForms.InputType.NUMBER -> {
                    FormsTextInputUiState(
                        id = question.id,
                        questionText = question.question,
                        inputType = question.inputType,
                        textInputType = TextInputType.NUMBER
                    )
                }
                DynamicForms.InputType.EMAIL -> {
                    FormsTextInputUiState(
                        id = question.id,
                        questionText = question.question,
                        inputType = question.inputType,
                        textInputType = TextInputType.EMAIL
                    )
                }
                // Country and nationality questions share one selector state, and each such
                // question builds its own copy of the country list.
                DynamicForms.InputType.COUNTRY,
                DynamicForms.InputType.NATIONALITY -> {
                    FormsCountrySelectorUiState(
                        id = question.id,
                        questionText = question.question,
                        inputType = question.inputType,
                        allCountries = countryUiStates(),
                    )
                }
                DynamicForms.InputType.DATE -> {
                    FormsDateInputUiState(
                        id = question.id,
                        questionText = question.question,
                    )
                }
                DynamicForms.InputType.YESNO -> {
                    FormsYesNoUiState(
                        id = question.id,
                        questionText = question.question,
                    )
                }
                DynamicForms.InputType.PHONE -> {
                    FormsPhoneInputUiState(
                        id = question.id,
                        questionText = question.question,
                    )
                }

            }
            // wrap in a container that also tracks the last-question and loading state
            FormsContainerUiState(
                questionUiState = questionUi,
                isLastQuestion = index == allScreensQuestions.lastIndex,
            )
        }
    }

    /**
     * Maps each entry from `CountryListProvider` to a UI row holding its name, code and the value
     * of `countryIso()` as the flag.
     */
    private fun countryUiStates(): List<FormsCountrySelectorUiState.CountryUiState> {
        val locale = CountryListProvider.getCountryList(application.applicationContext)
        return locale.map { iso2 ->
            FormsCountrySelectorUiState.CountryUiState(
                name = iso2.name(),
                code = iso2.code(),
                flagEmoji = iso2.countryIso(),
            )
        }
    }

    @SuppressLint("CheckResult")
    fun onButtonClicked(state: FormsScreenUiState<*>) {
        // Loading is set on the main thread before the coroutine starts, so it stays visible while
        // the submission blocks.
        mutableState.value = mutableState.value.copy(isLoading = true)
        viewModelScope.launch(dispatcherIo) {
            val answer = formatAnswer(state)

            // `blockingGet` holds the IO coroutine until the submission finishes; `doOnError` logs
            // any error and keeps it in `lastError` first.
            repo.submitDynamicForm(
                state.id,
                answer,
            ).doOnError {
                Timber.w(it)
                lastError = it
            }.blockingGet()

            // The stored record takes its id, text and input type from the currently emitted
            // container, while the submit call above used the id of the state passed in.
            val uiState = mutableState.value.questionUiState
            formAnswers.add(
                DynamicFormQuestionnaireModel(
                    interviewId = repo.interviewId,
                    questionId = uiState.id,
                    questionText = uiState.questionText,
                    formInputType = uiState.formInputType,
                    answer = DynamicFormQuestionnaireModel.AnswerModel(
                        answerText = answer,
                    ),
                )
            )

            // State changes and the close action run on the main dispatcher.
            withContext(dispatcherMain) {
                // With three questions, the third click finds `currentPage` 2 equal to `lastIndex`
                // 2 and finishes; earlier clicks advance to the next page.
                if (currentPage == allQuestions.lastIndex) {
                    DynamicFormsResult(
                        resultCode = ResultCode.SUCCESS,
                        error = lastError,
                        data = formAnswers
                    ).also { publishResult(it) }
                    activityActionsHandler.closeScreenAction.invoke()
                } else {
                    // Emitting the next prebuilt container replaces the container that was marked
                    // as loading.
                    currentPage++
                    mutableState.value = allQuestions[currentPage]
                }
            }
        }
    }

    /**
     * Sends the result to the SDK's `dynamicFormsBus` through the base class helper.
     */
    private fun publishResult(result: DynamicFormsResult) {
        publishResult(IncodeWelcome.getInstance().dynamicFormsBus, result)
    }

    /**
     * Sends USER_CANCELLED straight to the bus with no answers and does not close the screen
     * itself.
     */
    fun onUserCancelled() {
        IncodeWelcome.getInstance().dynamicFormsBus.onNext(
            DynamicFormsResult(
                resultCode = ResultCode.USER_CANCELLED
            )
        )
    }

    /**
     * Country answers give the country code, or an empty string when none is chosen. Dates give
     * the string form of `time`, which is "null" when there is no answer. Text and phone answers
     * pass through unchanged and may be null. Yes/no answers give "true" or "false" via
     * `asBoolean`.
     */
    private fun formatAnswer(state: FormsScreenUiState<*>): String? {
        return when (state) {
            is FormsCountrySelectorUiState -> {
                state.answer?.code.orEmpty()
            }
            is FormsDateInputUiState -> {
                state.answer?.time.toString()
            }
            is FormsTextInputUiState -> {
                state.answer
            }
            is FormsPhoneInputUiState -> {
                state.answer
            }
            is FormsYesNoUiState -> {
                state.answer.asBoolean().toString()
            }
        }
    }
}
