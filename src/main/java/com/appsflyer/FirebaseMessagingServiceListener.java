/*
 * When the messaging service receives a new push token, it passes that token and a Context to the
 * AppsFlyer library. The Context comes from a method that is looked up by reflection. Both the
 * class name and the method name are decoded at runtime. Any failure is rethrown unchecked through
 * sneakyThrow.
 */
package com.appsflyer;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.security.CharCursor;
import security.KeyProvider;
import security.SeedProvider;
import security.StringDecoder;
import app.security.UnitCodec;

public class FirebaseMessagingServiceListener extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        try {
            AppsFlyerLib lib = AppsFlyerLib.getInstance();
            // The class name is decoded with a key derived from the seed.
            Class<?> constructor = Class.forName(StringDecoder.decode("", (short) (SeedProvider.seed() ^ 0x5629)));
            Class<?>[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];

            // Decode the name of the method to call
            short key = (short) (KeyProvider.key() ^ 0xffffd644);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int unit = cursor.next();
                UnitCodec codec = UnitCodec.of(unit);
                // Each code unit is shifted by three times the key plus its own index.
                codes[count] = codec.encode(key + key + key + count + codec.decode(unit));
                count++;
            }

            //Get the method
            Method method = constructor.getMethod(new String(codes, 0, count), parameterTypes);
            Object invoke;
            try {
                //Set the method accessible
                method.setAccessible(true);

                invoke = method.invoke(this, arguments);

            } catch (InvocationTargetException ex) {
                // Unwraps the reflection wrapper so callers see the method's own exception.
                throw ex.getCause();
            }

            // The invoked result must be a Context, or the cast throws.
            lib.updateServerUninstallToken(((Context) invoke), token);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
