/*
 * Validates QR payload text in four ways: a CRC-16 check of a payload whose last four characters
 * carry the checksum, a full-match pattern check for tag strings, a digits-only test and a null
 * check. validateChecksumCRC16 splits the input and compares the uppercased tail with the text
 * that computeCrc16 formats from the prefix. computeCrc16 and isValidTagString get their charset
 * name, format text and pattern by decoding text with keys built from seed providers. Branches are
 * chosen by parsing decoded guard text as an integer, and the traces below follow the path where
 * that text parses to zero.
 */
package com.zenrovan.emvqr.utils;

import com.zenrovan.emvqr.XorDecoder;
import com.zenrovan.emvqr.exceptions.UnknownTagException;
import com.zenrovan.emvqr.QrCodeInvalid;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.regex.Pattern;

import security.LiteralDecoder;
import security.LiteralUnscrambler;
import app.security.SeedProviderA;
import app.security.SeedProviderJ;
import app.security.SeedProviderN;
import app.security.SeedProviderV;
import app.security.SeedProviderZ;
import security.StringDecoder;
import security.StringUnscrambler;
import security.SymbolDecoder;
import security.TextDecoder;
import security.TextUnscrambler;
import app.security.XorKeyProviderQY;

public class ParserUtils {
    // CRC-16 over the encoded bytes of the input, formatted with a decoded pattern
    private static String computeCrc16(String input) {
        // The guard text is parsed as an integer and picks the branch at each fork; a non-zero
        // guard sets the polynomial and later the register to 1, so only a zero guard runs the
        // shift-and-xor steps.
        int guardKey = SeedProviderV.seed() ^ 0x74516310;
        String guardText = StringDecoder.decode("", (short) (SeedProviderN.seed() ^ guardKey));
        int guard = Integer.parseInt(guardText);
        int argValue = 1;
        int polynomial;
        if (guard != 0) {
            polynomial = 1;
        } else {
            // On the zero-guard path a null input fails in notNull before getBytes; the polynomial
            // is a seed XORed with a fixed constant.
            notNull(input);
            polynomial = SeedProviderJ.seed() ^ 0x42b18c9;
        }
        // Both keys mix the same seed, so the charset name used for getBytes depends only on that
        // seed's value.
        int charsetKey = SeedProviderZ.seed() ^ (0x4c329d6d ^ 0x13ddf25c);
        int charsetTextKey = SeedProviderZ.seed() ^ (0x72f5fa35 ^ 0x2d1ab678);
        byte[] bytes = input.getBytes(Charset.forName(XorDecoder.indexOf(charsetKey,
                LiteralDecoder.decode("", (short) (SeedProviderZ.seed() ^ charsetTextKey)))));
        int length = bytes.length;
        int argIndex = 0;
        int byteIndex = 0;
        // The CRC register starts at 0xFFFF.
        int crc = 65535;
        int bitCount;
        while (true) {
            // The three constants XOR to 8, so each byte contributes 8 bits; bitCount still holds
            // 8 after the loop, which the later bitCount != 0 test relies on.
            bitCount = 0x6dac021b ^ 0x112864b7 ^ 0x7c8466a4;
            if (byteIndex >= length) {
                break;
            }
            byte current = bytes[byteIndex];
            for (int bit = 0; bit < bitCount; bit++) {
                int shifted;
                if (Integer.parseInt(guardText) != 0) {
                    shifted = current;
                } else {
                    // Bits are read most significant first: bit 0 shifts the byte right by 7 and
                    // bit 7 by 0; sign extension of a negative byte is harmless because only the
                    // low bit is kept next.
                    shifted = current >> 7 - bit;
                }
                // shifted + 1 - (shifted | 1) equals shifted & 1; e.g. shifted 5 gives 5 + 1 - 5 =
                // 1, and shifted 4 gives 4 + 1 - 5 = 0.
                int dataBit = shifted + 1 - (shifted | 1) == 1 ? 1 : 0;
                // Since -1 - y is ~y, this is ~(~(crc >> 15) | ~1), i.e. (crc >> 15) & 1, the
                // register's bit 15 before the shift.
                int topBit = -1 - (-1 - (crc >> 15) | -1 - 1) == 1 ? 1 : 0;
                if (Integer.parseInt(guardText) != 0) {
                    crc = 1;
                } else {
                    // Bits above 16 pile up unmasked; only bit 15 feeds topBit, and the final &
                    // 0xFFFF discards the rest.
                    crc <<= 1;
                }
                // When the incoming data bit differs from the bit shifted out, the polynomial is
                // XORed in, as in the usual MSB-first CRC step.
                if ((dataBit ^ topBit) != 0) {
                    crc ^= polynomial;
                }
            }
            byteIndex++;
        }
        int guardAfter = Integer.parseInt(guardText);
        String altText = TextDecoder.decode("", (short) (SeedProviderN.seed() ^ (0x7d61b041 ^ 0x7cf75654 ^ 0xfe695a57)),
                (short) (SeedProviderN.seed() ^ (0x750cb75d ^ 0x8af3667a)));
        String stepText;
        int result;
        int keyPart;
        if (guardAfter != 0) {
            bitCount = 0xc27275d ^ 0xc272752;
            stepText = guardText;
            result = 1;
            keyPart = 0;
        } else {
            // crc + 65535 - (crc | 0xffff) equals crc & 0xffff, trimming the register to 16 bits;
            // keyPart becomes 17.
            result = crc + 65535 - (crc | 0xffff);
            keyPart = 0x7d4b890d ^ 0x7d4b891c;
            stepText = altText;
        }
        int keyBase = SeedProviderA.seed() ^ (0x8ee51e9 ^ 0x4f13c5b6);
        int formatKey;
        int term;
        int step;
        // With bitCount 8 this branch runs, and tracing on with zero guards, formatKey becomes (17
        // * keyBase + 3 + 6) / (3 * keyBase) in integer division.
        if (bitCount != 0) {
            formatKey = keyPart * keyBase;
            term = 3;
            step = 0;
            stepText = guardText;
        } else {
            step = bitCount + 9;
            formatKey = 1;
            term = 1;
        }
        int doubled;
        if (Integer.parseInt(stepText) != 0) {
            step += 14;
            doubled = 1;
        } else {
            doubled = term + term;
            step += 14;
            stepText = altText;
        }
        if (step != 0) {
            formatKey += term + doubled;
            stepText = guardText;
            step = 0;
        } else {
            step += 6;
            keyBase = 0;
        }
        int doubledBase;
        if (Integer.parseInt(stepText) != 0) {
            step += 7;
            doubledBase = 1;
            altText = stepText;
        } else {
            doubledBase = keyBase + keyBase;
            step += 5;
        }
        Object[] target = null;
        String formatText;
        int phase;
        if (step != 0) {
            formatKey /= keyBase + doubledBase;
            formatText = StringDecoder.unmask("", (short) (SeedProviderN.seed() ^ (0x3eda5178 ^ 0x710184e7 ^ 0xb024211e)));
            phase = 0;
        } else {
            phase = step + 7;
            guardText = altText;
            formatText = null;
        }
        int finalPhase;
        String format;
        Object[] args;
        if (Integer.parseInt(guardText) != 0) {
            finalPhase = phase + 14;
            format = null;
            args = null;
        } else {
            // Decodes the format text with formatKey and makes a one-slot array; finalPhase is 5
            // here, so result is stored next and argIndex stays 0.
            format = XorDecoder.indexOf(formatKey, formatText);
            args = new Object[1];
            finalPhase = phase + 5;
        }
        if (finalPhase != 0) {
            argValue = result;
            target = args;
        } else {
            argIndex = 1;
        }
        // On the zero-guard path this puts the 16-bit CRC in args[0], which String.format renders
        // with the decoded format.
        target[argIndex] = argValue;
        return String.format(format, args);
    }

    /**
     * Returns true only for a non-empty string whose every char passes Character.isDigit, which
     * also accepts non-ASCII decimal digits; null and the empty string give false.
     */
    public static boolean isNumeric(String text) {
        try {
            if (text != null && text.length() != 0) {
                char[] chars = text.toCharArray();
                for (char c : chars) {
                    if (!Character.isDigit(c)) {
                        return false;
                    }
                }
                return true;
            }
        } catch (QrCodeInvalid ignored) {}
        return false;
    }

    /**
     * Returns the input unchanged when the whole of it matches the decoded pattern, since
     * matches() rejects partial matches; otherwise throws UnknownTagException carrying the input.
     */
    public static String isValidTagString(String input) throws UnknownTagException {
        int guardKey = SeedProviderJ.seed() ^ (0x3ad9d5cf ^ 0x3ef2d292);
        String guardText = SymbolDecoder.decode("", (short) (SeedProviderJ.seed() ^ guardKey));
        int guard = Integer.parseInt(guardText);
        String altText = StringUnscrambler.unscramble("", (short) (SeedProviderV.seed() ^ (0x2c6f6651 ^ 0xd390e762)),
                (short) (SeedProviderV.seed() ^ (0x54092fbb ^ 0xabf6aee8)));
        int increment = 0x4be58e78 ^ 0x4be58e72;
        int divisor = 1;
        int step;
        String stepText;
        int patternKey;
        int term;
        // With a zero guard, patternKey is 299, term 4 and step 10; term then becomes 12 and step
        // 0, patternKey grows to 311 with factor 23, so divisor is 23 * 3 = 69 and the pattern key
        // is 311 / 69 = 4.
        if (guard != 0) {
            step = 0x67becf45 ^ 0x67becf4b;
            stepText = guardText;
            patternKey = 1;
            term = 1;
        } else {
            patternKey = 299;
            term = 4;
            stepText = altText;
            step = increment;
        }
        int factor = 0;
        if (step != 0) {
            term += term + term;
            stepText = guardText;
            step = 0;
        } else {
            step += 15;
        }
        if (Integer.parseInt(stepText) != 0) {
            step += increment;
            altText = stepText;
        } else {
            patternKey += term;
            step += 13;
            factor = 23;
        }
        if (step != 0) {
            divisor = factor + (factor + factor);
        } else {
            guardText = altText;
        }
        // The pattern is recompiled on every call from text decoded with the derived key.
        if (!Pattern.compile(Integer.parseInt(guardText) != 0 ? null
                : XorDecoder.indexOf(patternKey / divisor,
                        TextUnscrambler.unscramble("", (short) (XorKeyProviderQY.seed() ^ (0x56bb1dea ^ 0xa944b373)))))
                .matcher(input).matches()) {
            throw new UnknownTagException(input);
        }
        return input;
    }

    /**
     * Returns its argument when non-null; for null the IllegalArgumentException propagates to the
     * caller, because the catch only handles QrCodeInvalid.
     */
    public static <T> T notNull(T obj) {
        if (obj != null) {
            return obj;
        }
        try {
            throw new IllegalArgumentException();
        } catch (QrCodeInvalid ignored) {
            return null;
        }
    }

    // The last four characters hold the checksum of the preceding text
    public static boolean validateChecksumCRC16(String input) {
        notNull(input);
        // For input of four characters or fewer, the result is just whether the guard text parses
        // to non-zero.
        String guardText = LiteralUnscrambler.unscramble("", (short) (SeedProviderA.seed() ^ (0x354d0136 ^ 0x203caf83 ^ 0xea8e1e8f)));
        boolean valid = Integer.parseInt(guardText) != 0;
        int length = input.length();
        // The constants XOR to 4, the checksum's length.
        int checksumLength = 0x8cad810 ^ 0x17c594f5 ^ 0x1f0f4ce1;
        if (length > checksumLength) {
            String part = input.substring(0, input.length() - checksumLength);
            int guard = Integer.parseInt(guardText);
            String absent = null;
            int step;
            String payload;
            if (guard != 0) {
                step = 0x3bd77bdd ^ 0x3bd77bda;
                payload = null;
            } else {
                // The payload is everything before the last four characters and part becomes those
                // four; e.g. "ABCD12ef" gives payload "ABCD" and part "12ef".
                String checksum = input.substring(input.length() - checksumLength);
                step = 12;
                payload = part;
                part = checksum;
            }
            // The tail is uppercased with Locale.ENGLISH, so "12ef" is compared as "12EF" and
            // matches only if the formatted CRC text is exactly that; the fixed locale keeps case
            // mapping independent of the default locale.
            valid = (step != 0 ? part.toUpperCase(Locale.ENGLISH) : absent).equals(computeCrc16(payload));
        }
        return valid;
    }
}
