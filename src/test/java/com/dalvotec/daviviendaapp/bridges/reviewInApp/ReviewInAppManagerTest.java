package com.dalvotec.daviviendaapp.bridges.reviewInApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.appcompat.app.AppCompatActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** In-app review: the bridge asks Play for the review flow and takes Play's answer (here: no Play Store). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReviewInAppManagerTest {
    @Test
    public void asksPlayForTheReviewFlowAndTakesItsAnswerWithoutCallingBack() {
        Application application = RuntimeEnvironment.getApplication();
        ReactApplicationContext context = new ReactApplicationContext(application);
        context.onHostResume(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        List<Object[]> answers = new ArrayList<>();
        new ReviewInAppManager(context).initReviewInApp(answers::add);
        ShadowLooper.idleMainLooper(); // Play's answer reaches the bridge's listener on the main thread
        List<String> play = ShadowLog.getLogsForTag("PlayCore").stream().map(item -> item.msg).collect(Collectors.toList());
        assertTrue(play.toString(), play.stream().anyMatch(m -> m.endsWith("requestInAppReview (" + application.getPackageName() + ")")));
        assertTrue(play.toString(), play.stream().anyMatch(m -> m.endsWith("Play Store app is either not installed or not the official version")));
        assertEquals(0, answers.size());
    }
}
