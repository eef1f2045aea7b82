package com.telrofen.welcome_sdk.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.composables.incode_ui.IncodeSnackbar

// The older screens' activity: each names its screen and module, builds itself in safeOnCreate
// and asks before the user leaves its module.
abstract class BaseActivity : AppCompatActivity(), BaseView {

    abstract val screenName: ScreenName
    abstract val module: Modules

    override val screenHeight: Int
        get() = resources.displayMetrics.heightPixels
    override val screenWidth: Int
        get() = resources.displayMetrics.widthPixels
    override val screenDensity: Float
        get() = resources.displayMetrics.density
    override val context: Context
        get() = this

    protected val repo: IncodeWelcomeRepository
        get() = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        safeOnCreate(savedInstanceState)
    }

    protected open fun safeOnCreate(savedInstanceState: Bundle?) {
    }

    override fun onDestroy() {
        safeOnDestroy()
        super.onDestroy()
    }

    protected open fun safeOnDestroy() {
    }

    // Asks whether to leave the module; onExit runs when the user confirms.
    fun handleExit(onExit: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setTitle(R.string.onboard_sdk_exit_dialog_title)
            .setMessage(R.string.onboard_sdk_exit_dialog_message)
            .setPositiveButton(R.string.onboard_sdk_exit_dialog_button_positive, onExit)
            .setNegativeButton(R.string.onboard_sdk_exit_dialog_button_negative, null)
            .show()
    }

    // Opens another of the SDK's screens, which then knows it was chained from this one (isChained).
    fun startActivityChained(intent: Intent) {
        startActivity(intent.putExtra(EXTRA_CHAINED, true))
    }

    fun isChained(): Boolean = intent.getBooleanExtra(EXTRA_CHAINED, false)

    override fun closeScreen() {
        finish()
    }

    override fun showNoNetworkMessage() {
        showNoNetworkMessage(NoNetworkSnackbarRetryAction)
    }

    // Shows the no network snackbar at the bottom of the screen until its action is tapped.
    override fun showNoNetworkMessage(retryAction: (() -> Unit)?) {
        val snackbar = ComposeView(this)
        snackbar.setContent {
            IncodeSnackbar(getString(R.string.onboard_sdk_no_network_snackbar_action_text), {
                (snackbar.parent as ViewGroup).removeView(snackbar)
                retryAction?.invoke()
            }, getString(R.string.onboard_sdk_no_network_snackbar_content_text))
        }
        addContentView(
            snackbar,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        )
    }

    private companion object {
        const val EXTRA_CHAINED = "chained"
    }
}
