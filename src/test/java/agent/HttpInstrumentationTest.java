package agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.norrebex.mobile.detection.agent.configuration.builder.NorrebexConfigurationBuilder;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import static org.junit.Assert.assertNotEquals;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.AgentEventServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpInstrumentationTest {
    private AgentEventServer server;

    @Before
    public void startServer() throws Exception {
        server = new AgentEventServer(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private AgentController startAgent() {
        AgentController controller = new AgentController(null);
        controller.start(RuntimeEnvironment.getApplication(), new NorrebexConfigurationBuilder()
                .apiEndpoint(server.address()).applicationHostname("app.example").build());
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Waits for the agent's report of a tagged answer to reach the server. */
    private JSONObject awaitReport(String uniqueId) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (AgentEventServer.Received request : server.received) {
                if (request.path.equals("/api-integrity")) {
                    JSONObject report = new JSONObject(new String(request.body, StandardCharsets.UTF_8));
                    if (report.getString("uniqueid").equals(uniqueId)) return report;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no report of " + uniqueId);
    }

    @Test
    public void okHttpInterceptorTagsRequestsAndReportsTaggedAnswers() throws Exception {
        AgentController controller = startAgent();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(controller.getInterceptor()).build();
        try (Response response = client.newCall(new Request.Builder().url(server.address() + "accounts")
                .header("User-Agent", "app/1").build()).execute()) {
            assertEquals("{\"received\":1}", response.body().string());
        }
        AgentEventServer.Received request = server.received.get(0);
        assertEquals("app.example", request.header("x-ma-hostname"));
        assertEquals(controller.getAgentCore().getStateRepository().getSessionId(), request.header("x-ma-sid"));
        assertNotNull(request.header("x-ma-bid"));

        JSONObject report = awaitReport("u1");
        assertTrue(report.getString("url").endsWith("/accounts"));
        assertEquals(200, report.getInt("response_code"));
        assertEquals("app/1", report.getString("user_agent"));
        assertEquals("{\"received\":1}", report.getString("body"));
    }

    @Test
    public void connectionFactoryTagsAndReportsConnections() throws Exception {
        AgentController controller = startAgent();
        URL url = new URL(server.address() + "cards");
        HttpURLConnection connection = controller.getConnectionFactory().create(url, (HttpURLConnection) url.openConnection());
        try (InputStream in = connection.getInputStream()) {
            assertEquals("{\"received\":1}", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertEquals("app.example", server.received.get(0).header("x-ma-hostname"));
        assertEquals(200, awaitReport("u1").getInt("response_code"));
    }

    @Test
    public void apacheClientsAreTaggedAndReportedWithTheFullUrl() throws Exception {
        AgentController controller = startAgent();
        DefaultHttpClient client = controller.getAgentCore().getClientFactory().create(new DefaultHttpClient());
        HttpResponse response = client.execute(new HttpGet(server.address() + "loans?page=2"));
        // The app still reads the body the report has read.
        assertEquals("{\"received\":1}", EntityUtils.toString(response.getEntity()));
        assertEquals("app.example", server.received.get(0).header("x-ma-hostname"));
        assertEquals(controller.getAgentCore().getStateRepository().getSessionId(), server.received.get(0).header("x-ma-sid"));
        assertEquals(server.address() + "loans?page=2", awaitReport("u1").getString("url"));
    }

    @Test
    public void withoutCoreRequestsGoOutUntagged() throws Exception {
        AgentController controller = new AgentController(null);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(controller.getInterceptor()).build();
        client.newCall(new Request.Builder().url(server.address() + "plain").build()).execute().close();
        URL url = new URL(server.address() + "plain");
        HttpURLConnection connection = controller.getConnectionFactory().create(url, (HttpURLConnection) url.openConnection());
        assertEquals(200, connection.getResponseCode());
        int plain = 0;
        for (AgentEventServer.Received request : server.received) {
            if (!request.path.equals("/plain")) continue;
            plain++;
            assertNull(request.header("x-ma-sid"));
            assertNull(request.header("x-ma-hostname"));
        }
        assertEquals(2, plain);
        for (AgentEventServer.Received request : server.received) assertNotEquals("/api-integrity", request.path);
    }
}
