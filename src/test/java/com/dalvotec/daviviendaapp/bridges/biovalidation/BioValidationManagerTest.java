package com.dalvotec.daviviendaapp.bridges.biovalidation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.hardware.biometrics.BiometricManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.zenrovan.vssh_bio_validation_library.repository.BioValidationAuthRepository;
import com.zenrovan.vssh_bio_validation_library.utils.EnumBioAuthenticationResult;
import com.zenrovan.vssh_bio_validation_library.utils.helpers.BioValidatePreferencesHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;

/** Job 6: biometric secure storage through the bridge module (the host's current activity an AppCompat one on the
 * app's theme), the pop-up answered as the sensor would. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BioValidationManagerTest {
    private final List<Object[]> answers = new ArrayList<>();
    private BioValidationManager module;

    @Before
    public void setUp() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.onHostResume(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        module = new BioValidationManager(context);
    }

    private void keepAfterPopUp(Map<String, Object> data, boolean success) {
        module.setDataSafely(Arguments.makeNativeMap(data), "Guardar", "Datos", "Confirme con su huella", answers::add);
        ShadowLooper.idleMainLooper();
        if (success) {
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        } else {
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Demasiados intentos");
        }
        ShadowLooper.idleMainLooper();
    }

    private Object lastResult() {
        Object[] answer = answers.get(answers.size() - 1);
        return answer[answer.length - 1];
    }

    @Test
    public void dataKeptAfterASuccessfulPopUpIsReadCheckedAndDeleted() {
        module.existSecureData(answers::add);
        assertEquals(false, lastResult());
        Map<String, Object> data = new HashMap<>();
        data.put("user", "ana");
        data.put("pin", 1234.0);
        data.put("rate", 2.5);
        keepAfterPopUp(data, true);
        assertEquals(true, lastResult());
        String stored = new BioValidatePreferencesHelper(RuntimeEnvironment.getApplication()).getSecureData();
        assertEquals(false, stored.contains("ana"));
        module.existSecureData(answers::add);
        assertEquals(true, lastResult());
        module.getDataSafely(answers::add);
        assertEquals(Map.of("user", "ana", "pin", "1234", "rate", "2.5"), ((ReadableMap) lastResult()).toHashMap());
        module.deleteDataSafely(answers::add);
        assertEquals(true, lastResult());
        module.getDataSafely(answers::add);
        assertEquals(new HashMap<>(), ((ReadableMap) lastResult()).toHashMap());
    }

    @Test
    public void aFailedPopUpAnswersItsErrorCodeAndKeepsNothing() {
        keepAfterPopUp(Map.of("user", "ana"), false);
        assertEquals(Arrays.asList(7), Arrays.asList(answers.get(0)));
        module.existSecureData(answers::add);
        assertEquals(false, lastResult());
    }

    @Test
    public void withNoActivityAttachedThePopUpAndTheStoreAnswerCancelled() {
        BioValidationManager detached = new BioValidationManager(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        detached.showPopUp("Validar", "Huella", "Confirme con su huella", answers::add);
        detached.setDataSafely(Arguments.makeNativeMap(Map.of("user", "ana")), "Guardar", "Datos", "Confirme con su huella", answers::add);
        assertEquals(Arrays.asList(Arrays.asList(BiometricPrompt.ERROR_CANCELED), Arrays.asList(BiometricPrompt.ERROR_CANCELED)),
            Arrays.asList(Arrays.asList(answers.get(0)), Arrays.asList(answers.get(1))));
        detached.existSecureData(answers::add);
        assertEquals(false, lastResult());
    }

    @Test
    public void dataOfAnotherDeviceKeyIsNotRead() {
        keepAfterPopUp(Map.of("user", "ana"), true);
        new BioValidatePreferencesHelper(RuntimeEnvironment.getApplication()).setTokenUniqueByDevice("other-device");
        module.getDataSafely(answers::add);
        assertEquals(new HashMap<>(), ((ReadableMap) lastResult()).toHashMap());
    }

    @Test
    public void hardwareChecksStopAtTheirHiddenNamesAfterAskingTheBiometricManager() {
        BioValidationAuthRepository repository = new BioValidationAuthRepository();
        ShadowBiometricManager shadow = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        shadow.setCanAuthenticate(false);
        assertEquals(EnumBioAuthenticationResult.BIOMETRIC_ERROR_NO_HARDWARE, repository.validationHardwareBiometric(RuntimeEnvironment.getApplication()));
        shadow.setCanAuthenticate(true);
        assertEquals(EnumBioAuthenticationResult.BIOMETRIC_SUCCESS, repository.validationHardwareBiometric(RuntimeEnvironment.getApplication()));
        assertThrows(ClassNotFoundException.class, () -> module.validationHardwareBiometric(answers::add));
        assertThrows(ClassNotFoundException.class, () -> module.validateAuth(answers::add));
        assertEquals(0, answers.size());
    }
}
