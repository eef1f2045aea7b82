package com.telrofen.welcome_sdk;

import static org.junit.Assert.assertSame;

import android.app.Application;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncodeWelcomeTest {

    @Test
    public void initProviderFromManifestSetsUpTheFacade() {
        Robolectric.setupContentProvider(IncodeWelcomeInitProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, IncodeWelcome.getInstance().getApplication());
    }
}
