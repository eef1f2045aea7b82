package com.telrofen.welcome_sdk.data.remote

import android.app.Application
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode
import com.telrofen.welcome_sdk.data.remote.beans.WorkflowModuleWrapper
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.ImageType
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The onboarding steps' and the video conference's calls through RemoteDataSource against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingServerCallsTest : StandInRemote() {
    @Test
    fun resumedSessionRunsItsWorkflowAndChecks() {
        val start = remote.resumeOnboarding("interview-1", "external-1", null).blockingGet()
        val token = start.token!!
        val modules = (1..5).map {
            (ResponseWorkflowNode.resolveMember(arrayOf(remote.obtainWorkflowNode(token).blockingFirst()), 0, 0, 0)
                as WorkflowModuleWrapper).getModuleName()
        }
        assertEquals(listOf("PHONE", "ID", "SELFIE", "FACE_MATCH", null), modules)

        val face = remote.processFace(token, FaceMatch.MatchType.ID_SELFIE, true).blockingGet()
        assertTrue(face.identityId.startsWith("identity-"))
        assertTrue(remote.validateRfc(token, "GODE561231GR8").blockingGet().isValid())
        assertTrue(remote.uploadId(token, null, true).blockingFirst().isSuccess)
        assertTrue(remote.requestManualIdCheck(token, true).blockingFirst().isSuccess)
        assertTrue(remote.processLaborHistory(token, "employee").blockingFirst().isSuccess)
        assertTrue(remote.submitValue(token, "value").blockingGet().isSuccess)
        assertEquals("Calle 1, CDMX", remote.sendGeolocation(token, 19.4, -99.1, "MX", null, "CDMX", null, "Calle 1",
            null, null, "06000", "Calle 1, CDMX").blockingFirst().getServerResponse())
        assertTrue(remote.getVideoSelfieQuestions(token, 0, false).blockingFirst().questions.isEmpty())
        server.sessionByToken[token] = JSONObject().put("curp", "GODE561231HDFRRN09")
        assertTrue(remote.processGovernmentValidation(token).blockingFirst().isValid)
        assertTrue(remote.sendEvent(token, InterviewEvent("SCREEN_OPENED", "ID", "IdScan", mapOf("attempt" to 1)))
            .blockingFirst().id.startsWith("event-"))
        assertEquals(listOf("POST /onboarding/start", "GET /workflow/node $token", "POST /face/process $token",
            "POST /rfc/validate $token", "POST /id/process $token", "POST /id/manual-check $token", "POST /labor-history/process $token",
            "POST /form/value $token", "POST /geolocation $token", "POST /video-selfie/questions $token",
            "POST /government-validation/process $token", "POST /events $token"), server.requests.distinct())
        // The session is finished once.
        assertTrue(remote.finishOnboarding(token).blockingFirst().isSuccess)
        assertFalse(remote.finishOnboarding(token).blockingFirst().isSuccess)
    }

    @Test
    fun filesGoWhereTheServerSays() {
        val video = File.createTempFile("selfie", ".mp4").apply { writeText("video frames") }
        val url = remote.generateVideoSelfieUrl("token-1").blockingFirst().url
        assertEquals("{\"received\":12}", remote.uploadVideo(url, video).blockingGet().string())
        assertEquals("video frames", server.uploads[url.removePrefix(server.url().dropLast(1))])

        assertTrue(remote.getExternalScreenshotUploadUrl("token-1", "shot.jpg").blockingFirst().url.endsWith("/upload/screenshots/shot.jpg"))
        remote.uploadScreenshot("shot.jpg", video).blockingFirst()
        assertEquals("video frames", server.uploads["/upload/screenshots/shot.jpg"])

        val signature = File.createTempFile("signature", ".png").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        val progress = mutableListOf<Long>()
        assertTrue(remote.sendSignature("token-1", signature) { written, _ -> progress += written }.blockingFirst().isSuccess)
        assertEquals(300L, progress.last())
        assertTrue(remote.sendZoomedFrame("token-1", "frame-data", "1920x1080").blockingFirst().isSuccess)
        // Made without the session token: both uploads.
        assertTrue(server.requests.filter { it.startsWith("PUT") }.none { it.endsWith("token-1") })
    }

    // The ID capture's and the document scans' uploads: an ID side with no image is not classified; a scanned
    // address statement can then be processed, and the ID's front comes back among the session's images.
    @Test
    fun scansAreClassifiedAndKept() {
        val side = File.createTempFile("front", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val empty = File.createTempFile("none", ".jpg")
        assertTrue(remote.uploadIdScan("token-1", UploadIdScanRequest(side, IdCategory.FIRST, "AUTOMATIC", 1)).blockingFirst().classification)
        val refused = remote.uploadIdScan("token-1", UploadIdScanRequest(empty, IdCategory.FIRST, "MANUAL", 2)).blockingFirst()
        assertEquals(false to "NO_IMAGE_ATTEMPT_2", refused.classification to refused.failReason)
        assertFalse(remote.processAddressStatement("token-1").blockingFirst().isSuccess)
        assertTrue(remote.sendDocumentScan("token-1", DocumentType.ADDRESS_STATEMENT, side, null, { _, _ -> }, 0).blockingFirst().isSuccess)
        assertTrue(remote.processAddressStatement("token-1").blockingFirst().isSuccess)
        val images = remote.getImages("token-1", arrayOf(ImageType.FRONT_ID, ImageType.BACK_ID), false).blockingFirst()
        assertEquals("AQID" to null, images.getImage(ImageType.FRONT_ID) to images.getImage(ImageType.BACK_ID))
        assertEquals("POST /id/scan token-1", server.requests[0])
    }

    @Test
    fun videoConferenceAndFaceLogin() {
        val code = remote.generateInterviewCode("token-1").blockingFirst().code
        assertTrue(remote.verifyInterviewCode("token-1", code).blockingFirst().isSuccess)
        assertTrue(remote.startRecording("token-1", "shot-1", "archive-1", "opentok-1").blockingGet().isSuccess)
        assertTrue(remote.stopRecording("token-1", "archive-1").blockingGet().isSuccess)
        assertFalse(remote.setQueueTimeout("token-1").blockingFirst().isSuccess)
        remote.addCustomerToInterviewQueue("token-1", "queue-1").blockingFirst()
        assertTrue(remote.setQueueTimeout("token-1").blockingFirst().isSuccess)

        val oneToN = remote.loginFaceOneToN(null, "selfie-1", mapOf("liveness" to 0.9f), true, "external-1", 1L).blockingGet()
        assertTrue(oneToN.isSuccess)
        assertEquals("customer-9", remote.loginFaceOneToOne("customer-9", "face-1", null, null, false, null, 4L).blockingGet().customerUUID)
        val template = remote.getFaceTemplate("customer-9", "", "a", "b").blockingFirst()
        assertEquals("FIRST_VISIT", ResponseFaceTemplate.dispatch(arrayOf(template), 0, 0, 0))
    }
}
