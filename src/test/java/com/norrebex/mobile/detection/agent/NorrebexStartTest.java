package com.norrebex.mobile.detection.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import agent.AgentController;
import com.norrebex.mobile.detection.agent.configuration.builder.NorrebexConfigurationBuilder;
import com.norrebex.mobile.detection.http.wrappers.ApiIntegrityResponseParser;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.AgentEventServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NorrebexStartTest {

    private AgentEventServer server;

    @Before
    public void startServer() throws Exception {
        server = new AgentEventServer(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static ApiIntegrityResponseParser parser(Map<String, List<String>> headers) {
        return new ApiIntegrityResponseParser() {
            public Map<String, List<String>> getResponseHeaders() { return headers; }
            public List<Certificate> getResponseCertificates() { return Collections.emptyList(); }
            public String getRequestUrl() { return "https://bank.example/accounts"; }
            public int getResponseCode() { return 200; }
            public String getResponseBody() { return "{}"; }
        };
    }

    @Test
    public void initWithMapStartsTheAgentAndItsSession() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertEquals("", Norrebex.getVersion());
        assertEquals(AgentDiagnostics.EMPTY, Norrebex.getDiagnostics());

        Map<String, Object> map = new HashMap<>();
        map.put("api_endpoint", server.address());
        map.put("application_hostname", "app.example");
        Norrebex.initWithMap(application, map);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("3.12.0", Norrebex.getVersion());
        assertEquals("app.example", Norrebex.getApplicationHostname());
        String sessionId = Norrebex.getSessionId();
        assertFalse(sessionId.isEmpty());
        assertFalse(Norrebex.getParentId().isEmpty());
        assertEquals("3.12.0", Norrebex.getDiagnostics().getAgentVersion());
        Map<String, String> headers = Norrebex.getApiIntegrityRequestHeaders();
        assertEquals(sessionId, headers.get("x-ma-sid"));
        assertEquals("app.example", headers.get("x-ma-hostname"));

        // An update gives a new parent id and keeps the session.
        String parentId = Norrebex.getParentId();
        Norrebex.updateDetection();
        assertFalse(parentId.equals(Norrebex.getParentId()));
        assertEquals(sessionId, Norrebex.getSessionId());

        // Responses the app read itself are reported when they carry a uniqueid.
        Norrebex.submitApiIntegrityResponseParser(parser(Collections.singletonMap("x", Arrays.asList("1"))));
        Map<String, List<String>> tagged = new HashMap<>();
        tagged.put("uniqueid", Arrays.asList("abc", "def"));
        tagged.put("User-Agent", Arrays.asList("app/2"));
        Norrebex.submitApiIntegrityResponseParser(parser(tagged));
        for (int i = 0; i < 100 && server.received.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, server.received.size());
        JSONObject report = new JSONObject(new String(server.received.get(0).body, StandardCharsets.UTF_8));
        assertEquals("abc", report.getString("uniqueid"));
        assertEquals("app/2", report.getString("user_agent"));
        assertEquals("abc;def", report.getJSONObject("headers").getString("uniqueid"));

        // A second start is ignored.
        Norrebex.initWithMap(application, map);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sessionId, Norrebex.getSessionId());
    }

    @Test
    public void startNeedsHostnameAndEndpoint() {
        Application application = RuntimeEnvironment.getApplication();
        assertThrows(IllegalArgumentException.class, () -> Norrebex.initWithMap(application, new HashMap<>()));
        AgentController controller = new AgentController(null);
        assertThrows(IllegalArgumentException.class,
                () -> controller.start(application, new NorrebexConfigurationBuilder().apiEndpoint("http://127.0.0.1:1/").applicationHostname(" ").build()));
        assertNull(controller.getAgentCore());
        Map<String, Object> map = new HashMap<>();
        map.put("api_endpoint", "x");
        map.put("application_hostname", 7);
        assertThrows(ClassCastException.class, () -> Norrebex.initWithMap(application, map));
    }
}
