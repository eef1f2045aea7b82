/*
 * A TimerTask that, when run, calls prepare() and then schedules a fresh instance of itself on a
 * newly created Timer after a random delay, so each run starts the next one. The delay comes from
 * a SecureRandom created in the static initializer, stored into a static field named by strings
 * decoded at run time, and read back from that field in nextDelay.
 */
package app.security;

import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.util.Timer;
import java.util.TimerTask;

/*
 * Reschedules itself on a new Timer after a random delay.
 */
class ReseedTask extends TimerTask {

    /**
     * Together these bound the random number of seconds chosen in nextDelay.
     */
    private static final int MIN_FACTOR = 30;
    private static final int MAX_FACTOR = MIN_FACTOR + 30;

    private static final SecureRandom random = null;
    static {
        SecureRandom secureRandom = new SecureRandom();

        /* Store the generator in a static field looked up by name */
        String className = XorDecoder.decodeXor("", (short) (SeedProviderX.seed() ^ (0x3f765da3 ^ 0x6a34cdc7 ^ 0x5542bd82)));
        int fieldKey = SeedProviderN.seed() ^ 0x318908bf;
        String fieldName = CryptoUtils.decryptStringXor("", (short) (SeedProviderA.seed() ^ fieldKey));
        try {
            Class<?> cls = Class.forName(className);
            Field src$randomField;
            if (0 != 0) {
                src$randomField = cls.getField(fieldName);
            } else {
                src$randomField = cls.getDeclaredField(fieldName);
            }
            src$randomField.setAccessible(true);
            // Passing null as the target means a static field is written. Failures are ignored.
            src$randomField.set(null, secureRandom);
        } catch (Throwable ignored) {
        }
    }

    private static long nextDelay() {
        int classKey1 = SeedProviderV.seed() ^ (0x7d4ae79f ^ 0x91b9ef9);
        int classKey2 = SeedProviderJ.seed() ^ 0xfbd4eba4;
        String className = SigningUtils.decodeStringAlt("", (short) (SeedProviderV.seed() ^ classKey1), (short) (SeedProviderV.seed() ^ classKey2));
        int fieldKey = SeedProviderV.seed() ^ (0x4afcb1b5 ^ 0xc1521046);
        String fieldName = ByteSocketUtils.decodeString("", (short) (SeedProviderZ.seed() ^ fieldKey), (short) (SeedProviderZ.seed() ^ (0x4bce6def ^ 0x2c192ce6 ^ 0x67d76887)));
        Object value = null;
        try {
            Class<?> cls = Class.forName(className);
            Field src$randomField;
            if (0 != 0) {
                src$randomField = cls.getField(fieldName);
            } else {
                src$randomField = cls.getDeclaredField(fieldName);
            }
            src$randomField.setAccessible(true);
            // Reads the generator back from the static field located by a separate pair of decoded
            // names.
            value = src$randomField.get(null);
        } catch (Throwable ignored) {
        }
        SecureRandom secureRandom = (SecureRandom) value;

        // nextInt(MAX_FACTOR) yields 0 to 59, so seconds ranges from 30 + 0 = 30 to 30 + 59 = 89,
        // not up to MAX_FACTOR.
        int seconds = MIN_FACTOR + secureRandom.nextInt(MAX_FACTOR);
        /* seconds to milliseconds */
        long delay = seconds * (0x4160e77197bd7e1L ^ 0x66b5e3ec1984564eL ^ 0x62a3ed9b00ff8247L);
        return delay;
    }

    public static void prepare() {

    }

    @Override
    public void run() {
        prepare();

        long delay = nextDelay();
        // A new Timer and a new task are created on every run, so the chain continues only while
        // each run reaches this line. An exception from nextDelay ends it.
        new Timer().schedule(new ReseedTask(), delay);
    }

}
