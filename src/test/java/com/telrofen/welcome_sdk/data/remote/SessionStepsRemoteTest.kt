package com.telrofen.welcome_sdk.data.remote

import android.app.Application
import android.util.Base64
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus
import com.telrofen.welcome_sdk.data.remote.beans.WorkflowModuleWrapper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionStepsRemoteTest : StandInRemote() {
    @Test
    fun stepsAddedToTheSessionComeBackInItsIdDataFlowAndResults() {
        val selfie = Base64.encodeToString(ByteArray(64) { it.toByte() }, Base64.NO_WRAP)
        assertFalse(remote.addCurp("t", "GOMA900101").blockingFirst().isSuccess)
        assertTrue(remote.addCurp("t", "GOMA900101MDFRRN09").blockingFirst().isSuccess)
        assertFalse(remote.addPhone("t", "12", true, false).blockingFirst().isSuccess)
        assertTrue(remote.addPhone("t", "+525512345678", true, false).blockingFirst().isSuccess)
        assertEquals("2/SELFIE", flow())
        assertFalse(remote.fetchFinishedStatus("t").blockingFirst().isCompleted)
        assertEquals(1.0, remote.addFace("t", selfie, mapOf("x" to 0.5f), false).blockingFirst().confidence, 0.0)
        assertTrue(remote.addQrCodeText("t", "member=Ana Ruiz;memberId=77;amount=12.5;reference=R-9").blockingFirst().isSuccess)
        assertTrue(remote.addDocumentId("t", "IDMEX123").blockingFirst().isSuccess)
        assertEquals("4/SHOW_RESULTS", flow())

        val ocr = remote.fetchOCRData("t", true).blockingFirst()
        assertEquals("1990-01-01", ocr.birthDate)
        assertEquals("F", ocr.gender)
        assertEquals("DF", ocr.addressFields.state)
        assertEquals(mapOf("secondId" to true, "documentNumber" to "IDMEX123"), ocr.extendedOcrJsonData)
        assertEquals(null, ResponseOCRData.ResponseAddressFields.dispatch(arrayOf(ocr.addressFields), 1, -1, 0))
        val summary = remote.fetchIdSummary("t").blockingFirst()
        assertEquals(1990, summary.frontResult!!.issueYear)
        assertTrue(summary.isBackIdRequired())
        assertEquals(false, ResponseIdSummary.dispatch(arrayOf(summary), -1179017969, 1179017969, 0))
        val medical = remote.approval("t").blockingFirst()
        assertEquals("Ana Ruiz" to "77", medical.member to medical.memberId)
        val payment = remote.fetchPaymentProofInfo("t").blockingFirst()
        assertEquals(12.5 to "R-9", payment.amount to payment.reference)

        assertEquals(true to 1.0, remote.compareFrontId("t", selfie).blockingFirst().let { it.isMatch to it.similarity })
        assertFalse(remote.compareBackId("t", "QUJD").blockingFirst().isMatch)
        assertTrue(remote.compareFrontIdOcr("t", "CURP GOMA900101MDFRRN09").blockingFirst().isSuccess)
        assertTrue(remote.fetchFinishedStatus("t").blockingFirst().isCompleted)
        assertEquals(ResultsStatus.OK, remote.fetchResults("t").blockingFirst().overallStatus)
        assertEquals(ResultsStatus.FAIL, remote.fetchResults("other").blockingFirst().overallStatus)
        val archive = remote.addNOM151Archive("t").blockingFirst()
        assertTrue(archive.archiveUrl!!.endsWith("nom151-" + archive.signature + ".xml"))
        // Each module's settings are read through ModuleConfiguration, whose key table is hidden.
        assertTrue(remote.fetchFlowConfiguration("fresh").blockingFirst().modules.isEmpty())
        assertTrue(runCatching { remote.fetchFlowConfiguration("t").blockingFirst() }.exceptionOrNull() is Error)
    }

    @Test
    fun consentsQueueAndLoginsAnswerFromWhatWasSent() {
        assertTrue(remote.addConsent("t", true, "consent-1").blockingFirst().isSuccess)
        assertFalse(remote.addUserConsent("t", "", "text", true).blockingFirst().isSuccess)
        assertTrue(remote.addUserConsent("t", "Terms", "text", true).blockingFirst().isSuccess)
        assertTrue(remote.addVoiceConsentFace("t", "ref", 0.9f, 0.8f).blockingGet().isSuccess)
        assertFalse(remote.addVoiceConsentFace("t", "ref", 0.9f, 0.2f).blockingGet().isSuccess)
        assertTrue(remote.bankAccountLogin("t", "acc", "ana", "pw").blockingFirst().isSuccess)
        assertFalse(remote.bankAccountLogin("t", "acc", "ana", "").blockingFirst().isSuccess)
        assertEquals(1, remote.addCustomerToInterviewQueue("t", "q").blockingFirst().position)
        assertEquals(2, remote.addCustomerToInterviewQueue("u", "q").blockingFirst().position)
        assertEquals(1, remote.addCustomerToInterviewQueue("u", "other").blockingFirst().position)
        val consent = remote.fetchConsent("t", "GDPR", "es", "biometric").blockingFirst()
        assertEquals("GDPR" to "es", consent.regulationType to consent.language)
        assertNotNull(consent.id)
        assertEquals("hola", remote.decrypt("t", "aG9sYQ==").blockingFirst().decryptedInfo)
        val key = JSONObject(remote.fetchPublicKeyE2EE("t").blockingGet().string()).getString("publicKey")
        assertTrue(Base64.decode(key, Base64.DEFAULT).size > 256)
        // The approval's and the feature list's JSON keys are hidden: the call is made, the mapping stops there.
        assertTrue(runCatching { remote.approve("t", "ref").blockingFirst() }.exceptionOrNull() is IndexOutOfBoundsException)
        assertTrue(runCatching { remote.fetchFeatureConfig("t").blockingFirst() }.exceptionOrNull() is IndexOutOfBoundsException)
        assertEquals(listOf("POST /customer/approve t", "GET /feature-config t"), server.requests.takeLast(2))
    }

    @Test
    fun callsBeforeASessionGoWithoutToken() {
        val flows = remote.fetchAllFlows("cust-1").blockingFirst().flows
        assertEquals(listOf("onboarding", "authentication"), flows.map { it.name })
        val flow = remote.fetchFlow("cust-1", flows[0].id!!).blockingFirst()
        assertEquals(flows[0].id, flow.id)
        assertEquals(listOf("MX-4.1", "MX-4.2"), remote.fetchWorkflows("MX", 4, 2, "key").blockingFirst().map { it.id })
        val auth = remote.fetchFaceAuth("bank").blockingFirst()
        assertTrue(auth.token!!.startsWith("face-auth-"))
        assertEquals(listOf("GET /flows", "GET /flow", "GET /workflows", "GET /face-auth"), server.requests)
    }

    private fun flow(): String {
        val node = remote.fetchWorkflowRootNode("t").blockingFirst()
        val module = ResponseWorkflowNode.resolveMember(arrayOf(node), 0, 0, 0) as WorkflowModuleWrapper
        return "${remote.fetchFlowIndexes("t").blockingFirst().indexes.size}/${module.getModuleName()}"
    }
}
