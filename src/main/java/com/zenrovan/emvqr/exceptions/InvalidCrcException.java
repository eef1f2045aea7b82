/*
 * Exception whose message embeds the given CRC text. buildMessage turns a string into a format
 * pattern one code point at a time, then fills it with the crc through String.format. The error
 * code and error name both come from XOR-ing runtime helper values with constants.
 */
package com.zenrovan.emvqr.exceptions;

import com.zenrovan.emvqr.a4;
import com.zenrovan.emvqr.qb;

import yg.Kl;
import yg.Zo;
import yg.jK;
import yg.kp;
import yg.qB;
import yg.qY;
import yg.uu;
import yg.xu;
import yg.zj;

/**
 * Exception thrown when the CRC verification of a QR code fails.
 */
public class InvalidCrcException extends EmvQrException {

    public InvalidCrcException(String crc) {
        super(buildMessage(crc));
    }

    private static String buildMessage(String crc) {
        int formatKey = Zo.Xd() ^ 0x8bae9bc9;
        int seed = jK.Xd() ^ 0xce76b3e3;
        short shift = (short) (kp.Xd() ^ seed);
        // Sized by the source string's length, because each code point read writes one entry.
        int[] codePoints = new int["".length()];
        xu reader = new xu("");
        int index = 0;
        // Decode the obfuscated string one code point at a time
        while (reader.GK()) {
            int codePoint = reader.MK();
            qY codec = qY.Xd(codePoint);
            // Since + binds tighter than ^, the table entry, cycled by index, is XORed with
            // shift+index before being subtracted.
            codePoints[index] = codec.KK(codec.XK(codePoint) - (qB.Xd[index % qB.Xd.length] ^ shift + index));
            index++;
        }
        return String.format(a4.indexOf(formatKey, new String(codePoints, 0, index)), crc);
    }

    @Override
    public int getErrorCode() {
        return uu.Xd() ^ 0xcc75c100;
    }

    @Override
    public String getErrorName() {
        int seed = jK.Xd() ^ 0x31895b1b;
        short shift = (short) (jK.Xd() ^ seed);
        int[] codePoints = new int["".length()];
        xu reader = new xu("");
        int index = 0;
        // Decode the obfuscated number string one code point at a time
        while (reader.GK()) {
            int codePoint = reader.MK();
            qY codec = qY.Xd(codePoint);
            int value = codec.XK(codePoint);
            // The table entry is XORed with shift+shift+index and then added to the mapped value.
            codePoints[index] = codec.KK((qB.Xd[index % qB.Xd.length] ^ shift + shift + index) + value);
            index++;
        }
        int multiplier;
        int flag;
        int base;
        // parseInt throws NumberFormatException if the built text is not an integer.
        if (Integer.parseInt(new String(codePoints, 0, index)) != 0) {
            multiplier = 1;
            flag = 12;
            base = 1;
        } else {
            base = 100;
            multiplier = 4;
            flag = 0x21d7dd7 ^ 0x5f95c214 ^ 0x5d88bfcd;
        }
        // First branch: (1+4)/40 = 0. Second branch: 100 or 116 divided by 40, both giving 2.
        int offset = (flag != 0 ? base + (multiplier << 2) : base) / 40;
        return qb.substring(zj.Qd("", (short) (Kl.Xd() ^ (0x523006eb ^ 0x4dd5b147 ^ 0x1fe5b77a))), offset);
    }
}
