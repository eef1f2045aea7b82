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
import com.facebook.react.PackageList;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.reactlibrary.react.NorrebexModule;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import proto.Facet;
import proto.FacetBatch;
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

    /** Resolves into a list, as JavaScript's promise would hand the value on. */
    private static Promise into(List<Object> results) {
        return new Promise() {
            public void resolve(Object value) { results.add(value); }
            public void reject(String code, String message) { results.add(code); }
            public void reject(String code, Throwable throwable) { results.add(throwable); }
            public void reject(String code, String message, Throwable throwable) { results.add(throwable); }
            public void reject(Throwable throwable) { results.add(throwable); }
        };
    }

    private List<AgentEventServer.Received> posts(String path) {
        List<AgentEventServer.Received> found = new ArrayList<>();
        for (AgentEventServer.Received received : server.received) {
            if (received.path.equals(path)) found.add(received);
        }
        return found;
    }

    private void waitFor(String path, int count) throws InterruptedException {
        for (int i = 0; i < 300 && posts(path).size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Test
    public void theHostsModuleStartsTheAgentWhoseEventsReachTheServer() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertEquals("", Norrebex.getVersion());
        assertEquals(AgentDiagnostics.EMPTY, Norrebex.getDiagnostics());

        ReactNativeHost host = new ReactNativeHost(application) {
            public boolean getUseDeveloperSupport() { return false; }
            protected List<ReactPackage> getPackages() { return new PackageList(this).getPackages(); }
        };
        NorrebexModule module = null;
        for (ReactPackage reactPackage : new PackageList(host).getPackages()) {
            for (NativeModule candidate : reactPackage.createNativeModules(new ReactApplicationContext(application))) {
                if (candidate instanceof NorrebexModule) module = (NorrebexModule) candidate;
            }
        }
        Map<String, Object> configuration = new HashMap<>();
        configuration.put("api_endpoint", server.address());
        configuration.put("application_hostname", "app.example");
        List<Object> results = new ArrayList<>();
        module.initWithConfiguration(Arguments.makeNativeMap(configuration), into(results));
        assertEquals("3.12.0", results.get(0));

        // The session's start ends its detection round, whose status goes out as a lifecycle batch.
        waitFor("/lifecycle", 1);
        AgentEventServer.Received lifecycle = posts("/lifecycle").get(0);
        String sessionId = Norrebex.getSessionId();
        assertFalse(sessionId.isEmpty());
        assertEquals(sessionId, lifecycle.header("x-ma-sid"));
        assertEquals(Norrebex.getParentId(), lifecycle.header("x-ma-pid"));
        assertEquals(Norrebex.getBrowserId(), lifecycle.header("x-ma-bid"));
        assertEquals("app.example", lifecycle.header("x-ma-label"));
        Map<String, String> facets = new HashMap<>();
        for (Facet facet : FacetBatch.parseFrom(lifecycle.body).getFacetsList()) facets.put(facet.getName(), facet.getValue());
        assertEquals(lifecycle.header("x-ma-eid"), facets.get("event_id"));
        assertEquals("Active", facets.get("state"));
        assertTrue(facets.get("error"), facets.get("error").contains("ClassNotFoundException"));

        // The server's answers are counted in the diagnostics the module reads.
        for (int i = 0; i < 100 && Norrebex.getDiagnostics().getSuccessCount() == 0; i++) Thread.sleep(20);
        module.getDiagnostics(into(results));
        ReadableMap diagnostics = (ReadableMap) results.get(1);
        assertTrue(diagnostics.getInt("successCount") >= 1);
        assertEquals(0, diagnostics.getInt("failureCount"));
        assertTrue(diagnostics.getDouble("startTime") > 0);

        // A value the app sets goes out under the session's ids.
        Norrebex.setUserId("42");
        waitFor("/lifecycle", 2);
        AgentEventServer.Received user = posts("/lifecycle").get(1);
        assertEquals(sessionId, user.header("x-ma-sid"));
        assertEquals("42", FacetBatch.parseFrom(user.body).getFacetsList().get(1).getValue());

        Map<String, String> headers = Norrebex.getApiIntegrityRequestHeaders();
        assertEquals(sessionId, headers.get("x-ma-sid"));
        assertEquals("app.example", headers.get("x-ma-hostname"));

        // An update gives a new parent id, keeps the session and runs a new round.
        String parentId = Norrebex.getParentId();
        Norrebex.updateDetection();
        assertFalse(parentId.equals(Norrebex.getParentId()));
        assertEquals(sessionId, Norrebex.getSessionId());
        waitFor("/lifecycle", 3);
        assertEquals(Norrebex.getParentId(), posts("/lifecycle").get(2).header("x-ma-pid"));

        // Responses the app read itself are reported when they carry a uniqueid.
        Norrebex.submitApiIntegrityResponseParser(parser(Collections.singletonMap("x", Arrays.asList("1"))));
        Map<String, List<String>> tagged = new HashMap<>();
        tagged.put("uniqueid", Arrays.asList("abc", "def"));
        tagged.put("User-Agent", Arrays.asList("app/2"));
        Norrebex.submitApiIntegrityResponseParser(parser(tagged));
        waitFor("/api-integrity", 1);
        assertEquals(1, posts("/api-integrity").size());
        JSONObject report = new JSONObject(new String(posts("/api-integrity").get(0).body, StandardCharsets.UTF_8));
        assertEquals("abc", report.getString("uniqueid"));
        assertEquals("app/2", report.getString("user_agent"));
        assertEquals("abc;def", report.getJSONObject("headers").getString("uniqueid"));

        // A second start is ignored.
        Norrebex.initWithMap(application, configuration);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sessionId, Norrebex.getSessionId());

        // Invalidating the session gives it a new id.
        Norrebex.invalidateSession();
        assertFalse(sessionId.equals(Norrebex.getSessionId()));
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
