/*
 * Binds clients to a Messenger whose Handler is a ReplyHandler for this service. Each onBind
 * creates a fresh Messenger and writes it into a field through reflection. It then reads a field
 * back the same way and returns that Messenger's binder.
 */
package yg;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

import java.lang.reflect.Field;

public class Kd extends Service {
    // written and read through reflection under this name
    Messenger Xd;


    @Override
    public IBinder onBind(Intent intent) {
        // A new Messenger is made on every bind and replaces any earlier one stored in the field.
        Messenger messenger = new Messenger(new ReplyHandler(this));
        int classKey = SeedKey.value() ^ 0x338a21d1;
        String className = ReflectUtils.decode("", (short) (BaseKey.value() ^ (0x4f5e581c ^ 0x4f5e5a3e)), (short) (BaseKey.value() ^ classKey));
        int fieldKey = TweakKey.value() ^ 0xa010c19c;
        String fieldName = ByteUtils3.decode("", (short) (MaskKey.value() ^ (0x434843dc ^ 0x602db386 ^ 0xdc9a5cef)), (short) (MaskKey.value() ^ fieldKey));
        try {
            Class<?> serviceClass = Class.forName(className);
            Field messengerField = serviceClass.getDeclaredField(fieldName);
            messengerField.setAccessible(true);
            messengerField.set(this, messenger);
        }catch (Throwable e){
        }

        int classKey1 = 0x40116ca0 ^ 0x8d46bd5 ^ 0x48c54f63;
        String className1 = CryptoUtils.decode("", (short) (SeedKey.value() ^ classKey1));
        String fieldName1 = ClassNameLookup.decodeVariant("", (short) (SeedKey.value() ^ (0x577e89e3 ^ 0x577eebbe)));
        Object myMessenger = null;
        try {
            Class<?> serviceClass1 = Class.forName(className1);
            Field messenger1 = serviceClass1.getDeclaredField(fieldName1);
            messenger1.setAccessible(true);
            myMessenger = messenger1.get(this);
        }catch (Throwable e){
        }
        // If the lookup above failed, myMessenger is null and this throws NullPointerException
        // instead of returning a binder.
        return ((Messenger) myMessenger).getBinder();
    }
}
