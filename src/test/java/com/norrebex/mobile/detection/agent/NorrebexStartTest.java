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
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NorrebexStartTest {

    @Test
    public void initWithMapStartsTheAgentAndItsSession() {
        Application application = RuntimeEnvironment.getApplication();
        assertEquals("", Norrebex.getVersion());
        assertEquals(AgentDiagnostics.EMPTY, Norrebex.getDiagnostics());

        Map<String, Object> map = new HashMap<>();
        map.put("api_endpoint", "http://127.0.0.1:1/");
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
