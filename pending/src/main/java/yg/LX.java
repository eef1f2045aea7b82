/*
 * A Handler on the main looper that reacts to message code 2 from a bound service. The constructor
 * stores a ServiceConnection and a StateRestorer2 in fields through reflection. On each code-2
 * message it lowers the shared ServiceState.clientCount under ServiceState.lock. When the count
 * reaches zero, it calls a reflectively resolved method on an application Context, passing the
 * stored connection, then clears ServiceState.serviceMessenger. After that step, whether or not it
 * ran, the message's Bundle is handed to the stored restorer.
 */
package yg;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class LX extends Handler {


        // written and read through reflection under these names
        StateRestorer2 Kd;
        ServiceConnection Xd;

        /**
         * Binds to the main Looper, so handleMessage always runs on the main thread, whatever
         * thread the constructor runs on.
         */
        public LX(ServiceConnection connection, StateRestorer2 ux) {
            super(Looper.getMainLooper());
            int key = SeedKey.value() ^ (0xce26486 ^ 0x3f686c18);
            short left = (short)(SaltKey.value() ^ key);
            short factor = (short)(SaltKey.value() ^ (0x2e0ec4c0 ^ 0x107a7d63 ^ 0x3e7489f8));
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while(cursor.hasNext()){
                int c = cursor.next();
                UnitCodec codec = UnitCodec.forChar(c);
                int a = codec.toValue(c);
                int b = KeyTable.table[index % KeyTable.table.length];
                // The + is evaluated before ^, so the subtracted amount is (left + index*factor)
                // XOR the table entry. With left 1, factor 2, index 3 and entry 5 it is 7^5=2.
                chars[index] = codec.fromValue(a - (left + index * factor ^ b));
                index++;
            }
            String encodeName = new String(chars, 0, index);
            short size = (short)(SaltKey.value() ^ (0x2ae81969 ^ 0x47c4c9da ^ 0x6d2c85d2));
            short factor1 = (short)(SaltKey.value() ^ (0x63574c8b ^ 0x63576101));
            int[] chars1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int index1 = 0;
            while(cursor1.hasNext()){
                int c = cursor1.next();
                UnitCodec codec = UnitCodec.forChar(c);
                int a = codec.toValue(c);
                int b = KeyTable.table[index1 % KeyTable.table.length];
                // The amount added is the table entry XOR (2*size + index1*factor1); with size 1,
                // factor1 1, index1 0 and entry 3 it is 3^2=1.
                chars1[index1] = codec.fromValue((b ^ size + size + index1 * factor1) + a);
                index1++;
            }
            String encodeName1 = new String(chars1, 0, index1);
            try{
                Class<?> owner = Class.forName(encodeName);
                Field connection0 = owner.getDeclaredField(encodeName1);
                connection0.setAccessible(true);
                connection0.set(this, connection);
            }catch (Throwable e){
            }
            int classKey = 0x4e8feb88 ^ 0x4e8ff535;
            String className1 = MethodNameDecoderZ.decode("", (short)(TweakKey.value() ^ classKey));
            String fieldName1 = FieldNameDecoderY.decode("", (short)(TweakKey.value() ^ (0x1ca4261 ^ 0x1ca060a)));
            try{
                Class<?> owner1 = Class.forName(className1);
                Field listener = owner1.getDeclaredField(fieldName1);
                listener.setAccessible(true);
                listener.set(this, ux);
            }catch (Throwable e){
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Only code 2 is handled here; other codes go to the base Handler.
            switch (msg.what) {
                case 2:
                    // The decrement and the zero check share ServiceState.lock. Two messages can
                    // therefore never both see zero from one decrement. A count already at zero or
                    // below goes negative and skips the block.
                    synchronized (ServiceState.lock){
                        ServiceState.clientCount--;
                        if (ServiceState.clientCount == 0) {
                            // runs only once the last client has left
                            try{
                                short shift = (short)(StepKey.value() ^ (0x610b1742 ^ 0x9ef4bb90));
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while(cursor.hasNext()){
                                    int c = cursor.next();
                                    UnitCodec codec = UnitCodec.forChar(c);
                                    // Each code point is raised by three times shift plus its
                                    // index.
                                    chars[index] = codec.fromValue(shift + shift + shift + index + codec.toValue(c));
                                    index++;
                                }
                                Class<?> ownerClass = Class.forName(new String(chars, 0, index));
                                Method method = ownerClass.getDeclaredMethod(ByteReader.decode("", (short)(SaltKey.value() ^ (0x7c968189 ^ 0x76a7bfe7 ^ 0xa3179a0)), (short)(SaltKey.value() ^ (0x756782d2 ^ 0x50b4f91a ^ 0x25d36759))));
                                method.setAccessible(true);
                                // invoke with a null receiver means the resolved method must be
                                // static and take no arguments; its result is cast to Context.
                                Context context = (Context) method.invoke(null);
                                short shift1 = (short)(MaskKey.value() ^ (0x68cddd83 ^ 0x3b43ea0b ^ 0xac71b76f));
                                int[] chars1 = new int["".length()];
                                CharCursor cursor1 = new CharCursor("");
                                int index1 = 0;
                                while(cursor1.hasNext()){
                                    int c = cursor1.next();
                                    UnitCodec codec = UnitCodec.forChar(c);
                                    // Each code point is raised by twice shift1 plus its index.
                                    chars1[index1] = codec.fromValue(shift1 + shift1 + index1 + codec.toValue(c));
                                    index1++;
                                }
                                String connectionOwner = new String(chars1, 0, index1);
                                String connectionField = MemberNameDecoderI.decode("", (short)(ShiftKey.value() ^ (0x5895ecb0 ^ 0x2c528e32 ^ 0x8b38c408)));
                                Object connectionValue = null;
                                try{
                                    Class<?> owner = Class.forName(connectionOwner);
                                    Field connection1 = owner.getDeclaredField(connectionField);
                                    connection1.setAccessible(true);
                                    connectionValue = connection1.get(this);
                                }catch (Throwable e){
                                }
                                ServiceConnection connection = (ServiceConnection) connectionValue;
                                Class<?> receiverClass = Class.forName(ReflectUtils.decodeVariant("", (short)(MaskKey.value() ^ (0x424e6fec ^ 0x2f0323e1 ^ 0x92b28a18)), (short)(MaskKey.value() ^ (0x55a8dd83 ^ 0xaa572f91))));
                                Class<?> parameterClass = Class.forName(ClassNameLookup.decode("", (short)(BaseKey.value() ^ (0x2cdccfe7 ^ 0x14ea505a ^ 0x3836de1f))));
                                // getMethod finds only public methods, inherited ones included.
                                // The method takes one parameter of the resolved type and is
                                // called on the context with the stored connection.
                                Method targetMethod = receiverClass.getMethod(CryptoUtils.decodeVariant("", (short)(TwisterRandom.value() ^ (0x36c74900 ^ 0xc938cf0f))), parameterClass);
                                targetMethod.setAccessible(true);
                                targetMethod.invoke(context, connection);
                            }catch (Throwable e){
                            }
                            // Runs after the try block, so the messenger reference is cleared even
                            // when any reflective step above threw.
                            ServiceState.serviceMessenger = null;
                        }
                    }
                    // Runs for every code-2 message, outside the lock. msg.obj must be a Bundle or
                    // the cast throws, and a failed restorer lookup throws NullPointerException on
                    // restoreState.
                    Bundle bundle = (Bundle)msg.obj;
                    String listenerOwner = ReflectUtils.decode("", (short)(ShiftKey.value() ^ (0x718c6fde ^ 0x6e1f7a72 ^ 0xe06c8419)), (short)(ShiftKey.value() ^ (0x63a1078e ^ 0x28098981 ^ 0xb4571b09)));
                    String listenerField = ByteUtils3.decode("", (short)(SaltKey.value() ^ (0x57e5cf60 ^ 0x57e5a04b)), (short)(SaltKey.value() ^ (0x741ef3d8 ^ 0x37247518 ^ 0x433aebe2)));
                    Object restorer = null;
                    try{
                        Class<?> owner2 = Class.forName(listenerOwner);
                        Field listener = owner2.getDeclaredField(listenerField);
                        listener.setAccessible(true);
                        restorer = listener.get(this);
                    }catch (Throwable e){
                    }
                    ((StateRestorer2) restorer).restoreState(bundle);
                    break;
                // Unhandled codes fall through to Handler's default, which does nothing.
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }
