/*
 * Decides whether a context's package manager passes a boolean check, reaching every class and
 * method through reflection on names decoded from seeds at runtime. The outer method takes the
 * manager from the context, repeats a second zero-argument lookup on the same context, and hands
 * that result to the nested helper, which invokes a one-argument method with a decoded string. Any
 * failure along the way, checked or not, reaches the caller unchanged through the unchecked
 * rethrow helper.
 */
package androidx.biometric;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import decoding.CharShifter;
import decoding.CodePointReader;
import decoding.KeySeed;
import decoding.LiteralDecoder;
import decoding.MaskSeed;
import decoding.SaltSeed;
import decoding.ShiftSeed;
import decoding.StringDecoder;
import decoding.SymbolDecoder;
import decoding.TextDecoder;
import decoding.XorSeed;

class PackageUtils {

    /**
     * Kept in its own nested class so the API 23 requirement is tied to the code that needs it.
     */
    @RequiresApi(23)
    private static class Api23Impl {

        // Runs a reflectively looked-up boolean check on the package manager.
        static boolean a(@NonNull PackageManager manager) throws Throwable {
            // The single string argument is produced at runtime from two seed-derived values
            // rather than written as a literal.
            String argument = LiteralDecoder.decode("", (short) (XorSeed.value() ^ 0xfffff0c9),
                    (short) (XorSeed.value() ^ 0xffffe6ff));
            Class<?> managerClass = Class.forName(TextDecoder.unscramble("",
                    (short) (XorSeed.value() ^ 0xffff81ac), (short) (XorSeed.value() ^ 0xffff8b87)));
            // The method is looked up with exactly one parameter type, which must match the one
            // element in arguments.
            Class<?>[] parameterTypes = {Class.forName(SymbolDecoder.decode("",
                    (short) (MaskSeed.value() ^ 0xffff9a90), (short) (MaskSeed.value() ^ 0xffff94c2)))};
            Object[] arguments = {argument};
            Method check = managerClass.getMethod(
                    StringDecoder.unscramble("", (short) (ShiftSeed.value() ^ 0xffffeec7)), parameterTypes);
            Object result;
            try {
                // Unwrapping the InvocationTargetException lets callers see the invoked method's
                // own exception instead of the reflection wrapper.
                check.setAccessible(true);
                result = check.invoke(manager, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Unboxing the result means a null return would raise a NullPointerException here.
            return (Boolean) result;
        }
    }

    /**
     * Only static members exist, so instances are not meant to be created.
     */
    private PackageUtils() {
    }

    /**
     * Obtains the context's package manager through members whose names are decoded at runtime
     * and looked up reflectively, then runs the check on it.
     */
    static boolean a(@Nullable Context context) {
        try {
            if (context != null) {
                // The seed is XORed with each position, so the same input character decodes
                // differently at different indices.
                short seed = (short) (MaskSeed.value() ^ 0xffffd991);
                // The array is sized by character count, which is never less than the code point
                // count, so it cannot overflow.
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharShifter shifter = CharShifter.of(codePoint);
                    codePoints[length] = shifter.fromOffset(shifter.toOffset(codePoint) - (seed ^ length));
                    length++;
                }
                // Only the first length entries are used, since surrogate pairs leave unused slots
                // at the end.
                Class<?> contextClass = Class.forName(new String(codePoints, 0, length));
                Class<?>[] parameterTypes = new Class<?>[0];
                Object[] arguments = new Object[0];
                Method managerGetter = contextClass.getMethod(
                        StringDecoder.decode("", (short) (KeySeed.value() ^ 0xc81)), parameterTypes);
                Object manager;
                try {
                    managerGetter.setAccessible(true);
                    manager = managerGetter.invoke(context, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // A null manager skips the check and leads to false.
                if ((PackageManager) manager != null) {
                    Class<?> ownerClass = Class.forName(TextDecoder.decode("",
                            (short) (XorSeed.value() ^ 0xffffb893), (short) (XorSeed.value() ^ 0xffffcd64)));
                    Class<?>[] ownerParameterTypes = new Class<?>[0];
                    Object[] ownerArguments = new Object[0];
                    Method ownerGetter = ownerClass.getMethod(LiteralDecoder.decode("",
                            (short) (SaltSeed.value() ^ 0x3e25), (short) (SaltSeed.value() ^ 0x567b)),
                            ownerParameterTypes);
                    Object checkedManager;
                    try {
                        ownerGetter.setAccessible(true);
                        // This second getter is invoked on the context again, not on the manager
                        // found above.
                        checkedManager = ownerGetter.invoke(context, ownerArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (Api23Impl.a((PackageManager) checkedManager)) {
                        return true;
                    }
                }
            }
            // Reached for a null context, a null manager, or a failed check.
            return false;
        } catch (Throwable thrown) {
            // Written as a throw so the compiler sees no normal return, although rethrow itself
            // never returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any throwable passes through without a
        // ClassCastException.
        throw (T) thrown;
    }
}
