package com.telrofen.welcome_sdk.commons.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

import timber.log.Timber;

public class FileUtils {
    static void initKeys() {
        keyTable = new byte[]{
        };
        keyOffset = 105;
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static File extractRawResource(Application application, File directory, String fileName, @RawRes int rawResourceId, boolean forceOverwrite) {
        String filePath;
        File file = new File(directory, fileName);
        filePath = file.getPath();
        if (file.exists()) {
            int counter = stateIndex + 47;
            stateAlt = counter % 128;
            if (!forceOverwrite) {
                return file;
            }
        }
        char key = (char) (33744 - TextUtils.getOffsetBefore("", 0));
        int offset = Color.alpha(0);
        Object[] results = new Object[1];
        decodeString("", key, "", "\u0000\u0000\u0000\u0000", offset, results);
        Timber.d(((String) results[0]).intern(), fileName);
        copyRawResource(application, rawResourceId, filePath);
        int counter = stateAlt + 29;
        stateIndex = counter % 128;
        return file;
    }

    private static void copyRawResource(@NonNull Context context, @RawRes int rawResourceId, @NonNull String output) {
        InputStream inputStream = context.getResources().openRawResource(rawResourceId);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(output);
            byte[] buffer = new byte[1024];
            int counter = stateAlt + 37;
            stateIndex = counter % 128;
            while (true) {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    counter = stateIndex + 73;
                    stateAlt = counter % 128;
                    break;
                }
                counter = stateIndex + 71;
                stateAlt = counter % 128;
                outputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Timber.e(e);
            }
        }
    }

    public static void deleteChildren(File fileOrDirectory) {
        int counter = stateIndex + 77;
        stateAlt = counter % 128;
        File[] files = fileOrDirectory.listFiles();
        int start = 0;
        if (files != null) {
            counter = stateAlt + 47;
            stateIndex = counter % 128;
            int length = files.length;
            if (counter % 2 != 0) {
                start = 1;
            }
            for (int i = start; i < length; i++) {
                int childCounter = stateAlt + 29;
                stateIndex = childCounter % 128;
                deleteRecursively(files[i]);
            }
        }
    }

    public static void deleteRecursively(File fileOrDirectory) {
        int counter = stateAlt + 115;
        stateIndex = counter % 128;
        if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            if (files != null) {
                int length = files.length;
                int i = 0;
                while (i < length) {
                    int childCounter = stateAlt + 101;
                    stateIndex = childCounter % 128;
                    File child = files[i];
                    deleteRecursively(child);
                    i++;
                    childCounter = stateIndex + 19;
                    stateAlt = childCounter % 128;
                }
            }
        }
        fileOrDirectory.delete();
    }

    public static boolean deleteFile(File parent, String fileName) {
        File specificFile = new File(parent, fileName);
        if (!specificFile.exists()) {
            int counter = stateIndex + 69;
            stateAlt = counter % 128;
            return false;
        }
        int counter = stateAlt + 3;
        stateIndex = counter % 128;
        return specificFile.delete();
    }

    public static File resolveFile(File directory, String fileName) {
        File resolvedFile = new File(directory, fileName);
        int counter = stateAlt + 25;
        stateIndex = counter % 128;
        return resolvedFile;
    }

    public static File writeBytesToFile(byte[] data, File file) throws IOException {
        int currentTimeMillis = (int) System.currentTimeMillis();
        Object dispatchedResult = dispatchCall(new Object[]{data, file}, -1607542651, 1607542652, currentTimeMillis);
        return (File) dispatchedResult;
    }

    @NonNull
    public static String buildFileName() {
        StringBuilder builder = new StringBuilder();
        char prefixKey = (char) (8185 - View.MeasureSpec.getSize(0));
        int prefixOffset = -1938205004 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] results = new Object[1];
        decodeString("", prefixKey, "", "\u0000\u0000\u0000\u0000", prefixOffset, results);
        StringBuilder withTime = builder.append(((String) results[0]).intern()).append(new Date().getTime() / 10000L);
        char suffixKey = (char) (7146 - View.resolveSize(0, 0));
        int suffixOffset = -56051998 - View.combineMeasuredStates(0, 0);
        Object[] suffixResults = new Object[1];
        decodeString("", suffixKey, "", "\u0000\u0000\u0000\u0000", suffixOffset, suffixResults);
        String fileName = withTime.append(((String) suffixResults[0]).intern()).toString();
        int counter = stateAlt + 45;
        stateIndex = counter % 128;
        return fileName;
    }

    public static boolean isExternalStorageMounted() {
        int counter = stateIndex + 123;
        stateAlt = counter % 128;
        String externalState = Environment.getExternalStorageState();
        char key = (char) (TextUtils.lastIndexOf("", '0') + 1);
        int offset = (android.os.Process.myTid() >> 22) + 879902798;
        Object[] results = new Object[1];
        decodeString("", key, "", "\u0000\u0000\u0000\u0000", offset, results);
        if (!((String) results[0]).intern().equals(externalState)) {
            return false;
        }
        counter = stateIndex + 27;
        stateAlt = counter % 128;
        return true;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(String encoded, char xorKey, String keyText, String stateText, int offset, Object[] out) {
        try {
            char[] stateArray = null;
            if (stateText != null) {
                stateArray = stateText.toCharArray();
                int counter = decodeCounterB + 37;
                decodeCounterA = counter % 128;
            }
            char[] keyArray = null;
            if (keyText != null) {
                keyArray = keyText.toCharArray();
                int counter = decodeCounterA + 65;
                decodeCounterB = counter % 128;
            }
            char[] encodedArray = encoded != null ? encoded.toCharArray() : null;
            PermissionOpenSettingsScreenKt state = new PermissionOpenSettingsScreenKt();
            int keyLength = keyArray.length;
            char[] keyCopy = new char[keyLength];
            int stateLength = stateArray.length;
            char[] stateCopy = new char[stateLength];
            System.arraycopy(keyArray, 0, keyCopy, 0, keyLength);
            System.arraycopy(stateArray, 0, stateCopy, 0, stateLength);
            keyCopy[0] ^= xorKey;
            stateCopy[2] += (char) offset;
            int length = encodedArray.length;
            char[] decoded = new char[length];
            state.OverlayImagePainter = 0;
            while (state.OverlayImagePainter < length) {
                try {
                    Map methodCache = LayoutInfo.isDuplicateParentStateEnabled;
                    Object firstMethod = methodCache.get(2098027967);
                    if (firstMethod == null) {
                        char classKey = (char) (View.getDefaultSize(0, 0) + 20883);
                        float minVolume = AudioTrack.getMinVolume();
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class<?> owner = (Class<?>) LayoutInfo.CipherOutputStream(classKey,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1460,
                                35 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeKeyBytes(zero, zero, (byte) (zero + 1), nameOut);
                        firstMethod = owner.getMethod((String) nameOut[0], Object.class);
                        methodCache.put(2098027967, firstMethod);
                    }
                    int firstIndex = (Integer) ((Method) firstMethod).invoke(null, new Object[]{state});
                    Object secondMethod = methodCache.get(445522824);
                    if (secondMethod == null) {
                        char classKey = (char) (52231 - Color.red(0));
                        int classOffset = 1427 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class<?> owner = (Class<?>) LayoutInfo.CipherOutputStream(classKey, classOffset,
                                34 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeKeyBytes(zero, zero, zero, nameOut);
                        secondMethod = owner.getMethod((String) nameOut[0], Object.class);
                        methodCache.put(445522824, secondMethod);
                    }
                    int secondIndex = (Integer) ((Method) secondMethod).invoke(null, new Object[]{state});

                    int mixedKey = keyCopy[state.OverlayImagePainter % 4] * 32718;
                    char stateChar = stateCopy[firstIndex];
                    Object[] updateArgs = new Object[3];
                    updateArgs[2] = (int) stateChar;
                    updateArgs[1] = mixedKey;
                    updateArgs[0] = state;
                    Object updateMethod = methodCache.get(353839383);
                    if (updateMethod == null) {
                        char classKey = (char) TextUtils.indexOf("", "", 0, 0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class<?> owner = (Class<?>) LayoutInfo.CipherOutputStream(classKey,
                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 96,
                                57 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        Class<?>[] parameterTypes = new Class<?>[3];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        updateMethod = owner.getMethod("", parameterTypes);
                        methodCache.put(353839383, updateMethod);
                    }
                    ((Method) updateMethod).invoke(null, updateArgs);

                    int mixedSecond = keyCopy[secondIndex] * 32718;
                    char secondStateChar = stateCopy[firstIndex];
                    Object[] charArgs = new Object[2];
                    charArgs[1] = (int) secondStateChar;
                    charArgs[0] = mixedSecond;
                    Object charMethod = methodCache.get(-1751775216);
                    if (charMethod == null) {
                        Class<?> owner = (Class<?>) LayoutInfo.CipherOutputStream((char) (ViewConfiguration.getScrollBarFadeDuration()
                                >> 16), 3239 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 30 - Color.alpha(0));
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeKeyBytes(zero, zero, (byte) (zero | 0x36), nameOut);
                        String methodName = (String) nameOut[0];
                        Class<?>[] parameterTypes = new Class<?>[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        charMethod = owner.getMethod(methodName, parameterTypes);
                        methodCache.put(-1751775216, charMethod);
                    }
                    char charValue = (Character) ((Method) charMethod).invoke(null, charArgs);

                    stateCopy[secondIndex] = charValue;
                    char keyChar = keyCopy[secondIndex] = state.CipherOutputStream;
                    int position = state.OverlayImagePainter;
                    decoded[position] = (char) (int) (keyChar ^ encodedArray[position] ^ (keyLong ^ 0xd514d671eb09a2faL)
                            ^ (int) (keyInt ^ 0xd514d671eb09a2faL)
                            ^ (char) (int) (FileUtils.keyChar ^ 0xd514d671eb09a2faL));
                    state.OverlayImagePainter = position + 1;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(decoded);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static byte[] readStream(InputStream inputStream) throws IOException {
        int currentTimeMillis = (int) System.currentTimeMillis();
        Object dispatchedResult = dispatchCall(new Object[]{inputStream}, 2081908170, -2081908170, currentTimeMillis);
        return (byte[]) dispatchedResult;
    }

    // Selects the stream reader or the file writer from the opcode pair.
    public static Object dispatchCall(Object[] args, int opcode, int negOpcode, int time) throws IOException {
        int notNegOpcode = ~negOpcode;
        int notOpcode = ~opcode;
        int notTime = ~time;
        return opcode * -1965 + negOpcode * 984 + (opcode | notNegOpcode) * 983
                + (~(notNegOpcode | notTime) | notOpcode) * -983
                + (~(notOpcode | negOpcode) | ~(notTime | notOpcode)) * 983 != 1
                ? readStreamBytes(args) : writeBytes(args);
    }

    public interface ProgressListener {
        void onBytesDownloaded(long downloadedBytes);
    }

    private static byte[] keyTable;
    private static int keyOffset;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int stateIndex;
    private static int stateAlt;
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    static {
        initKeys();
        decodeCounterA = 0;
        decodeCounterB = 1;
        stateIndex = 0;
        stateAlt = 1;
        keyLong = -3092611259333762310L;
        keyInt = -351689990;
        keyChar = '\u535b';
    }

    private static void decodeKeyBytes(byte ax, byte ay, byte step, Object[] outArray) {
        byte[] data = keyTable;
        int tempY = 3 - ay * 3;
        int decodedLen = ax * 3 + 1;
        int sum = 120 - step;
        byte[] decoded = new byte[decodedLen];
        int index = -1;
        int last = decodedLen - 1;
        if (data == null) {
            sum = last + sum;
        }
        while (true) {
            index++;
            decoded[index] = (byte) sum;
            if (index == last) {
                outArray[0] = new String(decoded, 0);
                return;
            }
            tempY++;
            sum += data[tempY];
        }
    }

    private static Object readStreamBytes(Object[] args) throws IOException {
        InputStream inputStream = (InputStream) args[0];
        int current = stateIndex;
        int counter = current + 93;
        stateAlt = counter % 128;
        if (counter % 2 == 0) {
            int trap = 73 / 0;
        }
        if (inputStream == null) {
            counter = current + 121;
            stateAlt = counter % 128;
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            int bytesRead = inputStream.read(buffer);
            if (bytesRead == -1) {
                return output.toByteArray();
            }
            int writeCounter = stateAlt + 11;
            stateIndex = writeCounter % 128;
            output.write(buffer, 0, bytesRead);
        }
    }

    private static Object writeBytes(Object[] args) {
        byte[] bytes = (byte[]) args[0];
        File file = (File) args[1];
        if (file.exists()) {
            int counter = stateAlt + 43;
            stateIndex = counter % 128;
            file.delete();
        }
        try {
            OutputStream stream = new FileOutputStream(file.getPath());
            stream.write(bytes);
            stream.close();
        } catch (FileNotFoundException exception1) {
            Timber.log(Log.ERROR, exception1);
            return file;
        } catch (IOException exception2) {
            Timber.log(Log.ERROR, exception2);
            return file;
        }
        int counter = stateIndex + 117;
        stateAlt = counter % 128;
        return file;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

}
