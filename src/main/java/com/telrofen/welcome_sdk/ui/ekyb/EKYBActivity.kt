package com.telrofen.welcome_sdk.ui.ekyb

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.views.IncodeFormItem
import kotlin.jvm.internal.Ref

// Takes the business's name, address and tax id; once every field is filled they are checked by the server.
class EKYBActivity : BaseActivity(), EKYBContract.View {

    // The repository's component is fetched when the form is first sent, as the tax id's screen fetches it.
    private val presenterHolder = lazy<EKYBContract.Presenter> { EKYBPresenter(this, repo) }
    private val presenter by presenterHolder

    override val screenName: ScreenName = ScreenName.VALIDATION
    override val module: Modules = Modules.EKYB

    private val fieldIds = intArrayOf(R.id.businessName, R.id.houseNumber, R.id.street, R.id.addressLine2, R.id.country,
        R.id.city, R.id.state, R.id.zipCode, R.id.taxId)

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(R.layout.onboard_sdk_activity_ekyb)
        findViewById<View>(R.id.continueButton)!!.setOnClickListener { onContinue() }
    }

    private fun onContinue() {
        val items = fieldIds.map { findViewById<IncodeFormItem>(it)!! }
        val allValid = Ref.BooleanRef().apply { element = true }
        items.forEach(EKYBValidateOrError(allValid))
        if (allValid.element) {
            val values = items.map { it.text.toString() }
            presenter.processFormFields(values[0], values[1], values[2], values[3], values[4], values[5], values[6],
                values[7], values[8])
        }
    }

    override fun hideForm() {
        findViewById<View>(R.id.form)!!.visibility = View.GONE
    }

    override fun showProcessing() {
        findViewById<View>(R.id.progress)!!.visibility = View.VISIBLE
    }

    override fun hideProcessing() {
        findViewById<View>(R.id.progress)!!.visibility = View.GONE
    }

    override fun showResult(success: Boolean) {
        val result = findViewById<TextView>(R.id.resultText)!!
        result.setText(if (success) R.string.onboard_sdk_checks_passed else R.string.onboard_sdk_checks_failed)
        result.visibility = View.VISIBLE
    }

    override fun safeOnDestroy() {
        if (presenterHolder.isInitialized()) {
            presenter.onDestroy()
        }
    }
}
