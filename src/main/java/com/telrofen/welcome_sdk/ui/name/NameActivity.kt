package com.telrofen.welcome_sdk.ui.name

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

// Takes the user's name; continue is enabled while one is typed, and NamePresenter sends and publishes it.
class NameActivity : BaseActivity(), NameContract.View {

    @Inject
    lateinit var presenter: NamePresenter

    override val screenName: ScreenName = ScreenName.VALIDATION
    override val module: Modules = Modules.NAME_CAPTURE

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(R.layout.onboard_sdk_activity_name)
        val input = findViewById<EditText>(R.id.nameInput)!!
        input.doAfterTextChanged { enableContinueButton(!it.isNullOrBlank()) }
        findViewById<View>(R.id.continueButton)!!.setOnClickListener { injected().submitName(input.text.toString()) }
    }

    // The component is built over the repository's when the name is first sent, as the tax id's screen fetches it.
    private fun injected(): NamePresenter {
        if (!this::presenter.isInitialized) {
            DaggerNameComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
                .namePresenterModule(NamePresenterModule(this))
                .build()
                .inject(this)
        }
        return presenter
    }

    override fun enableContinueButton(enabled: Boolean) {
        findViewById<View>(R.id.continueButton)!!.isEnabled = enabled
    }

    override fun safeOnDestroy() {
        if (this::presenter.isInitialized) {
            presenter.onDestroy()
        }
    }
}
