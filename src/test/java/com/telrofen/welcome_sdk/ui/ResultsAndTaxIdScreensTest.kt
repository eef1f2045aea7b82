package com.telrofen.welcome_sdk.ui

import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.results.fragments.FacialRecognitionResultsFragment
import com.telrofen.welcome_sdk.ui.results.fragments.GovernmentValidationResultsFragment
import com.telrofen.welcome_sdk.ui.tax_id_validation.EnterTaxIdFragment
import com.telrofen.welcome_sdk.ui.tax_id_validation.ValidatingTaxIdFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResultsAndTaxIdScreensTest {

    class TaxIdHost : FragmentActivity(), EnterTaxIdFragment.Listener {
        val entered = mutableListOf<String>()
        override fun onEnterTaxIdContinueClicked(taxId: String) {
            entered += taxId
        }
    }

    private val host = Robolectric.buildActivity(TaxIdHost::class.java).setup().get()

    private fun show(fragment: Fragment) =
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

    @Test
    fun enteredTaxIdGoesToTheHostOnceTyped() {
        val fragment = EnterTaxIdFragment.newInstance()
        show(fragment)
        val button = fragment.requireView().findViewById<Button>(R.id.continueButton)!!
        assertFalse(button.isEnabled)
        fragment.requireView().findViewById<EditText>(R.id.taxIdInput)!!.setText("GODE561231GR8 ")
        assertTrue(button.isEnabled)
        button.performClick()
        assertEquals(listOf("GODE561231GR8 "), host.entered)
    }

    @Test
    fun validatingTaxIdShowsTheVerdict() {
        val fragment = ValidatingTaxIdFragment.newInstance()
        show(fragment)
        fragment.updateUiState(false)
        val text = fragment.requireView().findViewById<android.widget.TextView>(R.id.statusText)!!.text.toString()
        assertEquals(host.getString(R.string.onboard_sdk_tax_id_not_verified), text)
        assertEquals(R.drawable.onboard_sdk_ic_failure, shadowOf(fragment.requireView().findViewById<android.widget.ImageView>(R.id.statusIcon)!!.drawable).createdFromResId)
    }

    // Both results screens inflate a property row, whose index format is hidden.
    @Test
    fun resultsScreensStopAtThePropertyRowsHiddenIndexFormat() {
        for (fragment in listOf(FacialRecognitionResultsFragment.newInstance(null, null, null), GovernmentValidationResultsFragment.newInstance(null, null))) {
            val error = assertThrows(RuntimeException::class.java) { show(fragment) }
            assertTrue(generateSequence<Throwable>(error) { it.cause }.any { e -> e.stackTrace.any { it.methodName == "setIndex" } })
        }
    }
}
