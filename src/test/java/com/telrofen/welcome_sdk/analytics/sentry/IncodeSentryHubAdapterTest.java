package com.telrofen.welcome_sdk.analytics.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import io.sentry.IHub;
import io.sentry.NoOpHub;
import io.sentry.Sentry;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class IncodeSentryHubAdapterTest {

    @After
    public void restoreHub() {
        Sentry.setCurrentHub(NoOpHub.getInstance());
    }

    @Test
    public void callsReachTheHubCurrentAtCallTime() {
        List<String> calls = new ArrayList<>();
        IHub recording = (IHub) Proxy.newProxyInstance(IHub.class.getClassLoader(), new Class<?>[]{IHub.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : java.util.Arrays.asList(args)));
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        IncodeSentryHubAdapter adapter = IncodeSentryHubAdapter.getInstance();
        Sentry.setCurrentHub(recording);

        adapter.setTag("step", "selfie");
        adapter.removeExtra("flow");
        adapter.startSession();

        assertEquals(List.of("setTag[step, selfie]", "removeExtra[flow]", "startSession"), calls);
        assertFalse(adapter.isEnabled());
    }
}
