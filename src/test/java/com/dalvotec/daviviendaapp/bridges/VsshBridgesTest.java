package com.dalvotec.daviviendaapp.bridges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.Bitmap;

import com.dalvotec.daviviendaapp.bridges.VsshCoreInit.VsshCoreInitManager;
import com.dalvotec.daviviendaapp.bridges.authentication.CoreAuthenticationManager;
import com.dalvotec.daviviendaapp.bridges.document.CoreDocumentManager;
import com.dalvotec.daviviendaapp.bridges.generic.CoreGenericManager;
import com.dalvotec.daviviendaapp.common.helper.CoreHelper;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.zenrovan.vssh_android_core.VsshCoreManagerImp;
import com.zenrovan.vssh_android_core.document.CoreDocumentImp;
import com.zenrovan.vssh_android_core.model.CardInformationModel;
import com.zenrovan.vssh_android_core.model.GenerateOtpModel;
import com.zenrovan.vssh_android_core.model.PayModel;
import com.zenrovan.vssh_android_core.model.ScanDocumentModel;
import com.zenrovan.vssh_android_core.model.SetupModel;
import com.zenrovan.vssh_android_core.model.TransactionsModel;
import com.zenrovan.vssh_android_core.model.UploadImageModel;
import com.zenrovan.vssh_android_core.model.ValidateOtpModel;
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse;
import com.zenrovan.vssh_android_core.utils.VsshCoreConstants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The bank bridges as the React Native host calls them, down to where each job stops: the set-up at its hidden
 * core getter, every core facade at its first hidden switch (Integer.parseInt of a hidden "0"), a valid login at
 * the cipher's, when it encrypts the password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VsshBridgesTest {
    private final Callback callback = args -> fail("no answer expected");
    private ReactApplicationContext context;

    interface Call {
        void run() throws Throwable;
    }

    @Before
    public void setUp() {
        context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    }

    private static void assertStopsIn(Class<? extends Throwable> type, String className, String methodName, Call call) {
        try {
            call.run();
            fail("expected to stop in " + className + "." + methodName);
        } catch (Throwable thrown) {
            assertEquals(type, thrown.getClass());
            boolean found = false;
            for (StackTraceElement element : thrown.getStackTrace()) {
                found |= element.getClassName().endsWith(className) && element.getMethodName().equals(methodName);
            }
            assertTrue(className + "." + methodName + " not in " + thrown, found);
        }
    }

    @Test
    public void setupStopsAtTheHiddenCoreGetterAndTheCoreAtItsFirstHiddenSwitch() {
        assertStopsIn(ClassNotFoundException.class, "VsshCoreInitManager", "setup", () -> new VsshCoreInitManager(context)
                .setup("http://127.0.0.1:1", "key", "/certificates", "/exchange", "/keys", "CBC", null, null, callback));
        SetupModel model = new SetupModel();
        assertStopsIn(NumberFormatException.class, "VsshCoreInitImpl", "setup",
                () -> CoreHelper.INSTANCE.getCore().setup(model, response -> { }, response -> { }, error -> { }));
    }

    @Test
    public void genericServiceReachesTheGenericCore() {
        assertStopsIn(NumberFormatException.class, "CoreGenericImp", "consumeGenericService", () -> new CoreGenericManager(context)
                .consumeGenericService("PUT", "/end", true, false, true, true, null, "/api", null, null, null, callback));
    }

    @Test
    public void authenticationCallsReachTheAuthenticationCore() {
        CoreAuthenticationManager module = new CoreAuthenticationManager(context);
        assertStopsIn(NumberFormatException.class, "CoreAuthenticationImp", "clientHello",
                () -> module.clientHello("code", "id", "1.0", "CC", "123", "/api", null, null, null, callback));
        assertStopsIn(NumberFormatException.class, "CoreAuthenticationImp", "login",
                () -> module.login("", "key", "/api", null, null, null, callback));
        assertStopsIn(NumberFormatException.class, "CipherHelperImp", "getCipher",
                () -> module.login("secret", "key", "/api", null, null, null, callback));
        assertStopsIn(NumberFormatException.class, "CoreAuthenticationImp", "recovery",
                () -> module.recovery("secret", "key", "/api", null, null, null, callback));
        assertStopsIn(NumberFormatException.class, "CoreAuthenticationImp", "register",
                () -> module.signIn("code", "secret", "key", "/api", null, null, null, callback));
    }

    @Test
    public void documentTypeAndScanReachTheDocumentCore() {
        assertStopsIn(NumberFormatException.class, "CoreDocumentImp", "getDocumentType",
                () -> new CoreDocumentManager(context).getDocumentType("/api", null, null, null, callback));
        assertStopsIn(NumberFormatException.class, "CoreDocumentImp", "scanDocument",
                () -> new CoreDocumentImp().scanDocument(new ScanDocumentModel(), response -> { }, response -> { }, error -> { }));
    }

    @Test
    public void uploadImageRefusesAnImageThatCannotBeSplitAndEncryptsTheFirstSegmentOfOneThatCan() throws Throwable {
        List<CoreErrorModelResponse> errors = new ArrayList<>();
        UploadImageModel model = new UploadImageModel();
        model.setApi("/upload");
        model.setPublicKey("key");
        model.setImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        model.setSegmentLength(100_000);
        CoreDocumentImp core = new CoreDocumentImp();
        Call upload = () -> core.uploadImage(model, response -> fail("no success expected"), errors::add);
        upload.run();
        assertEquals(VsshCoreConstants.INVALID_PRINCIPAL_DATA_CODE, errors.get(0).getInternalErrorCode());
        model.setSegmentLength(16);
        assertStopsIn(NumberFormatException.class, "CoreDocumentImp", "uploadImage", upload);
        assertEquals(1, errors.size());
    }

    @Test
    public void cardAndOtpServicesReachTheirCoresThroughTheFacade() {
        VsshCoreManagerImp core = CoreHelper.INSTANCE.getCore();
        assertStopsIn(NumberFormatException.class, "CoreCardImp", "cardAccountInfo",
                () -> core.cardAccountInfo(new CardInformationModel(), response -> { }, response -> { }, error -> { }));
        assertStopsIn(NumberFormatException.class, "CoreCardImp", "getTransactions",
                () -> core.getTransactions(new TransactionsModel(), response -> { }, response -> { }, error -> { }));
        assertStopsIn(NumberFormatException.class, "CoreCardImp", "pay",
                () -> core.pay(new PayModel(), response -> { }, response -> { }, error -> { }));
        assertStopsIn(NumberFormatException.class, "CoreValidationImp", "generateOtp",
                () -> core.generateOtp(new GenerateOtpModel(), response -> { }, error -> { }));
        assertStopsIn(NumberFormatException.class, "CoreValidationImp", "validateOtp",
                () -> core.validateOtp(new ValidateOtpModel(), response -> { }, error -> { }));
    }
}
