package com.solralix.sdk.idnowonboarding.steps

import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solralix.sdk.idnowonboarding.model.config.IDNowOnboardingConfiguration
import com.solralix.sdk.idnowonboarding.steps.response.IDStepResponseCodes
import com.solralix.sdk.idnowsecurity.http.nodes.EnrollPath

/** A step screen: it reads the extras its controller put and ends with a step result code and the step. */
abstract class StepActivity : FragmentActivity() {
    val stepParams: EnrollPath by lazy { intent.getSerializableExtra("stepparams") as? EnrollPath ?: EnrollPath() }
    val configuration: IDNowOnboardingConfiguration? by lazy { intent.getSerializableExtra("configuration") as? IDNowOnboardingConfiguration }

    protected fun screen(title: String, vararg views: android.view.View): LinearLayout =
        LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@StepActivity).apply { text = title })
            views.forEach { addView(it) }
        }.also { setContentView(it) }

    protected fun button(label: String, onClick: () -> Unit) = Button(this).apply { text = label; setOnClickListener { onClick() } }

    fun finishStep(resultCode: Int) {
        setResult(resultCode, Intent().putExtra("stepparams", stepParams))
        finish()
    }

    fun finishStepOk() = finishStep(IDStepResponseCodes.STEP_RESULT_OK)
}
