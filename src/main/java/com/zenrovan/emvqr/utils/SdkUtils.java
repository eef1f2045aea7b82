/*
 * Finds a network interface by a decoded name and returns its hardware address as text, logging
 * any failure. getMacAddress scans the interfaces and formats each byte of a matching interface's
 * address with a decoded per-byte format. It then drops the last character and passes the text to
 * joinSegments, which splits on a decoded separator and concatenates the parts. Names, formats and
 * the log message come from text decoded with keys derived from seed providers. Parsing a decoded
 * guard text as an integer picks each branch, and the traces below follow the zero-guard path.
 */
package com.zenrovan.emvqr.utils;

import com.zenrovan.emvqr.XorDecoder;
import com.zenrovan.emvqr.TextDecryptor;
import com.zenrovan.utils.VsshLogger;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;

import security.CharDecoder;
import security.CodePointIterator;
import security.LiteralDecrypter;
import app.security.SeedProviderE;
import app.security.SeedProviderN;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.SeedProviderZ;
import security.StringDecrypter;
import security.StringUnscrambler;
import security.SymbolDecoder;
import security.TextUnscrambler;
import security.ValueDecrypter;
import app.security.XorKeyProviderQY;

public class SdkUtils {
    // Reads the hardware address of the interface with the decoded name; null when none is found
    public static String getMacAddress() {
        // primaryText and guardText are decoded once and reused; guardText drives the branch
        // tests, and primaryText is only moved into stepText.
        String primaryText = StringUnscrambler.restore("", (short) (XorKeyProviderQY.seed() ^ (0x79f13a79 ^ 0x860ef6a4)),
                (short) (XorKeyProviderQY.seed() ^ (0x5b276a5b ^ 0x15119adb ^ 0xb1c95686)));
        int secondKey = SeedProviderZ.seed() ^ 0xa010dba6;
        String guardText = ValueDecrypter.decrypt("", (short) (SeedProviderV.seed() ^ secondKey),
                (short) (SeedProviderV.seed() ^ (0x6f94ded9 ^ 0x62b8a299 ^ 0xf2d3bb97)));
        // The constants XOR to 10; formatKey keys both the per-byte format and the interface-name
        // key, and divisorKey divides that name key.
        int base = 0x6e623430 ^ 0x18e7a789 ^ 0x768593b3;
        int formatKey = XorKeyProviderQY.seed() ^ (0x1bced553 ^ 0xa7aa4dbd);
        int divisorKey = SeedProviderN.seed() ^ 0xce76ebe7;
        int fallbackDivisor = 1;
        int extra = 0;
        String macAddress = null;
        // The search block exits in two ways: when the interfaces run out, break search skips the
        // error log; a caught exception stores error and leaves the scan loop or the failure
        // block, which reaches the log code.
        search: {
            Throwable error;
            failure: {
                Iterator iterator;
                try {
                    // Collections.list copies the enumeration into a list first; an exception here
                    // goes straight to the log path with macAddress still null.
                    iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
                    macAddress = null;
                } catch (Exception caught) {
                    error = caught;
                    break failure;
                }
                scan: while (true) {
                    String stepText;
                    NetworkInterface networkInterface;
                    String maskedName;
                    int step;
                    decodeName: {
                        try {
                            if (!iterator.hasNext()) {
                                break search;
                            }
                            Object element = iterator.next();
                            // A non-zero guard skips the cast and name decoding and sets step to
                            // 4.
                            if (Integer.parseInt(guardText) != 0) {
                                stepText = guardText;
                                networkInterface = null;
                                maskedName = null;
                                step = 0x1cbd6e9a ^ 0x1cbd6e9e;
                                break decodeName;
                            }
                            networkInterface = (NetworkInterface) element;
                        } catch (Exception caught) {
                            error = caught;
                            break;
                        }
                        // Each code point of the encoded name is mapped through its CharDecoder
                        // with an offset of shift plus its position, so equal characters at
                        // different positions map differently.
                        short shift = (short) (SeedProviderZ.seed() ^ (0x4695b6c2 ^ 0x4695afc7));
                        int[] codePoints = new int["".length()];
                        CodePointIterator nameIterator = new CodePointIterator("");
                        int count = 0;
                        while (nameIterator.hasNext()) {
                            int codePoint = nameIterator.next();
                            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                            codePoints[count] = decoder.encode(shift + count + decoder.decode(codePoint));
                            count++;
                        }
                        maskedName = new String(codePoints, 0, count);
                        // The constants XOR to 8, a non-zero step, so the next branch sets left
                        // and right to base, 10, and resets step to 0.
                        step = 0x2907b32c ^ 0x371d5351 ^ 0x1e1ae075;
                        stepText = primaryText;
                    }
                    int left;
                    int right;
                    if (step != 0) {
                        stepText = guardText;
                        left = base;
                        right = left;
                        step = 0;
                    } else {
                        step += 11;
                        left = 0;
                        right = 0;
                    }
                    StringBuilder builder;
                    collect: {
                        byte[] hardwareAddress;
                        int length;
                        int byteIndex;
                        try {
                            int addend;
                            int total;
                            // With zero guards total is 10 + 2 * 10 = 30 and then grows by 2 *
                            // formatKey, so the name key below is (30 + 2 * formatKey) /
                            // divisorKey.
                            if (Integer.parseInt(stepText) != 0) {
                                step += 13;
                                addend = 1;
                                total = 1;
                            } else {
                                total = right + (left + left);
                                step += 11;
                                stepText = primaryText;
                                addend = formatKey;
                            }
                            if (step != 0) {
                                total += addend + addend;
                                stepText = guardText;
                            }
                            // The decoded name is compared case-insensitively with the interface
                            // name, and non-matching interfaces are skipped. A match does not end
                            // the scan, so if several interfaces match, the last one's address is
                            // kept.
                            if (!TextDecryptor.substring(maskedName, total / (Integer.parseInt(stepText) != 0 ? 1 : divisorKey))
                                    .equalsIgnoreCase(networkInterface.getName())) {
                                continue;
                            }
                            // getHardwareAddress returns null when an interface has no address or
                            // it cannot be read; the builder then stays empty and macAddress ends
                            // as the empty string, not null.
                            hardwareAddress = networkInterface.getHardwareAddress();
                            if (hardwareAddress == null) {
                                macAddress = "";
                            }
                            builder = new StringBuilder();
                            if (hardwareAddress == null) {
                                break collect;
                            }
                            length = hardwareAddress.length;
                            byteIndex = 0;
                        } catch (Exception caught) {
                            error = caught;
                            break;
                        }
                        while (true) {
                            byte value;
                            try {
                                if (byteIndex >= length) {
                                    break;
                                }
                                value = hardwareAddress[byteIndex];
                            } catch (Exception caught) {
                                error = caught;
                                // A failure while reading or formatting a byte abandons the whole
                                // scan, not just this interface.
                                break scan;
                            }
                            // The per-byte format is decoded again for every byte, and each byte
                            // is boxed as a signed Byte before formatting.
                            String byteFormat = TextUnscrambler.restore("", (short) (SeedProviderX.seed() ^ (0x628024dc ^ 0x62806538)));
                            try {
                                builder.append(String.format(XorDecoder.indexOf(formatKey, byteFormat), Byte.valueOf(value)));
                                byteIndex++;
                            } catch (Exception caught) {
                                error = caught;
                                break scan;
                            }
                        }
                    }
                    try {
                        // Drops the last appended character; an empty builder is left as it is.
                        if (builder.length() > 0) {
                            builder.deleteCharAt(builder.length() - 1);
                        }
                        macAddress = builder.toString();
                    } catch (Exception caught) {
                        error = caught;
                        break;
                    }
                }
            }
            // This point is reached only after an exception. With a zero guard, start is 36 and
            // constant 9, so messageKey is 45, then 53 after adding lower and upper (4 each), and
            // it is then divided by 9 << formatKey.
            String stepText;
            int start;
            int phase;
            if (Integer.parseInt(guardText) != 0) {
                stepText = guardText;
                start = 1;
                phase = 12;
            } else {
                start = 0x7cc95140 ^ 0x7cc95164;
                stepText = primaryText;
                phase = 14;
            }
            int constant = 0x785d7398 ^ 0x746a3239 ^ 0xc3741a8;
            int messageKey;
            int stage;
            int lower;
            int upper;
            if (phase != 0) {
                messageKey = start + constant;
                stepText = guardText;
                stage = 0;
                lower = 0x86afdaf ^ 0x396156c6 ^ 0x310bab6d;
                upper = 0x2d956243 ^ 0x58832b6f ^ 0x75164928;
            } else {
                stage = phase + 7;
                messageKey = 1;
                lower = 1;
                upper = 1;
            }
            int level;
            int shiftBase;
            if (Integer.parseInt(stepText) != 0) {
                level = stage + divisorKey;
                shiftBase = 0;
            } else {
                messageKey += lower + upper;
                level = stage + 12;
                stepText = primaryText;
                shiftBase = constant;
            }
            int depth;
            if (level != 0) {
                messageKey /= shiftBase << formatKey;
                stepText = guardText;
                depth = 0;
            } else {
                depth = level + divisorKey;
            }
            int offset;
            if (Integer.parseInt(stepText) != 0) {
                offset = depth + 5;
            } else {
                XorDecoder.indexOf(messageKey,
                        LiteralDecrypter.decrypt("",
                        (short) (SeedProviderE.seed() ^ (0x4182d563 ^ 0x31a9d356 ^ 0x702b12fc))));
                error.getMessage();
                offset = depth + 3;
                stepText = primaryText;
            }
            int position;
            if (offset != 0) {
                stepText = guardText;
                position = 0;
            } else {
                position = offset + 14;
            }
            // Continuing the zero-guard trace, cursor is 5 and addend 9, so logKey starts at 18,
            // adds 9 << 2 = 36 to reach 54, and counter becomes base, 10.
            int guard = Integer.parseInt(stepText);
            int cursor = position + 5;
            int addend;
            if (guard != 0) {
                addend = 0;
                constant = 0;
            } else {
                stepText = primaryText;
                addend = constant;
            }
            int logKey;
            int counter;
            if (cursor != 0) {
                logKey = constant + addend;
                stepText = guardText;
                counter = 0;
            } else {
                counter = cursor + divisorKey;
                logKey = 1;
                addend = 0;
            }
            if (Integer.parseInt(stepText) != 0) {
                counter += 15;
                primaryText = stepText;
            } else {
                logKey += addend << 2;
                counter += base;
            }
            int divisorPart;
            int remainder;
            if (counter != 0) {
                divisorPart = divisorKey;
                remainder = 0;
            } else {
                remainder = counter + base;
                guardText = primaryText;
                divisorPart = 1;
            }
            // With a zero guard logKey becomes 54 + divisorKey and remainder 3, so the message key
            // is (54 + divisorKey) / (3 * divisorKey); the log call gets the decoded message, the
            // exception's message and the exception.
            if (Integer.parseInt(guardText) != 0) {
                remainder += 0x69558a59 ^ 0x53fea4ce ^ 0x3aab2e93;
                divisorKey = 0;
            } else {
                logKey += divisorPart;
                remainder += 3;
                extra = divisorKey;
            }
            VsshLogger.logError(XorDecoder.indexOf(logKey / (remainder != 0 ? divisorKey + (extra + divisorKey) : fallbackDivisor),
                    StringDecrypter.decrypt("", (short) (SeedProviderX.seed() ^ (0xf938d04 ^ 0xf93e75d)),
                    (short) (SeedProviderX.seed() ^ (0x65d25d8b ^ 0xe6e20ba ^ 0x6bbc29ad)))), error.getMessage(), error);
        }
        // macAddress is null when no matching interface was fully processed before the scan ended
        // or failed; any other value, the empty string included, goes through joinSegments.
        if (macAddress == null) {
            return null;
        }
        return joinSegments(macAddress);
    }

    // Concatenates the parts of the text split on a decoded separator
    private static String joinSegments(String text) {
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty strings; text without the separator yields one segment and comes back unchanged.
        String[] segments = text.split(SymbolDecoder.decode("", (short) (SeedProviderX.seed() ^ (0x9628056 ^ 0x962d8ca)),
                (short) (SeedProviderX.seed() ^ (0x29a6569 ^ 0x1b09d8c8 ^ 0x1993d7b1))));
        int firstKey = SeedProviderV.seed() ^ (0x56706ee9 ^ 0xddde924e);
        int secondKey = SeedProviderN.seed() ^ (0x2c9ed6af ^ 0xe2e83350);
        StringBuilder sb;
        // A guard that parses to zero creates the builder, and the segments are appended in order
        // with nothing between them, so three segments come back as one run-together string.
        if (Integer.parseInt(StringDecrypter.reveal("", (short) (SeedProviderX.seed() ^ firstKey), (short) (SeedProviderX.seed() ^ secondKey))) != 0) {
            sb = null;
            segments = null;
        } else {
            sb = new StringBuilder();
        }
        int length = segments.length;
        for (int index = 0; index < length; index++) {
            sb.append(segments[index]);
        }
        return sb.toString();
    }
}
