package com.telrofen.welcome_sdk;

import static org.junit.Assert.fail;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.components.BaseComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncodeWelcomeTest {

    @Test
    public void initProviderFromManifestSetsUpTheFacadeAndItsComponent() {
        Robolectric.setupContentProvider(IncodeWelcomeInitProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, IncodeWelcome.getInstance().getApplication());

        BaseComponent base = IncodeWelcome.getInstance().getBaseComponent();
        assertSame(app, base.getApplication());
        // Application-wide bindings are made once.
        assertSame(base.getDownloadProgressBus(), base.getDownloadProgressBus());
        // The recognition manager is made on first use only; it needs the SDK's preferences, whose
        // file name is hidden, so making it stops there.
        io.reactivex.Observable<?> recogManager = base.getObservableRecogManager();
        try {
            recogManager.blockingFirst();
            fail("the preference file name is hidden");
        } catch (StringIndexOutOfBoundsException expected) {
        }
    }
}
