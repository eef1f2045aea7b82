/*
 * Hands bound clients the binder of a Messenger whose MessengerHandler is built for this service,
 * so clients talk to it by sending Message objects. The Messenger is kept in a field of this
 * service, written and then read back by decoded names before its binder is returned.
 */
package app.security;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

import java.lang.reflect.Field;

public class RemoteBindService extends Service {

    Messenger messenger;

    @Override
    public IBinder onBind(Intent intent) {
        // Each onBind call builds a new handler and Messenger and overwrites the stored one.
        Messenger messenger = new Messenger(new MessengerHandler(this));
        final int seedX = SeedProviderX.value() ^ 0x338a21d1;
        String className = SigningUtils.decodeStringAlt("", (short)(SeedProviderE.value() ^ (0x4f5e581c ^ 0x4f5e5a3e)), (short)(SeedProviderE.value() ^ seedX));
        final int seedZ = SeedProviderZ.value() ^ 0xa010c19c;
        String fieldName = ByteSocketUtils.decodeString("", (short)(SeedProviderV.value() ^ (0x434843dc ^ 0x602db386 ^ 0xdc9a5cef)), (short)(SeedProviderV.value() ^ seedZ));
        // The messenger is stored and read back through a field resolved by its encoded name
        try {
            Class targetClass = Class.forName(className);
            Field field = 0 != 0 ? targetClass.getField(fieldName) : targetClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(this, messenger);
        } catch (Throwable ignore) {
        }
        final int key = 0x40116ca0 ^ 0x8d46bd5 ^ 0x48c54f63;
        String holderClassName = CryptoUtils.decryptStringAdd("", (short)(SeedProviderX.value() ^ key));
        String holderFieldName = ByteUtils.decodeXored("", (short)(SeedProviderX.value() ^ (0x577e89e3 ^ 0x577eebbe)));
        Object messengerObj = null;
        try {
            Class targetClass = Class.forName(holderClassName);
            Field field = 0 != 0 ? targetClass.getField(holderFieldName) : targetClass.getDeclaredField(holderFieldName);
            field.setAccessible(true);
            messengerObj = field.get(this);
        } catch (Throwable ignore) {
        }
        // getBinder gives the IBinder that a client wraps in its own Messenger to send messages to
        // MessengerHandler; a failed lookup leaves messengerObj null.
        return ((Messenger) messengerObj).getBinder();
    }
}
