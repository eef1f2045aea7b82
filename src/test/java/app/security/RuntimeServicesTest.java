package app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Telemetry and JSON stores, the timers, and the bound service with its client handler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RuntimeServicesTest {

    @Test
    public void storesStopAtTheirHiddenFields() {
        // Each store keeps its JSON in a field found by a hidden name: the write is lost, the read-back fails.
        assertThrows(NullPointerException.class, () -> new JsonConfig("{\"a\":1}").toString());
        DispatchRequest key = new DispatchRequest() {
            @Override
            public String toString() {
                return "started";
            }
        };
        assertThrows(NullPointerException.class, () -> new JsonStore(null, new JSONObject()).putValue(key, 1));
        assertThrows(NullPointerException.class, () -> new TelemetryRecorder().recordEvent("start"));
        LogCapture capture = new LogCapture();
        capture.println("line");
        assertNull(capture.getOutput());
    }

    @Test
    public void backgroundTaskHandsBackItsResultOnce() {
        BackgroundTask task = new BackgroundTask() {
            @Override
            protected Object doInBackground() {
                return "done";
            }
        };
        task.execute();
        assertEquals("done", task.getResult());
        assertNull(task.getResult());
    }

    @Test
    public void timersRepeatTheWorkUntilTheFlagIsSet() {
        int[] rounds = {0};
        JitteredWorker worker = new JitteredWorker() {
            @Override
            long jitter(int index) {
                return 0;
            }

            @Override
            void doWork() {
                if (++rounds[0] == 3) running.set(true);
            }
        };
        new PeriodicRunner(worker, 0, 1).run();
        assertEquals(3, rounds[0]);
        // ReseedTask keeps its generator in a static field with a hidden name, so the next delay can't be drawn.
        assertThrows(NullPointerException.class, () -> new ReseedTask().run());
    }

    @Test
    public void boundServiceAnswersAndTheLastReplyReleasesTheConnection() {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        BindState.connection = connection;
        BindState.refCount = 1;
        Message request = Message.obtain(null, 1);
        request.replyTo = new Messenger(new BindHandler(connection, new BundleDispatcher(new TelemetryRecorder())));
        new MessengerHandler(null).handleMessage(request);
        // The reply (what 2) drops the last reference and the connection; the listener is then read from a
        // field with a hidden name.
        assertThrows(NullPointerException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals(0, BindState.refCount);
        assertNull(BindState.connection);
        // The service stores its messenger the same way, so onBind stops there.
        assertThrows(NullPointerException.class, () -> Robolectric.setupService(RemoteBindService.class).onBind(new Intent()));
    }

    @Test
    public void dispatcherVerifiesOnlyWhenTheServiceSaysSo() {
        BundleDispatcher dispatcher = new BundleDispatcher(new TelemetryRecorder());
        dispatcher.restoreState(new Bundle());
        Bundle verified = new Bundle();
        verified.putBoolean("", true);
        // The recorder it was given sits in a field with a hidden name.
        assertThrows(NullPointerException.class, () -> dispatcher.restoreState(verified));
    }
}
