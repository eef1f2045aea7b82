package com.telrofen.welcome_sdk.ui.dynamic_forms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.di.IncodeKoinComponent
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import org.koin.compose.KoinContext

// Hosts the dynamic forms module: one question after another, each answer sent as it is given.
class DynamicFormsActivity : ComponentActivity(), ActivityActionsHandler, IncodeKoinComponent {

    val dynamicForms: DynamicForms by lazy { form!! }

    lateinit var viewModel: DynamicFormsViewModel

    override val closeScreenAction: () -> Unit = { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored in a new process without start, the screen has no form to show: it closes.
        if (form == null) {
            finish()
            return
        }
        setContent { SafeOnCreateContent(this)() }
    }

    companion object {
        // The form the next screen shows, handed over by start.
        private var form: DynamicForms? = null

        @JvmStatic
        fun start(context: Context, dynamicForms: DynamicForms) {
            form = dynamicForms
            context.startActivity(Intent(context, DynamicFormsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

// The screen's content resolves its view models from the SDK's own Koin.
@Composable
internal fun SafeOnCreateContentInner(activity: DynamicFormsActivity) {
    KoinContext(activity.getKoin()) { DynamicFormsContent(activity)() }
}
