/*
 * Receives replies on the main thread and, for each message with code 2, lowers a reference count
 * that it shares through BindState under BindState.lock. When that count reaches zero, it gets a
 * Context from a static no-argument method found by reflection. It then calls a method on that
 * Context, passing the ServiceConnection held by this handler, and clears BindState.connection.
 * Each such reply then passes its Bundle to the held BundleRestorable through restoreState. The
 * constructor stores the callback and listener in fields resolved from decoded class and field
 * names, and handleMessage reads them back the same way, so both depend on those names resolving.
 */
package app.security;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BindHandler extends Handler {

    ServiceConnection connection;

    BundleRestorable listener;

    /**
     * Both arguments are stored by reflection; if a class or field fails to resolve, the Throwable
     * is swallowed and that value is simply not stored.
     */
    public BindHandler(ServiceConnection callback, BundleRestorable listener) {
        // Binding to the main looper makes handleMessage, and the calls it makes, run on the main
        // thread whichever thread sends the message.
        super(Looper.getMainLooper());
        final int seedX = SeedProviderX.value() ^ (0xce26486 ^ 0x3f686c18);
        final short keyBase = (short)(SeedProviderJ.value() ^ seedX);
        final short keyStep = (short)(SeedProviderJ.value() ^ (0x2e0ec4c0 ^ 0x107a7d63 ^ 0x3e7489f8));
        // The buffer is sized by the input's char count, which is never less than its code point
        // count, and only the first index entries become the string.
        int[] chars = new int["".length()];
        CodePointIterator codePointIterator = new CodePointIterator("");
        int index = 0;
        while (codePointIterator.hasNext()) {
            int codePoint = codePointIterator.next();
            CharDecoder charDecoder = CharDecoder.of(codePoint);
            // Because ^ binds looser than + and *, the key is KEYS[index % length] ^ (index *
            // keyStep + keyBase), subtracted from the code point's offset; at index 3 with step s
            // and base b that is KEYS[3 % length] ^ (3s + b), and the table repeats once index
            // passes its length.
            chars[index] = charDecoder.toChar(charDecoder.offset(codePoint) - (KeyTable.KEYS[index % KeyTable.KEYS.length] ^ index * keyStep + keyBase));
            index++;
        }
        String connectionClassName = new String(chars, 0, index);
        final short nameBase = (short)(SeedProviderJ.value() ^ (0x2ae81969 ^ 0x47c4c9da ^ 0x6d2c85d2));
        final short nameStep = (short)(SeedProviderJ.value() ^ (0x63574c8b ^ 0x63576101));
        int[] nameChars = new int["".length()];
        CodePointIterator nameIterator = new CodePointIterator("");
        int nameIndex = 0;
        while (nameIterator.hasNext()) {
            int codePoint = nameIterator.next();
            CharDecoder charDecoder = CharDecoder.of(codePoint);
            int offset = charDecoder.offset(codePoint);
            // Here the key is KEYS[nameIndex % length] ^ (2 * nameBase + nameIndex * nameStep),
            // and it is added to the offset rather than subtracted.
            nameChars[nameIndex] = charDecoder.toChar((KeyTable.KEYS[nameIndex % KeyTable.KEYS.length] ^ nameBase + nameBase + nameIndex * nameStep) + offset);
            nameIndex++;
        }
        String connectionFieldName = new String(nameChars, 0, nameIndex);
        try {
            Class targetClass = Class.forName(connectionClassName);
            // The condition is always false, so getDeclaredField is used: it finds fields of any
            // access declared on that class itself, not inherited ones, and setAccessible lets a
            // private one be written.
            Field field = 0 != 0 ? targetClass.getField(connectionFieldName) : targetClass.getDeclaredField(connectionFieldName);
            field.setAccessible(true);
            field.set(this, callback);
        } catch (Throwable ignore) {
        }
        final int key = 0x4e8feb88 ^ 0x4e8ff535;
        String listenerClassName = CertificateLoader.decodeKeyed("", (short)(SeedProviderZ.value() ^ key));
        String listenerFieldName = CipherUtils.decodeWithKey("", (short)(SeedProviderZ.value() ^ (0x1ca4261 ^ 0x1ca060a)));
        try {
            Class targetClass = Class.forName(listenerClassName);
            Field field = 0 != 0 ? targetClass.getField(listenerFieldName) : targetClass.getDeclaredField(listenerFieldName);
            field.setAccessible(true);
            field.set(this, listener);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // The decrement and the zero check happen together under BindState.lock, so they
                // cannot interleave with other code holding the same lock.
                synchronized (BindState.lock) {
                    --BindState.refCount;
                    // The last pending reply unbinds the shared service connection
                    if (BindState.refCount == 0) {
                        try {
                            final short contextKey = (short)(XorKeyProviderQY.value() ^ (0x610b1742 ^ 0x9ef4bb90));
                            int[] chars = new int["".length()];
                            CodePointIterator codePointIterator = new CodePointIterator("");
                            int index = 0;
                            while (codePointIterator.hasNext()) {
                                int codePoint = codePointIterator.next();
                                CharDecoder charDecoder = CharDecoder.of(codePoint);
                                // Each code point's offset is raised by 3 * contextKey + index; at
                                // index 2 that is 3 * contextKey + 2.
                                chars[index] = charDecoder.toChar(contextKey + contextKey + contextKey + index + charDecoder.offset(codePoint));
                                index++;
                            }
                            Class contextHolderCls = Class.forName(new String(chars, 0, index));
                            Class[] argTypes0 = new Class[0];
                            Object[] args = new Object[0];
                            // getDeclaredMethod with no parameter types finds a no-argument method
                            // declared on that class only; it is invoked with a null receiver, so
                            // it must be static.
                            Method method = contextHolderCls.getDeclaredMethod(NetworkHelper.decodeOffsetString("",
                                    (short)(SeedProviderJ.value() ^ (0x7c968189 ^ 0x76a7bfe7 ^ 0xa3179a0)),
                                    (short)(SeedProviderJ.value() ^ (0x756782d2 ^ 0x50b4f91a ^ 0x25d36759))), argTypes0);
                            Object boundResult;
                            try {
                                method.setAccessible(true);
                                boundResult = method.invoke(null, args);
                            } catch (InvocationTargetException invocationTargetException) {
                                // Unwrapping sends the method's own exception to the outer catch,
                                // which discards it, so the rest of this branch is skipped while
                                // the count stays decremented.
                                throw invocationTargetException.getCause();
                            }

                            Context context = (Context) boundResult;
                            final short ownerKey = (short)(SeedProviderV.value() ^ (0x68cddd83 ^ 0x3b43ea0b ^ 0xac71b76f));
                            int[] ownerChars = new int["".length()];
                            CodePointIterator ownerIterator = new CodePointIterator("");
                            int ownerIndex = 0;
                            while (ownerIterator.hasNext()) {
                                int codePoint = ownerIterator.next();
                                CharDecoder charDecoder = CharDecoder.of(codePoint);
                                // The offset is raised by 2 * ownerKey + ownerIndex, so each
                                // position shifts one more than the one before it.
                                ownerChars[ownerIndex] = charDecoder.toChar(ownerKey + ownerKey + ownerIndex + charDecoder.offset(codePoint));
                                ownerIndex++;
                            }
                            String ownerClassName = new String(ownerChars, 0, ownerIndex);
                            String connectionFieldName = AppUtils.decodeString("", (short)(SeedProviderA.value() ^ (0x5895ecb0 ^ 0x2c528e32 ^ 0x8b38c408)));
                            Object connectionObj = null;
                            try {
                                Class ownerCls = Class.forName(ownerClassName);
                                Field field = 0 != 0 ? ownerCls.getField(connectionFieldName) : ownerCls.getDeclaredField(connectionFieldName);
                                field.setAccessible(true);
                                // The ServiceConnection is read from this handler; a failed lookup
                                // leaves connectionObj null.
                                connectionObj = field.get(this);
                            } catch (Throwable ignore) {
                            }
                            ServiceConnection serviceConnection = (ServiceConnection) connectionObj;
                            Class contextCls = Class.forName(SigningUtils.decodeString("",
                                    (short)(SeedProviderV.value() ^ (0x424e6fec ^ 0x2f0323e1 ^ 0x92b28a18)),
                                    (short)(SeedProviderV.value() ^ (0x55a8dd83 ^ 0xaa572f91))));
                            // The single parameter type is itself resolved by name, and getMethod,
                            // unlike the getDeclaredMethod call above, also finds public methods
                            // inherited by the Context class.
                            Class[] argTypes = {Class.forName(ByteUtils.decodeShifted("", (short)(SeedProviderE.value() ^ (0x2cdccfe7 ^ 0x14ea505a ^ 0x3836de1f))))};
                            Object[] args2 = new Object[]{serviceConnection};
                            Method method2 = contextCls.getMethod(CryptoUtils.decryptStringXor("", (short)(SeedProviderN.value() ^ (0x36c74900 ^ 0xc938cf0f))), argTypes);
                            try {
                                method2.setAccessible(true);
                                // The call runs on the Context returned by the static method, with
                                // the connection as its only argument.
                                method2.invoke(context, args2);
                            } catch (InvocationTargetException invocationTargetException) {
                                throw invocationTargetException.getCause();
                            }

                        } catch (Throwable ignore) {
                        }
                        // The connection is cleared even when a reflective step above failed,
                        // because that failure is caught inside this branch.
                        BindState.connection = null;
                    }
                }

                // This part runs for every code-2 reply, not only the one that brought the count
                // to zero; msg.obj must be a Bundle or the cast throws.
                Bundle result = (Bundle) msg.obj;
                String listenerClassName = SigningUtils.decodeStringAlt("", (short)(SeedProviderA.value() ^ (0x718c6fde ^ 0x6e1f7a72 ^ 0xe06c8419)), (short)(SeedProviderA.value() ^ (0x63a1078e ^ 0x28098981 ^ 0xb4571b09)));
                String listenerFieldName = ByteSocketUtils.decodeString("", (short)(SeedProviderJ.value() ^ (0x57e5cf60 ^ 0x57e5a04b)), (short)(SeedProviderJ.value() ^ (0x741ef3d8 ^ 0x37247518 ^ 0x433aebe2)));
                Object listenerObj = null;
                try {
                    Class listenerCls = Class.forName(listenerClassName);
                    Field field = 0 != 0 ? listenerCls.getField(listenerFieldName) : listenerCls.getDeclaredField(listenerFieldName);
                    field.setAccessible(true);
                    // The listener is read back from this handler through the resolved field
                    // before restoreState receives the Bundle.
                    listenerObj = field.get(this);
                } catch (Throwable ignore) {
                }
                ((BundleRestorable) listenerObj).restoreState(result);
                break;
            default:
                // Any other message code is left to the base Handler.
                super.handleMessage(msg);
                break;
        }
    }
}
