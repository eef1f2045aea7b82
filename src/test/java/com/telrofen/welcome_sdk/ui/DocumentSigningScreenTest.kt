package com.telrofen.welcome_sdk.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.telrofen.server.OnboardingServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IncodeWelcomeInitProvider
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.beans.Document
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.aes.AESActivity
import com.telrofen.welcome_sdk.ui.aes.AESScreenState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DocumentSigningScreenTest {
    private lateinit var server: OnboardingServer

    @Before
    fun startSdk() {
        server = OnboardingServer(0).start()
        Constants.BASE_URL = server.url()
        Robolectric.setupContentProvider(IncodeWelcomeInitProvider::class.java)
    }

    @After
    fun stop() {
        server.stop()
    }

    // The list's answer stops at its hidden JSON keys, so the screen shows the failure and ends with an error.
    @Test
    fun screenFetchesTheSessionsDocumentsAndEndsWithTheErrorWhenTheListStops() {
        OnboardingLocalDataSource.setOnboardingToken("token-7")
        val results = mutableListOf<AESResult>()
        IncodeWelcome.getInstance().aesBus.subscribe { results += it }
        AESActivity.start(RuntimeEnvironment.getApplication())
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(AESActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("GET /documents/unsigned token-7"), server.requests)
        assertEquals(AESScreenState.FetchingUnsignedDocumentsFailed, activity.viewModel.uiState.value.aesScreenState)
        assertEquals(ResultCode.ERROR, results.single().resultCode)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fetchedDocumentsAreListedAndOpened() {
        OnboardingLocalDataSource.setOnboardingToken(null)
        val activity = Robolectric.buildActivity(AESActivity::class.java).setup().get()
        assertFalse(activity.binding.continueButton.isEnabled)
        activity.viewModel.updateScreenState(AESScreenState.FetchingUnsignedDocuments)
        activity.viewModel.handleResponseData(ResponseDocuments(listOf(Document("contract", "https://docs.example/contract.pdf"))))
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.documentsList.measure(0, 0)
        activity.binding.documentsList.layout(0, 0, 1000, 1000)
        assertEquals(AESScreenState.UnsignedDocumentsFetched, activity.viewModel.uiState.value.aesScreenState)
        assertTrue(activity.binding.continueButton.isEnabled)

        val item = activity.binding.documentsList.getChildAt(0)
        assertEquals(activity.getString(R.string.onboard_sdk_aes_documents_list_item_title, 1), item.findViewById<TextView>(R.id.title)!!.text.toString())
        item.findViewById<TextView>(R.id.view_document)!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://docs.example/contract.pdf", opened.dataString)
    }

    // The upload step's continue asks the server for the document's upload link with the session's token.
    @Test
    fun uploadStepAsksForTheUploadLink() {
        OnboardingLocalDataSource.setOnboardingToken("token-8")
        val activity = Robolectric.buildActivity(AESActivity::class.java).setup().get()
        val model = activity.viewModel
        fun waitFor(state: AESScreenState) {
            val deadline = System.currentTimeMillis() + 10_000
            while (model.uiState.value.aesScreenState != state && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(state, model.uiState.value.aesScreenState)
        }
        waitFor(AESScreenState.FetchingUnsignedDocumentsFailed)
        model.updateScreenState(AESScreenState.UploadDocument)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.binding.aesUploadLayout.root.isShown)

        activity.binding.aesUploadLayout.aesUploadContinueButton.performClick()
        waitFor(AESScreenState.GeneratingUploadLinkSuccess)
        assertEquals("GET /documents/upload-url token-8", server.requests.last())

        server.stop()
        activity.binding.aesUploadLayout.aesUploadContinueButton.performClick()
        waitFor(AESScreenState.GeneratingUploadLinkFailed)
    }
}
