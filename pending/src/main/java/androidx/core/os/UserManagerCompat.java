package androidx.core.os;

import android.content.Context;
import android.os.UserManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import yg.EB;
import yg.HX;
import yg.SX;
import yg.Ug;
import yg.Yp;
import yg.yK;

public class UserManagerCompat {
    private UserManagerCompat() {
    }

    public static boolean isUserUnlocked(Context context) {
        return Api24Impl.isUserUnlocked(context);
    }

    static class Api24Impl {
        private Api24Impl() {
        }

        static boolean isUserUnlocked(Context context) {
            try {
                Class<?> targetClass = Class.forName(Ug.kd("",
                        (short) (EB.Xd() ^ 0xffff968b), (short) (EB.Xd() ^ 0xffff93dc)));
                Class[] parameterTypes = new Class[1];
                short key = (short) (HX.Xd() ^ 0x3666);
                short offset = (short) (HX.Xd() ^ 0x1676);
                int[] codes = new int["".length()];
                Yp reader = new Yp("");
                int length = 0;
                while (reader.fK()) {
                    int codePoint = reader.CK();
                    yK mapper = yK.Xd(codePoint);
                    codes[length] = mapper.zY(key + length + mapper.CY(codePoint) + offset);
                    length++;
                }
                parameterTypes[0] = Class.forName(new String(codes, 0, length));
                Object[] arguments = {UserManager.class};
                short methodKey = (short) (SX.Xd() ^ 0x40e1);
                int[] methodCodes = new int["".length()];
                Yp methodReader = new Yp("");
                int methodLength = 0;
                while (methodReader.fK()) {
                    int codePoint = methodReader.CK();
                    yK mapper = yK.Xd(codePoint);
                    methodCodes[methodLength] = mapper.zY(methodKey + methodLength + mapper.CY(codePoint));
                    methodLength++;
                }
                Method method = targetClass.getMethod(new String(methodCodes, 0, methodLength), parameterTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return ((UserManager) result).isUserUnlocked();
            } catch (Throwable th) {
                throw rethrow$(th);
            }
        }

        // Rethrows any throwable unchecked.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
            throw (T) th;
        }
    }
}
