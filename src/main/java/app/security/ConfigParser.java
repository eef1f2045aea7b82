/*
 * Parses a delimited text into fixed fields. The text is split, empty pieces are dropped, and the
 * remaining pieces are read by position into two ids, four flags, a hex number, a header text, a
 * decimal long and a trailing remainder. All parsing happens once in the constructor, and the
 * results are exposed as final public fields.
 */
package app.security;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ConfigParser {

    /**
     * Creates instance of {@link ConfigParser}
     *
     * @param secPassword text made of separated fields
     */
    public ConfigParser(String secPassword) {
        int offsetKey = XorSeedProvider.nextInt() ^ (0x7bd2da9e ^ 0xdbc2502e);
        int stepKey = TertiaryKeySource.nextInt() ^ (0x6f07075a ^ 0xa372cc9a);
        String splitPattern = DeviceUtils.decodeString("", (short) (MixRandom.nextInt() ^ offsetKey), (short) (MixRandom.nextInt() ^ stepKey));
        List list = Arrays.asList(secPassword.split(splitPattern));
        // A copy is needed because the list from Arrays.asList has a fixed size, and removeAll on
        // it would throw when an empty piece is present.
        ArrayList arrayList = new ArrayList(list);
        // Separators in a row or at the start leave empty pieces. Removing them shifts later
        // fields down, so positions count only non-empty fields.
        arrayList.removeAll(Collections.singleton(""));
        // With fewer than five non-empty fields, one of the get calls throws
        // IndexOutOfBoundsException.
        String firstField = (String)arrayList.get(0);
        int separatorKey = MixRandom.nextInt() ^ (0x2aa4538e ^ 0x96c0a162);
        String idSeparator = CryptoUtil.decodeWords("", (short) (IntSource.nextInt() ^ separatorKey));
        String[] firstDashSplit = firstField.split(idSeparator);
        // longValue keeps only the low 64 bits, so a hex id wider than 16 digits is truncated. A
        // first field without a second part throws ArrayIndexOutOfBoundsException on the next
        // line.
        primaryId = new BigInteger(firstDashSplit[0], 16).longValue();
        secondaryId = new BigInteger(firstDashSplit[1], XorShiftRandom.nextInt() ^ 0x47fd9445).longValue();
        String flags = (String)arrayList.get(1);
        // The flags field needs at least four characters, or charAt throws.
        flagA = (flags.charAt(0) == 'r');
        flagB = (flags.charAt(1) == 'w');
        flagC = (flags.charAt(2) == 'x');
        flagD = (flags.charAt(3) != (TwisterRandom.nextInt() ^ 0xce76eb91));
        extraLong = new BigInteger((String)arrayList.get(2), 16).longValue();
        headerText = (String)arrayList.get(3);
        timestamp = Long.parseLong((String)arrayList.get(4));
        String remainderText = "";
        int size = arrayList.size();
        int remainderIndex = MixRandom.nextInt() ^ (0x53513313 ^ 0xef35abfa);
        // The remainder starts from the field at a computed index only when the list is long
        // enough to hold it; otherwise it starts empty.
        if (size > remainderIndex) {
            remainderText = (String)arrayList.get(remainderIndex);
        }
        // fields after the sixth are joined back with the separator
        StringBuilder sb = new StringBuilder(remainderText);
        if (arrayList.size() > 6) {
            for (int i = 6; i < arrayList.size(); i++) {
                sb.append(splitPattern).append((String)arrayList.get(i));
            }
        }
        remainder = sb.toString();
    }





    public final long primaryId;
    public final long secondaryId;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;
    public final long extraLong;
    public final String headerText;
    public final long timestamp;
    public final String remainder;

}
