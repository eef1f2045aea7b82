package com.telrofen.welcome_sdk.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.telrofen.server.OnboardingServer;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.IncodeWelcomeInitProvider;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.ScreenNameHolder;
import com.telrofen.welcome_sdk.commons.components.DaggerIncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory;
import com.telrofen.welcome_sdk.commons.utils.EventUtilsWrapper;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.EventResult;
import com.telrofen.welcome_sdk.results.InterviewEventResult;

import java.util.HashMap;
import org.json.JSONObject;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncodeWelcomeRepositoryTest {
    private OnboardingServer server;
    private IncodeWelcomeRepository repository;
    private Provider<RemoteDataSource> remote;
    private final List<Request> sent = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        server = new OnboardingServer(0).start();
        // Wired as the repository's component wires it; its Retrofit is built as NetworkModule builds
        // it (whose own set-up stops at hidden names), and LocalDataSource stops in its class
        // initialisation (hidden key table), so the repository gets none.
        Provider<Retrofit> retrofit = () -> new Retrofit.Builder().baseUrl(server.url())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(new OkHttpClient.Builder()
                        .addInterceptor(chain -> {
                            sent.add(chain.request());
                            return chain.proceed(chain.request());
                        }).build()).build();
        RetrofitRestApiModule api = new RetrofitRestApiModule();
        remote = DoubleCheck.provider(IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory
                .create(new IncodeWelcomeRepositoryModule(false),
                        RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory.create(api, retrofit),
                        RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory.create(api, retrofit),
                        RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory.create(api, retrofit),
                        RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory.create(api, retrofit)));
        Provider<LocalDataSource> noLocalState = () -> null;
        repository = IncodeWelcomeRepository_Factory.create(noLocalState, remote).get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void eventsReachTheServerThroughTheDispatcher() {
        IncodeWelcomeRepository session = sessionWithToken("token-1");
        assertTrue(session.sendEvents("interview", List.of(new InterviewEvent("ID_CAPTURED", "ID", "CAPTURE"))).blockingFirst()
                .isSuccess());
        assertFalse(session.sendEvents("interview", List.of(new InterviewEvent(""))).blockingFirst().isSuccess());
        assertEquals(List.of("POST /events/send token-1", "POST /events/send token-1"), server.requests);
    }

    // A batch carries each event's payload, as a single event does.
    @Test
    public void batchedEventsCarryTheirPayloads() throws Exception {
        IncodeWelcomeRepository session = sessionWithToken("token-1");
        session.sendEvents("interview", List.of(new InterviewEvent("SCREEN_OPENED", "ID", "CAPTURE", Map.of("attempt", 2))))
                .blockingFirst();
        assertEquals(2, server.sessionByToken.get("token-1").getJSONArray("events").getJSONObject(0)
                .getJSONObject("payload").getInt("attempt"));
    }

    // A processed step reads the OCR data next: a failed read still gives the OCR bus (empty) data; in capture-only
    // mode, set through the facade's builder, the data is not read at all.
    @Test
    public void failedOrSkippedOcrReadsStillAnswerTheOcrBus() throws Exception {
        IncodeWelcomeRepository session = sessionWithToken("token-ocr");
        // A CURP the server cannot read the ID data from.
        server.sessionByToken.put("token-ocr", new JSONObject().put("curp", "unreadable").put("document-ADDRESS_STATEMENT", "x"));
        TestObserver<IncodeWelcome.OCRData> ocr = IncodeWelcome.getInstance().getOcrDataBus().test();
        try {
            assertTrue(session.processAddressStatement().blockingFirst().isSuccess());
            assertEquals(1, ocr.values().size());
            assertNull(ocr.values().get(0).curp);
            assertEquals(List.of("POST /address-statement/process token-ocr", "GET /ocr-data token-ocr"), server.requests);
            new IncodeWelcome.Builder().setCaptureOnlyMode(true).build();
            session.processAddressStatement().blockingFirst();
            assertEquals(2, ocr.values().size());
            assertEquals("POST /address-statement/process token-ocr", server.requests.get(2));
            assertEquals(3, server.requests.size());
        } finally {
            new IncodeWelcome.Builder().build();
        }
    }

    // A session under the token, with no interview to resume.
    private IncodeWelcomeRepository sessionWithToken(String token) {
        return new IncodeWelcomeRepository(null, remote.get()) {
            @Override
            public String getToken() {
                return token;
            }
        };
    }

    private IncodeWelcomeRepository sessionWithoutInterview(String token) {
        return new IncodeWelcomeRepository(null, remote.get()) {
            @Override
            public String getToken() {
                return token;
            }

            @Override
            public String getInterviewId() {
                return null;
            }
        };
    }

    // With no resume pending, the scanned payment proof is processed under the session's token.
    @Test
    public void paymentProofIsProcessedWithTheToken() throws Exception {
        IncodeWelcomeRepository session = sessionWithoutInterview("token-pay");
        server.sessionByToken.put("token-pay", new JSONObject().put("document-PAYMENT_PROOF", "x"));
        assertTrue(session.processPaymentProof().blockingFirst().isSuccess());
        assertEquals(List.of("POST /payment-proof/process token-pay"), server.requests);
    }

    // A poll of an unfinished session stops after seven checks without reading its results; a second poll in the
    // session does the same.
    @Test
    public void eachPollOfAnUnfinishedSessionStopsAfterSevenChecks() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        IncodeWelcomeRepository session = sessionWithoutInterview("token-poll");
        try {
            for (int poll = 1; poll <= 2; poll++) {
                TestObserver<ResponseResults> results = session.getResults(true).test();
                clock.advanceTimeBy(30, TimeUnit.SECONDS);
                results.assertComplete().assertNoValues();
                assertEquals(7 * poll, server.requests.stream().filter("GET /onboarding/finished token-poll"::equals).count());
            }
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void repeatedCallsStayOnTheirBranches() {
        // Each piece's branch counters must start with their odd member at 1, or its guarded branches
        // throw from the first call.
        for (int i = 0; i < 3; i++) {
            assertEquals(List.of("onboarding", "authentication"), List.of(
                    repository.fetchAllFlows("customer-1").blockingFirst().getFlows().get(0).getName(),
                    repository.fetchAllFlows("customer-1").blockingFirst().getFlows().get(1).getName()));
            assertEquals(2, repository.fetchWorkflows("MX", 7, 2, "key").blockingFirst().size());
        }
    }

    // The blocklist request's key is not the key the local state is sealed with.
    @Test
    public void theBlocklistKeyIsNotTheLocalStorageKey() {
        repository.getBlocklistTemplates().blockingFirst();
        String key = sent.get(0).header("X-Blocklist-Key");
        assertNotNull(key);
        assertNotEquals(Base64.encodeToString(SecurityUtils.getEncryptionKey().getEncoded(), Base64.NO_WRAP), key);
    }

    @Test
    public void theProgramsComponentStopsAtTheIdDetectorModule() {
        assertThrows(IllegalStateException.class, () -> DaggerIncodeWelcomeRepositoryComponent.builder().build());
        Robolectric.setupContentProvider(IncodeWelcomeInitProvider.class);
        // Building the component makes its modules; IdDetectorModule's class initialisation reads a
        // hidden name table.
        assertThrows(LinkageError.class, () -> IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent());
    }

    @Test
    public void wrappedEventsCarryTheCurrentScreen() {
        TestObserver<InterviewEventResult> interviewEvents = IncodeWelcome.getInstance().getInterviewEventResultBus().test();
        ScreenNameHolder screens = new ScreenNameHolder();
        screens.updateScreen(ScreenName.ID_SUMMARY);
        EventUtilsWrapper events = new EventUtilsWrapper(repository, screens, Modules.ID);
        // The host gets the event first; sending it to the server reads the session token, which stops at the
        // missing local state.
        assertThrows(NullPointerException.class,
                () -> events.sendEventWithExtras(Event.ON_START, new HashMap<>(Map.of("attempt", 1))));
        InterviewEventResult result = interviewEvents.values().get(0);
        assertEquals(List.of("ON_START", "ID", "ID_SUMMARY"),
                List.of(result.getEventName(), result.getModuleName(), result.getScreenName()));
        assertEquals(1, result.getEventData().get("attempt"));
    }

    @Test
    public void eventsArePublishedToTheHostAsResults() {
        TestObserver<InterviewEventResult> interviewEvents = IncodeWelcome.getInstance().getInterviewEventResultBus().test();
        TestObserver<EventResult> events = IncodeWelcome.getInstance().getEventResultBus().test();
        repository.onInterviewEvent(new InterviewEvent("SCREEN_OPENED", "ID", "CAPTURE", Map.of("attempt", 2)));
        HashMap<String, Object> extras = new HashMap<>(Map.of("attempt", 3));
        repository.onEvent(Event.ON_START, extras);

        InterviewEventResult result = interviewEvents.values().get(0);
        assertEquals(List.of("SCREEN_OPENED", "ID", "CAPTURE", Map.of("attempt", 2)),
                List.of(result.getEventName(), result.getModuleName(), result.getScreenName(), result.getEventData()));
        assertEquals(Event.ON_START, events.values().get(0).getEvent());
        assertEquals(extras, events.values().get(0).getExtraData());
    }
}
