package com.dalvotec.daviviendaapp.bridges.solralix

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.widget.EditText
import android.widget.LinearLayout
import com.facebook.react.bridge.ReactApplicationContext
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.solralix.sdk.idnowonboarding.enrollresult.IDNowEnrollmentResult
import com.solralix.sdk.idnowonboarding.model.config.IDNowOnboardingConfiguration
import com.solralix.sdk.idnowonboarding.onboarding.StartIdNowOnboarding
import com.solralix.sdk.idnowonboarding.onboarding.StepLauncherActivity
import com.solralix.sdk.idnowonboarding.steps.onboardingsteps.dni.activity.ValidateDniActivity
import com.solralix.sdk.idnowonboarding.steps.onboardingsteps.face.activity.IdMatchEnrollFaceActivity
import com.solralix.sdk.idnowonboarding.steps.onboardingsteps.face.activity.IdMatchFaceActivity
import com.solralix.sdk.idnowonboarding.steps.onboardingsteps.face.getface.controllers.IDGetFaceController
import com.solralix.sdk.idnowonboarding.steps.onboardingsteps.validateotp.activity.ValidateOtpActivity
import com.solralix.sdk.idnowonboarding.steps.response.IDStepResponseCodes
import com.solralix.sdk.idnowsecurity.api.IDSecurityApiImpl
import com.solralix.sdk.idnowsecurity.http.nodes.EnrollPath
import com.solralix.sdk.idnowsecurity.http.nodes.KeyValue
import com.solralix.sdk.idnowsecurity.http.request.CommonParamsRequest
import com.solralix.sdk.idnowsecurity.http.request.CommonUserDataRequest
import com.solralix.sdk.idnowsecurity.http.response.FinishEnrollmentResponse
import com.solralix.sdk.idnowsecurity.http.response.InitEnrollmentResponse
import com.solralix.sdk.idnowsecurity.security.notifications.IDTransactionPersistence
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.KeyAgreement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IDNowSecuritySuiteTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val api = IDSecurityApiImpl()
    private val params = CommonParamsRequest().apply { channel = "APP"; appId = "app1"; forwaredIp = "10.0.0.1"; userAgent = "agent" }
    private val user = CommonUserDataRequest().apply { userId = "u1"; userType = "CC"; enterpriseCode = "E1" }

    /** Job 1 from the host: the module loads its native library under a hidden name, so creating it stops there. */
    @Test
    fun hostCreatingTheModuleStopsAtTheHiddenNativeLibrary() {
        val reactContext = ReactApplicationContext(context)
        assertThrows(UnsatisfiedLinkError::class.java) { IDNowSecuritySuite(reactContext) }
    }

    /** Job 1: the requests the module answers with, as JSON. */
    @Test
    fun requestsCarryTheCallersDataAndTheDevice() {
        val init = JsonParser.parseString(Gson().toJson(api.generateInitEnrollmentRequest(activity, activity, params, user, null, null, "Ana", "Gil", null).initEnrollmentRequest)).asJsonObject
        assertEquals("app1", init.getAsJsonObject("commonParamsRequest").get("appId").asString)
        assertEquals("E1", init.getAsJsonObject("commonUserDataRequest").get("enterpriseCode").asString)
        assertEquals("Gil", init.get("userLastName").asString)
        val uuid = init.get("uuidDevice").asString
        KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(Base64.decode(init.get("publicKey").asString, Base64.DEFAULT)))

        val commit = api.generateCommitGenericStepRequest(activity, activity, params, user, arrayListOf(KeyValue("k", "v")), "tid-7").commitGenericStepRequest
        assertEquals(listOf("tid-7", uuid, "v"), listOf(commit.pathId, commit.uuidDevice, commit.transactionData[0].value))
        val path = api.generateGetRegisterPathRequest(activity, activity, params, user, "client", "trans", null).registerPathRequest
        assertEquals(listOf("client", "trans"), listOf(path.segment, path.typeEnrollment))
        assertEquals("STEP", api.generateOmmittingEnrollStepRequest(activity, activity, params, user, "STEP").ommitingEnrollRequest.enrollStepToOmmit)
        assertEquals(uuid, api.generateUpdateNotificationIdRequest(activity, activity, "n1").uuidDevice)
        assertEquals(uuid, api.generateDeviceStatusRequest(activity, activity, params, user, null).deviceStatusRequest.uuidDevice)
        assertEquals(uuid, api.generateFinishEnrollmentRequest(activity, activity, params, user, null).finishEnrollmentRequest.uuidDevice)
        assertEquals(uuid, api.getDeviceUUID(activity, activity))
    }

    /** Jobs 1 and 5: the server's keys give the ECDH secrets that are stored; a bad or missing key stores none. */
    @Test
    fun answersStoreTheSharedSecrets() {
        val devicePublic = Base64.decode(api.generateInitEnrollmentRequest(activity, activity, params, user, null, null, "A", "B", null).initEnrollmentRequest.publicKey, Base64.DEFAULT)
        val server = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val expected = Base64.encodeToString(KeyAgreement.getInstance("ECDH").apply {
            init(server.private); doPhase(KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(devicePublic)), true)
        }.generateSecret(), Base64.DEFAULT).take(32)
        val serverKey = Base64.encodeToString(server.public.encoded, Base64.DEFAULT)

        val init = api.processInitEnrollmentResponse(activity, activity, InitEnrollmentResponse().apply { code = "00"; serverEnrollmentKey = serverKey })
        assertTrue(init.secretStored)
        val stored = context.getSharedPreferences("idnow_common_storage", Context.MODE_PRIVATE)
        assertEquals(expected, stored.getString("shs_sign", null))

        val finish = api.processFinishEnrollmentResponse(activity, activity, FinishEnrollmentResponse().apply { code = "01"; seed = "s1"; serverEnrollmentKey2 = "not a key" })
        assertEquals("01", finish.code)
        assertFalse(finish.secretStored)
        assertNull(stored.getString("shs_push", null))
        assertEquals("s1", stored.getString("seed", null))
        assertFalse(api.processInitEnrollmentResponse(activity, activity, InitEnrollmentResponse()).secretStored)
    }

    /** Job 2: a readable push message is kept and listed; an unreadable one is not. */
    @Test
    fun pushMessagesAreKeptAsTransactions() {
        assertTrue(api.getMessage(activity, activity, """{"uuidTrx":"t1","typeAuth":"push"}""").success)
        assertFalse(api.getMessage(activity, activity, "{broken").success)
        val transactions = IDTransactionPersistence().getTransactionsJson(activity)
        assertEquals(1, transactions.size())
        assertEquals("t1", transactions[0].asJsonObject.get("uuidTrx").asString)
    }

    /** Jobs 3 and 4: given the application context and the launching activity, the onboarding and the face capture start from the activity. */
    @Test
    fun startersLaunchFromTheActivityWhenGivenTheApplicationContext() {
        StartIdNowOnboarding.Builder(context, activity).config(IDNowOnboardingConfiguration()).Build().Start()
        val onboarding = shadowOf(activity).nextStartedActivityForResult
        assertEquals(listOf(StepLauncherActivity::class.java.name, IDStepResponseCodes.START_ONBOARDING_REQUEST), listOf(onboarding.intent.component!!.className, onboarding.requestCode))
        IDGetFaceController.Builder(context, activity).Build().Start()
        val face = shadowOf(activity).nextStartedActivityForResult
        assertEquals(listOf(IdMatchFaceActivity::class.java.name, IDStepResponseCodes.STEP_REQUEST), listOf(face.intent.component!!.className, face.requestCode))
    }

    /** Job 3: the onboarding runs DNI, face match, face enrollment and OTP in turn and ends with 3000 and the steps taken. */
    @Test
    fun onboardingRunsItsStepsAndEndsWithTheEnrollment() {
        val launcher = runOnboarding()
        assertEquals(IDStepResponseCodes.STEP_RESULT_FINISH_SUCCESS, shadowOf(launcher).resultCode)
        val result = shadowOf(launcher).resultIntent.getSerializableExtra("") as IDNowEnrollmentResult
        assertEquals(listOf("analizeDni", "matchFaceZoom", "matchEnrollFaceZoom", "validateOtp"), result.enrollMap.stepTrail.map { it.stepKind })
    }

    /** Starts the onboarding and has each step end well; the OTP step hands back its code as ValidateOtpActivity does. */
    private fun runOnboarding(): StepLauncherActivity {
        StartIdNowOnboarding.Builder(activity, activity).config(IDNowOnboardingConfiguration().apply { enrollType = "E" }).Build().Start()
        val start = shadowOf(activity).nextStartedActivityForResult
        assertEquals(IDStepResponseCodes.START_ONBOARDING_REQUEST, start.requestCode)
        val launcher = Robolectric.buildActivity(StepLauncherActivity::class.java, start.intent).setup().get()
        val otp = EnrollPath("validateOtp").apply { metadata.add(KeyValue("otp", "123456")) }
        for (step in listOf(ValidateDniActivity::class.java, IdMatchFaceActivity::class.java, IdMatchEnrollFaceActivity::class.java, ValidateOtpActivity::class.java)) {
            val started = shadowOf(launcher).nextStartedActivityForResult
            assertEquals(step.name, started.intent.component!!.className)
            shadowOf(launcher).receiveResult(started.intent, IDStepResponseCodes.STEP_RESULT_OK,
                if (step == ValidateOtpActivity::class.java) Intent().putExtra("stepparams", otp) else Intent())
        }
        return launcher
    }

    /** Job 3: after the DNI the face match runs; the face SDK refuses its licence, so the onboarding ends with 170054. */
    @Test
    fun onboardingFaceMatchStopsAtTheLicence() {
        val launcher = Robolectric.buildActivity(StepLauncherActivity::class.java).setup().get()
        shadowOf(launcher).receiveResult(shadowOf(launcher).nextStartedActivityForResult.intent, IDStepResponseCodes.STEP_RESULT_OK, Intent())
        val match = shadowOf(launcher).nextStartedActivityForResult.intent
        assertEquals("matchFaceZoom", (match.getSerializableExtra("stepparams") as EnrollPath).stepKind)
        val face = Robolectric.buildActivity(IdMatchFaceActivity::class.java, match).setup().get()
        assertEquals(IDStepResponseCodes.STEP_RESULT_GENERAL_ERROR, shadowOf(face).resultCode)
        shadowOf(launcher).receiveResult(match, shadowOf(face).resultCode, shadowOf(face).resultIntent)
        assertEquals(IDStepResponseCodes.STEP_RESULT_GENERAL_ERROR, shadowOf(launcher).resultCode)
    }

    /**
     * The onboarding launcher's result back in the module, handed on by the host: a result that comes before any call
     * stored a callback is passed over and the module keeps listening; the onboarding's result makes the module stop
     * listening, then the enrollment is read and put in JSON and the answer's callback is looked up through a hidden
     * class name, where it stops, the callback not yet called. The module is made with Unsafe.allocateInstance because
     * its constructor loads a native library under a hidden name and fails; its context is set by reflection instead.
     */
    @Test
    fun enrollmentResultStopsAtTheHiddenCallbackLookup() {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val module = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, IDNowSecuritySuite::class.java) as IDNowSecuritySuite
        val reactContext = ReactApplicationContext(context)
        com.facebook.react.bridge.ReactContextBaseJavaModule::class.java.getDeclaredField("reactApplicationContext")
            .apply { isAccessible = true }.set(module, reactContext)
        reactContext.addActivityEventListener(module)
        IDNowSecuritySuite::class.java.getDeclaredField("idnowCallback").apply { isAccessible = true }.set(null, null)
        val request = IDStepResponseCodes.START_ONBOARDING_REQUEST
        reactContext.onActivityResult(activity, request, Activity.RESULT_CANCELED, null)
        val answers = mutableListOf<Array<out Any?>>()
        IDNowSecuritySuite.idnowCallback = com.facebook.react.bridge.Callback { args -> answers.add(args) }
        val launcher = shadowOf(runOnboarding())
        val stop = assertThrows(ClassNotFoundException::class.java) {
            reactContext.onActivityResult(activity, request, launcher.resultCode, launcher.resultIntent)
        }
        val at = stop.stackTrace.indexOfFirst { it.className == IDNowSecuritySuite::class.java.name }
        assertEquals(listOf("forName", "onActivityResult"), listOf(stop.stackTrace[at - 1].methodName, stop.stackTrace[at].methodName))
        assertTrue(answers.isEmpty())
        // No longer listening: the same result reaches the module no more.
        reactContext.onActivityResult(activity, request, launcher.resultCode, launcher.resultIntent)
        // Without the enrollment's extra the read fails before the look-up.
        assertThrows(NullPointerException::class.java) { module.onActivityResult(activity, request, IDStepResponseCodes.STEP_RESULT_FINISH_SUCCESS, Intent()) }
    }

    /** Job 3: a launcher recreated (as on rotation) while the face match is open keeps the DNI step ended before it. */
    @Test
    fun recreatedLauncherKeepsTheStepsEndedBefore() {
        val start = Intent(context, StepLauncherActivity::class.java).putExtra("configuration", IDNowOnboardingConfiguration())
        val controller = Robolectric.buildActivity(StepLauncherActivity::class.java, start).setup()
        shadowOf(controller.get()).receiveResult(shadowOf(controller.get()).nextStartedActivityForResult.intent, IDStepResponseCodes.STEP_RESULT_OK, Intent())
        controller.recreate()
        repeat(3) { shadowOf(controller.get()).receiveResult(shadowOf(controller.get()).nextStartedActivityForResult.intent, IDStepResponseCodes.STEP_RESULT_OK, Intent()) }
        val result = shadowOf(controller.get()).resultIntent.getSerializableExtra("") as IDNowEnrollmentResult
        assertEquals(listOf("analizeDni", "matchFaceZoom", "matchEnrollFaceZoom", "validateOtp"), result.enrollMap.stepTrail.map { it.stepKind })
    }

    /** Job 3: a step that fails ends the onboarding with its code. */
    @Test
    fun failedStepEndsTheOnboarding() {
        val launcher = Robolectric.buildActivity(StepLauncherActivity::class.java).setup().get()
        val started = shadowOf(launcher).nextStartedActivityForResult
        shadowOf(launcher).receiveResult(started.intent, IDStepResponseCodes.STEP_RESULT_USER_CANCELLED_ONBOARDING, Intent())
        assertEquals(IDStepResponseCodes.STEP_RESULT_USER_CANCELLED_ONBOARDING, shadowOf(launcher).resultCode)
        assertTrue(launcher.isFinishing)
    }

    /** Job 3: the DNI step stops at the document reader's licence check and ends with 170054. */
    @Test
    fun dniStepStopsAtTheReaderLicence() {
        val dni = Robolectric.buildActivity(ValidateDniActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowAlertDialog.getLatestAlertDialog() is android.app.ProgressDialog && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(IDStepResponseCodes.STEP_RESULT_GENERAL_ERROR, shadowOf(dni).resultCode)
    }

    /**
     * Job 3: the DNI screen's "Continuar" checks the connection first; Robolectric's network has no internet, so it
     * shows the connection dialog instead of the scanner, and the dialog's button ends the step with 3037, a code of its own.
     */
    @Test
    fun dniContinueWithoutInternetEndsWithTheConnectivityError() {
        val dni = Robolectric.buildActivity(ValidateDniActivity::class.java).setup().get()
        fun connectionDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<android.app.AlertDialog>()
            .filter { shadowOf(it).message.startsWith("Revise su conexión") }
        assertTrue(connectionDialogs().isEmpty())
        val screen = dni.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
        screen.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        connectionDialogs().single().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(IDStepResponseCodes.STEP_RESULT_CONNECTIVITY_ERROR, shadowOf(dni).resultCode)
        assertNotEquals(IDStepResponseCodes.STEP_RESULT_SELFIE_MAX_ATTEMPS_REACHED, shadowOf(dni).resultCode)
    }

    /** Job 3: the OTP step hands the typed code back in the step's metadata. */
    @Test
    fun otpStepReturnsTheCode() {
        val intent = Intent(context, ValidateOtpActivity::class.java).putExtra("stepparams", EnrollPath("validateOtp"))
        val otp = Robolectric.buildActivity(ValidateOtpActivity::class.java, intent).setup().get()
        val screen = otp.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
        (screen.getChildAt(1) as EditText).setText("123456")
        screen.getChildAt(2).performClick()
        assertEquals(IDStepResponseCodes.STEP_RESULT_OK, shadowOf(otp).resultCode)
        val step = shadowOf(otp).resultIntent.getSerializableExtra("stepparams") as EnrollPath
        assertEquals("123456", step.metadata.single { it.key == "otp" }.value)
    }

    /** Job 4: face capture starts the face step with the licence; the SDK refuses it, so the step fails. */
    @Test
    fun faceCaptureStopsAtTheLicence() {
        IDGetFaceController.Builder(activity, activity).zoomLicenceKey("key").zoomLicenceText("text").zoomPublicKey("pk").zoomUrl("url").Intents(3).Build().Start()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(IDStepResponseCodes.STEP_REQUEST, started.requestCode)
        assertEquals("key", started.intent.getStringExtra("zoomLicenceKey"))
        val face = Robolectric.buildActivity(IdMatchFaceActivity::class.java, started.intent).setup().get()
        assertEquals(IDStepResponseCodes.STEP_RESULT_GENERAL_ERROR, shadowOf(face).resultCode)
    }
}
