/*
 * Supplies four singletons to an injection graph, each built from the injected Application: a
 * barcode detector, two Room databases and a private SharedPreferences file. The database and
 * preferences names are not written as literals. Each provider instead passes encoded text and a
 * length to decryptString, which decodes the text two chars at a time. Both the round step and the
 * cursor advance are methods looked up reflectively and cached in LayoutInfo.methodCache.
 * decodeSegment turns a slice of encodedBytes into the step method's name. The providers and
 * decryptString also update static counters that modulo 128 keeps in 0..127, and every call in the
 * class shares them.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.Room;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabaseCallback;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.Provides;

import java.lang.reflect.Method;
import java.util.Map;

import javax.inject.Singleton;

@dagger.Module
public class LocalModule {
    /**
     * Builds a string of 1 - 3*scale bytes, so scale has to be zero or negative; a scale of -2
     * gives 7 bytes. The first byte is the starting accumulator, 2*shift + 109. Each later byte is
     * the previous one minus the next entry of encodedBytes, read onward from index 4*base + 4.
     * The String(byte[], int) constructor with a high byte of 0 turns each byte into the char of
     * its unsigned value.
     */
    private static void decodeSegment(byte base, short scale, short shift, Object[] out) {
        int pos = base * 4 + 4;
        int acc = shift * 2 + 109;
        byte[] bytes = encodedBytes;
        int size = 1 - scale * 3;
        byte[] buffer = new byte[size];
        int k;
        if (bytes == null) {
            k = 0;
            // Without a table, the starting accumulator becomes pos minus size instead, and pos
            // moves one step.
            acc = pos++ + -size;
        } else {
            k = 0;
        }
        while (true) {
            buffer[k] = (byte) acc;
            // Each byte is stored before the next entry is read, so a size of 1 reads no table
            // entry and the loop returns after exactly size bytes.
            if (++k == size) {
                out[0] = new String(buffer, 0);
                return;
            }
            byte value = bytes[pos];
            pos++;
            acc += -value;
        }
    }

    private static int initialSeed;

    /**
     * Source table for decodeSegment; decryptString takes its entry 3, minus one, as the base,
     * scale and shift.
     */
    private static byte[] encodedBytes;
    /**
     * Counters that the providers and factories step; modulo 128 keeps each one in 0..127, and
     * decryptString steps stateIndex and stateSeed.
     */
    private static int operationCounter;
    private static int phaseCounter;
    private static int stateIndex;
    private static int stateSeed;

    /**
     * Keys for the round function: A and D go to the reflective step as they are, while B and C
     * are XORed with a fixed long and cut down to 16 bits.
     */
    private static char charKeyA;
    private static char charKeyB;
    private static char charKeyC;
    private static char charKeyD;

    static {
        // Fills encodedBytes and initialSeed once at class load, before any provider can run; the
        // counters and key chars set after it are plain constants.
        initStaticData();
        stateIndex = 0;
        stateSeed = 1;
        operationCounter = 0;
        phaseCounter = 1;
        charKeyA = '\u9f93';
        charKeyB = '\u8e86';
        charKeyC = '\u1ef8';
        charKeyD = '\u084e';
    }

    /**
     * Each run replaces encodedBytes with a new empty array and sets initialSeed to 55.
     */
    static void initStaticData() {
        encodedBytes = new byte[]{};
        initialSeed = 55;
    }

    // Decodes the text two chars at a time over 16 rounds and stores the first `length` chars in out[0].
    private static void decryptString(String text, int length, Object[] out) {
        try {
            Object source = text;
            if (text != null) {
                int next = stateSeed + 33;
                stateIndex = next % 128;
                if (next % 2 != 0) {
                    text.toCharArray();
                    throw null;
                }
                source = text.toCharArray();
            }
            // The loop reads this array in pairs, so its length is expected to be even; result has
            // the same length, and only its first length chars are returned.
            char[] arrc = (char[]) source;
            // The cursor is shared with the reflective advance call, which receives it as both
            // arguments; only that call moves cursor.index forward.
            IndexHolder cursor = new IndexHolder();
            char[] result = new char[arrc.length];
            cursor.index = 0;
            char[] pair = new char[2];
            while (true) {
                int position = cursor.index;
                // The loop ends only when the cursor reaches the end of the array; length must not
                // exceed arrc.length, because otherwise the String constructor throws
                // StringIndexOutOfBoundsException.
                if (position >= arrc.length) {
                    out[0] = new String(result, 0, length);
                    return;
                }
                int counter = stateIndex;
                int next = counter + 29;
                stateSeed = next % 128;
                int parity = next % 2;
                pair[0] = arrc[position];
                pair[1] = arrc[position + 1];
                next = counter + 9;
                stateSeed = next % 128;
                parity = next % 2;
                // Per-pair round constant: it starts at 58224 and drops by 40503 after each round,
                // so the second round uses 17721 and the third -22782.
                int seed = 58224;
                // Each round first replaces the right half using a mix of the left half, then
                // replaces the left half using the new right half.
                for (int round = 0; round < 16; ++round) {
                    char c = pair[1];
                    char left = pair[0];
                    // Because + binds tighter than ^, this reads as (left + seed) ^ ((left << 4) +
                    // key), where the char cast keeps only the low 16 bits of the long XOR.
                    int mixed = left + seed ^ (left << 4) + (char) (int) (charKeyC ^ 0x8b3dd43dc87da944L);
                    int shifted = left >>> 5;
                    char c2 = charKeyA;
                    Map cache;
                    char value;
                    {
                        Object[] args = new Object[4];
                        args[3] = (int) c2;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) c;
                        cache = LayoutInfo.methodCache;
                        // The step method is resolved once and then cached under key 693029573 in
                        // the shared LayoutInfo.methodCache, so later rounds and calls reuse it.
                        Object object = cache.get(693029573);
                        if (object == null) {
                            // Color.green(0) is 0, so this char is 31626; together with the other
                            // platform values it picks the owner class through
                            // LayoutInfo.isSupportedCpuAbi.
                            char c3 = (char) (31626 - Color.green(0));
                            float minVolume = AudioTrack.getMinVolume();
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class owner = (Class) LayoutInfo.isSupportedCpuAbi(c3,
                                    686 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 66);
                            byte b = (byte) (encodedBytes[3] - 1);
                            short s = b;
                            Object[] referenceArray = new Object[1];
                            decodeSegment(b, s, s, referenceArray);
                            object = owner.getMethod((String) referenceArray[0], int.class, int.class, int.class, int.class);
                            cache.put(693029573, object);
                        }
                        // The step is a static method that takes four ints and returns a boxed
                        // Character, so it is invoked with null as the receiver.
                        value = (Character) ((Method) object).invoke(null, args);
                    }
                    pair[1] = value;
                    {
                        char c3 = pair[0];
                        int mixedNext = value + seed ^ (value << 4) + (char) (int) (charKeyB ^ 0x8b3dd43dc87da944L);
                        int shiftedNext = value >>> 5;
                        char c4 = charKeyD;
                        Object[] args = new Object[4];
                        args[3] = (int) c4;
                        args[2] = shiftedNext;
                        args[1] = mixedNext;
                        args[0] = (int) c3;
                        // This reuses the map fetched in the first half; both halves look up the
                        // same key and so call the same step method.
                        Object object = cache.get(693029573);
                        if (object == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            // Shifting an int right by 16 gives 0 for any value below 65536, so
                            // the middle argument stays 686, the same as in the first half.
                            Class owner = (Class) LayoutInfo.isSupportedCpuAbi((char) (31626
                                    - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 686, 65 - Color.green(0));
                            byte b = (byte) (encodedBytes[3] - 1);
                            short s = b;
                            Object[] referenceArray = new Object[1];
                            decodeSegment(b, s, s, referenceArray);
                            object = owner.getMethod((String) referenceArray[0], int.class, int.class, int.class, int.class);
                            cache.put(693029573, object);
                        }
                        char decoded = (Character) ((Method) object).invoke(null, args);
                        pair[0] = decoded;
                        seed -= 40503;
                    }
                }
                // The finished pair is written back at the cursor position before the cursor
                // moves.
                int filled = cursor.index;
                result[filled] = pair[0];
                result[filled + 1] = pair[1];
                {
                    Object[] args = new Object[]{cursor, cursor};
                    Map cache = LayoutInfo.methodCache;
                    // The cursor advance has its own cache entry, key 1611344572, and is resolved
                    // as a method with two Object parameters.
                    Object object = cache.get(1611344572);
                    if (object == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        object = ((Class) LayoutInfo.isSupportedCpuAbi((char) (31653
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                339 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 78))
                                .getMethod("", Object.class, Object.class);
                        cache.put(1611344572, object);
                    }
                    ((Method) object).invoke(null, args);
                }
            }
        } catch (Throwable thrown) {
            // Reflective failures surface as their underlying cause.
            Throwable cause = thrown.getCause();
            throw rethrow(cause != null ? cause : thrown);
        }
    }

    @Provides
    @Singleton
    public BarcodeDetector createBarcodeDetector(Application application) {
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(application).build();
        int i = operationCounter + 95;
        phaseCounter = i % 128;
        int parity = i % 2;
        return barcodeDetector;
    }

    @Provides
    @Singleton
    DelayedOnboardingDatabase providesDelayedOnboardingDatabase(Application application) {
        int i = KeyEvent.getDeadChar(0, 0) + 21;
        Object[] referenceArray = new Object[1];
        // The result comes back through referenceArray[0], because decryptString returns nothing.
        decryptString("", i, referenceArray);
        // The callback is registered before build, so Room passes it the database's create and
        // open events; intern() returns the canonical instance of the decoded name.
        DelayedOnboardingDatabase delayedOnboardingDatabase = Room.databaseBuilder(application, DelayedOnboardingDatabase.class, ((String) referenceArray[0]).intern()).addCallback(new DelayedOnboardingDatabaseCallback()).build();
        int next = operationCounter + 89;
        phaseCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return delayedOnboardingDatabase;
    }

    @Provides
    @Singleton
    SharedPreferences providesUserSharedPreferences(Application application) {
        // Both branches decode the same encoded text and differ only in how the length argument is
        // formed; the counter's parity decides which one runs.
        Object name;
        int i = phaseCounter + 107;
        operationCounter = i % 128;
        if (i % 2 == 0) {
            Object[] referenceArray = new Object[1];
            decryptString("", 38 - TextUtils.getOffsetBefore("", 0), referenceArray);
            name = referenceArray[0];
        } else {
            Object[] referenceArray = new Object[1];
            decryptString("", 38 >>> TextUtils.getOffsetBefore("", 1), referenceArray);
            name = referenceArray[0];
        }
        // Mode 0 is Context.MODE_PRIVATE, so only this app's user ID can read the file.
        SharedPreferences sharedPreferences = application.getSharedPreferences(((String) name).intern(), 0);
        int next = operationCounter + 57;
        phaseCounter = next % 128;
        int parity = next % 2;
        return sharedPreferences;
    }


    @Provides
    @Singleton
    WelcomeDatabase providesWelcomeDatabase(Application application) {
        int i = phaseCounter + 9;
        operationCounter = i % 128;
        int parity = i % 2;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] referenceArray = new Object[1];
        // The length is 9 plus the sign of elapsedRealtimeNanos, which counts up from boot, so it
        // is 10 on a running device.
        decryptString("", (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9, referenceArray);
        // Both migrations are registered before build, and Room applies the ones that cover an
        // upgrade of an existing file.
        WelcomeDatabase welcomeDatabase = Room.databaseBuilder(application, WelcomeDatabase.class, ((String) referenceArray[0]).intern()).addMigrations(WelcomeDatabase.firstMigration).addMigrations(WelcomeDatabase.secondMigration).build();
        int next = operationCounter + 125;
        phaseCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 25 / 0;
        }
        return welcomeDatabase;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
