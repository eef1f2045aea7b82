package com.telrofen.welcome_sdk.commons.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.telrofen.welcome_sdk.IncodeWelcome;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenRecordingPermissionTest {

    @After
    public void forget() {
        IncodeWelcome.recordingPermissionData = null;
    }

    @Test
    public void recordingIsAllowedOnlyAfterAnAcceptedRequest() {
        assertFalse(ScreenRecordingUtils.hasRecordingPermission());
        IncodeWelcome.recordingPermissionData = new ActivityResult(Activity.RESULT_CANCELED, null);
        assertFalse(ScreenRecordingUtils.hasRecordingPermission());
        IncodeWelcome.recordingPermissionData = new ActivityResult(Activity.RESULT_OK, new Intent());
        assertTrue(ScreenRecordingUtils.hasRecordingPermission());
    }

    @Test
    public void captureRequestStopsAtTheHiddenServiceName() {
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> ScreenRecordingUtils.createScreenCaptureIntent(RuntimeEnvironment.getApplication()));
    }
}
