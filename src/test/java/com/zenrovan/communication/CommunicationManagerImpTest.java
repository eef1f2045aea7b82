package com.zenrovan.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.zenrovan.communication.events.BaseErrorEvent;
import com.zenrovan.communication.events.BaseSuccessEvent;
import com.zenrovan.communication.helpers.CommunicationConstants;
import com.zenrovan.communication.managers.communicationmanager.CommunicationManagerImp;
import com.zenrovan.communication.models.BaseModelResponse;
import com.zenrovan.communication.models.ExchangeRequestData;
import com.zenrovan.server.VsshBankServer;
import com.zenrovan.vssh_android_core.basecore.BaseVsshCore;
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The HTTP layer the set-up (job 1) and every service call (jobs 2-5) go through, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommunicationManagerImpTest {
    private VsshBankServer server;
    private CommunicationManagerImp manager;
    private final List<Object> events = new ArrayList<>();
    private final BaseVsshCore core = new BaseVsshCore() {
        @Override
        public void successEvent(BaseSuccessEvent event) {
            events.add(event);
        }

        @Override
        public void errorEvent(BaseErrorEvent event) {
            events.add(event);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = VsshBankServer.start(0, "/certificates");
        manager = new CommunicationManagerImp(RuntimeEnvironment.getApplication(), server.url());
        manager.setCallback(core);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Object awaitEvent() {
        long deadline = System.currentTimeMillis() + 10_000;
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, events.size());
        return events.remove(0);
    }

    @Test
    public void certificateRequestSendsTheAppsKeyAndAnswersTheServersKeyAsASuccessEvent() throws Exception {
        manager.doGetCertificate("/certificates", "client+key/1=");
        BaseSuccessEvent event = (BaseSuccessEvent) awaitEvent();
        assertEquals(200, event.getHttpStatusCode());
        BaseModelResponse<Map> model = event.getBaseResponseModel(Map.class);
        assertEquals(CommunicationConstants.STATUS_CODE_SUCCESS, model.getStatusCode());
        assertEquals("/certificates", model.getServiceName());
        assertEquals(server.getPublicKey(), model.getResponse().get("publicKey"));
        assertNotNull(event.getHeader());
    }

    @Test
    public void keyExchangePostsThePublicKeyWithAdditionalDataAndHeaders() throws Exception {
        Map<String, Object> additionalData = new HashMap<>();
        additionalData.put("device", "phone");
        Map<Object, Object> headers = new HashMap<>();
        headers.put("X-Channel", 7);
        manager.initExchangeKey("/exchange", "/keys", new ExchangeRequestData("client-key"), additionalData, headers);
        BaseModelResponse<Map> model = ((BaseSuccessEvent) awaitEvent()).getBaseResponseModel(Map.class);
        assertEquals("/exchange/keys", model.getServiceName());
        assertEquals("client-key", model.getResponse().get("publicKey"));
        assertEquals("phone", model.getResponse().get("device"));
        assertEquals("POST", model.getResponse().get("method"));
        assertEquals("7", model.getResponse().get("X-channel"));
    }

    @Test
    public void serviceCallsUseTheMethodCodesGetPostPutDelete() {
        String[] methods = {"GET", "POST", "PUT", "DELETE"};
        for (int code = 0; code < methods.length; code++) {
            manager.consumeVsshService(code, "/service", null, code == 0 ? null : new HashMap<>());
            BaseModelResponse<Map> model = ((BaseSuccessEvent) awaitEvent()).getBaseResponseModel(Map.class);
            assertEquals(methods[code], model.getResponse().get("method"));
            assertNull(model.getResponse().get("publicKey"));
        }
    }

    @Test
    public void failedRequestsReachTheCoresErrorCallback() {
        List<CoreErrorModelResponse> errors = new ArrayList<>();
        BaseVsshCore failing = new BaseVsshCore() {
        };
        failing.lambdaError = errors::add;
        manager.setCallback(failing);
        server.stop();
        manager.consumeVsshService(1, "/service", null, new HashMap<>());
        long deadline = System.currentTimeMillis() + 20_000;
        while (errors.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
        }
        CoreErrorModelResponse error = errors.get(0);
        assertEquals(CommunicationConstants.ERROR_TYPE_NO_RESPONSE, error.getInternalErrorCode());
        assertEquals(Integer.valueOf(0), error.getHttpErrorCode());
        assertNotNull(error.getErrorMessage());
    }

    @Test
    public void aReplyNoFacadeTakesIsHandedOnAsAGenericResponse() {
        List<CoreGenericModelResponse> generic = new ArrayList<>();
        BaseVsshCore base = new BaseVsshCore() {
        };
        base.lambdaGenericResponse = generic::add;
        manager.setCallback(base);
        Map<String, Object> body = new HashMap<>();
        body.put("amount", 5);
        manager.consumeVsshService(1, "/pay", null, body);
        long deadline = System.currentTimeMillis() + 10_000;
        while (generic.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
        }
        CoreGenericModelResponse response = generic.get(0);
        assertEquals("/pay", response.getServiceName());
        assertEquals(5.0, ((Map<?, ?>) response.getResponse()).get("amount"));
        assertNotNull(response.getHeaders());
        assertNull(base.lambdaError);
    }
}
