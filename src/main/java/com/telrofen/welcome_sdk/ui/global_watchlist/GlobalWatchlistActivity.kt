package com.telrofen.welcome_sdk.ui.global_watchlist

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

// Takes the user's name, birth year and country and checks them against the global watchlists.
class GlobalWatchlistActivity : BaseActivity(), GlobalWatchlistContract.View {

    // The repository's component is fetched when the form is first sent, as the tax id's screen fetches it.
    private val presenterHolder = lazy<GlobalWatchlistContract.Presenter> { GlobalWatchlistPresenter(this, repo) }
    private val presenter by presenterHolder

    override val screenName: ScreenName = ScreenName.VALIDATION
    override val module: Modules = Modules.WATCHLIST

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(R.layout.onboard_sdk_activity_global_watchlist)
        findViewById<View>(R.id.continueButton)!!.setOnClickListener {
            presenter.submitWatchlist(GlobalWatchlistModel(text(R.id.firstName), text(R.id.surname), text(R.id.birthYear), text(R.id.country)))
        }
    }

    private fun text(id: Int) = findViewById<EditText>(id)!!.text.toString()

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
