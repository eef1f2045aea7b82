/*
 * Builds each target class and field name at runtime by passing a literal and a short key to a
 * decode helper, then looks the field up with Class.forName and getField and stores the
 * constructor argument in it. The keys mix constants with values from SaltSource, SeedRandom,
 * XorshiftRandom and IntSource, so the names depend on what those return when the constructor
 * runs.
 */
package app.security;

import java.lang.reflect.Field;

/**
 * Holds a BundleRestorable and a BundleProvider; the constructor sets both through reflection, using
 * class and field names built at runtime.
 */
public class ComponentBinding {
    public BundleRestorable reader;
    public BundleProvider writer;

    public ComponentBinding(BundleRestorable stateRestorer2, BundleProvider bundleProvider) {
        // fields are assigned reflectively through decoded class and field names
        String readerClassName = ByteUtils2.decodeXor("iV\u001cgc", (short) (SaltSource.value() ^ (0x7fa64fb5 ^ 0x7fa62486)));
        int readerKey = SeedRandom.nextInt() ^ (0x2ab4ed0d ^ 0x6d493b61);
        String readerFieldName = CertificateLoader.decodeString("&3", (short) (SaltSource.value() ^ readerKey));
        try {
            Class<?> target = Class.forName(readerClassName);
            Field field;
            if (1 != 0) {
                field = target.getField(readerFieldName);
            } else {
                field = target.getDeclaredField(readerFieldName);
            }
            field.setAccessible(true);
            // Any Throwable from lookup or set is swallowed, so a name that resolves to no public
            // field leaves reader null with no sign of failure.
            field.set(this, stateRestorer2);
        } catch (Throwable e) {
        }
        int firstKey = 0x4d3beb22 ^ 0xb2c44c4c;
        int secondKey = 0x7cfa02dc ^ 0x708a3e03 ^ 0xf38f907e;
        String writerClassName = ZipUtils.decryptString("E4{I?", (short) (XorshiftRandom.nextInt2() ^ firstKey), (short) (XorshiftRandom.nextInt2() ^ secondKey));
        String writerFieldName = AppUtils.decodeWithKeys("]\b", (short) (IntSource.value() ^ (0x41b628ff ^ 0x167b80c0 ^ 0x57cdd7f5)),
                (short) (IntSource.value() ^ (0x1462ccfb ^ 0x3e32f3c4 ^ 0x2a50199a)));
        try {
            Class<?> target = Class.forName(writerClassName);
            Field field;
            if (1 != 0) {
                field = target.getField(writerFieldName);
            } else {
                field = target.getDeclaredField(writerFieldName);
            }
            field.setAccessible(true);
            // This binding runs on its own; a failed reader binding does not stop the writer from
            // being set.
            field.set(this, bundleProvider);
        } catch (Throwable e) {
        }
    }
}
