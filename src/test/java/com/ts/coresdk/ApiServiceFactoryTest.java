package com.ts.coresdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.google.gson.JsonObject;
import com.ts.coresdk.call.CallAdapterFactory;
import com.ts.coresdk.logger.category.DefaultLogger;
import com.ts.coresdk.logger.network.ServerLogEntry;
import com.ts.coresdk.logger.network.ServerLogs;
import com.ts.coresdk.network.ApiServiceFactory;
import com.ts.coresdk.server.LogServerStandIn;
import java.util.Collections;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiServiceFactoryTest {
    interface LogApi {
        @POST("logs/2/app/device/core")
        TSCall<JsonObject> send(@Body Object body);
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private LogServerStandIn server;

    @Before
    public void start() throws Exception {
        server = new LogServerStandIn(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static ServerLogs logs() {
        return new ServerLogs(Collections.singletonList(new ServerLogEntry(3, "started", "all", "A", "b")));
    }

    /** The factory's client checks connectivity through a hidden method name: the call stops there. */
    @Test
    public void createdServiceStopsAtTheConnectivityCheck() {
        LogApi api = ApiServiceFactory.INSTANCE.createService(context, DefaultLogger.INSTANCE, server.baseUrl(), null,
                LogApi.class, false, Collections.singletonMap("X-Client", "test"));
        TSNetworkResponse<JsonObject> r = api.send(logs()).execute();
        assertTrue(r instanceof TSNetworkResponse.UnknownError);
        assertTrue(((TSNetworkResponse.UnknownError) r).getError() instanceof ClassNotFoundException);
        assertTrue(server.received.isEmpty());
    }

    @Test
    public void blacklistedUrlIsNotCalled() {
        LogApi api = ApiServiceFactory.INSTANCE.createService(context, DefaultLogger.INSTANCE, server.baseUrl(),
                Collections.singletonList("/device/"), LogApi.class, false, null);
        TSNetworkResponse<JsonObject> r = api.send(logs()).execute();
        assertEquals("This url is forbidden by the setting", ((TSNetworkResponse.TSExternalNetworkError) r).getError());
    }

    @Test
    public void invalidBaseUrlGivesNoService() {
        assertEquals(null, ApiServiceFactory.INSTANCE.createService(context, DefaultLogger.INSTANCE, "", null, LogApi.class, false, null));
    }

    /** The timed call maps answers and failures, on the factory's call adapter without the connectivity check. */
    @Test
    public void timedCallMapsSuccessApiErrorAndNetworkError() throws Exception {
        LogApi api = new Retrofit.Builder().baseUrl(server.baseUrl()).client(new OkHttpClient())
                .addCallAdapterFactory(new CallAdapterFactory(context, null))
                .addConverterFactory(GsonConverterFactory.create()).build().create(LogApi.class);

        TSNetworkResponse<JsonObject> ok = api.send(logs()).execute();
        JsonObject body = ((TSNetworkResponse.Success<JsonObject>) ok).getBody();
        assertEquals(1, body.get("received").getAsInt());
        assertEquals("/logs/2/app/device/core", body.get("path").getAsString());
        assertEquals("started", server.received.get(0).getAsJsonArray("logEntries").get(0).getAsJsonObject().get("text").getAsString());

        TSNetworkResponse.ApiError bad = (TSNetworkResponse.ApiError) api.send(Collections.singletonMap("x", 1)).execute();
        assertEquals(400, bad.getCode());
        assertTrue(bad.getBody().string().contains("invalid_body"));

        server.stop();
        assertTrue(api.send(logs()).execute() instanceof TSNetworkResponse.TSNetworkError);
    }
}
