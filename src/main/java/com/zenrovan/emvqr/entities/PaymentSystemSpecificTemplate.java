/*
 * Wraps one merchant template value and exposes its globally unique identifier and a map of
 * payment-system-specific values. The constructor passes the raw value to the base merchant entity
 * along with MerchantTemplateTag, and the getters read the tags that the base class stored.
 * getPaymentSystemSpecific builds a source text and a start position through seeded text decoders
 * and a chain of integer branch selectors, then hands both to parseValues.
 */
package com.zenrovan.emvqr.entities;

import com.zenrovan.emvqr.InvalidLength;
import com.zenrovan.emvqr.TextDecryptor;
import com.zenrovan.emvqr.XorDecoder;
import com.zenrovan.emvqr.enums.MerchantTemplateTag;

import java.util.Map;

import security.CharDecoder;
import app.security.CipherUtils;
import security.CodePointIterator;
import app.security.DataUtils;
import security.KeyTable;
import app.security.SeedProviderJ;
import app.security.SeedProviderN;
import app.security.SeedProviderX;
import app.security.SeedProviderZ;
import security.StringDecoder;
import app.security.XorKeyProviderQY;

public final class PaymentSystemSpecificTemplate extends AbstractMerchantEntity<MerchantTemplateTag>
{
    public PaymentSystemSpecificTemplate(String valueWithLength)
    {
        super(MerchantTemplateTag.class, "", valueWithLength);
    }

    /**
     * An InvalidLength from the stored data becomes a null result instead of an exception, so
     * callers must check for null.
     */
    public String getGloballyUniqueIdentifier()
    {
        try
        {
            return getTagValue(MerchantTemplateTag.TAG_00_GLOBALLY_UNIQUE_IDENTIFIER);
        }
        catch (InvalidLength e)
        {
            return null;
        }
    }

    public Map<String, String> getPaymentSystemSpecific()
    {
        int seed = XorKeyProviderQY.getKey() ^ 0xbc648cf8;
        // The 16-bit key is the XOR of two provider values and a constant, truncated by the short
        // cast. The loop below maps each source code point through the CharDecoder chosen for that
        // code point.
        short key = (short) (SeedProviderZ.getSeed() ^ seed);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext())
        {
            int codePoint = iterator.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            int shift = decoder.shiftFor(codePoint);
            // Java's + binds tighter than ^, so the table entry is XORed with key + key + index.
            // For example, with key 5 and index 2 the XOR operand is 12. The table index wraps
            // modulo the table length.
            codePoints[index] = decoder.mapCode((KeyTable.KEYS[index % KeyTable.KEYS.length] ^ key + key + index) + shift);
            index++;
        }
        String switchText = new String(codePoints, 0, index);
        // Integer.parseInt throws NumberFormatException if the decoded text is not a decimal
        // integer. Whether the value is zero picks the branch below.
        int flag = Integer.parseInt(switchText);
        int altSeed = SeedProviderJ.getSeed() ^ 0x42b5e1e;
        String altText = DataUtils.decodeString("/", (short) (SeedProviderX.getSeed() ^ altSeed));
        int one = 1;
        String current;
        int stage1;
        int offset;
        if (flag != 0)
        {
            current = switchText;
            stage1 = 12;
            offset = 1;
        }
        else
        {
            offset = 0x3fad69f ^ 0x2c6e13fe ^ 0x2f94c5f1;
            stage1 = 13;
            current = altText;
        }
        int addend = 0;
        int factorA;
        int factorB;
        int stage2;
        // Each stage value set by the previous branch decides the next one. The first arm of each
        // test resets the stage to zero, and the other arm adds a fixed step.
        if (stage1 != 0)
        {
            current = switchText;
            factorA = 4;
            factorB = 4;
            stage2 = 0;
        }
        else
        {
            stage2 = stage1 + 13;
            factorA = 1;
            factorB = 1;
        }
        int stage3;
        if (Integer.parseInt(current) != 0)
        {
            stage3 = stage2 + 15;
        }
        else
        {
            // offset grows by factorB plus twice factorA. With both factors at 4, that adds 12.
            offset += factorB + (factorA + factorA);
            stage3 = stage2 + 7;
            current = altText;
        }
        int factorC;
        int factorD;
        int stage4;
        if (stage3 != 0)
        {
            current = switchText;
            factorC = 12;
            factorD = 12;
            stage4 = 0;
        }
        else
        {
            stage4 = stage3 + 11;
            factorC = 0;
            factorD = 0;
        }
        if (Integer.parseInt(current) != 0)
        {
            stage4 += 14;
        }
        else
        {
            // offset is divided by factorD plus twice factorC. With both factors at 12, the
            // divisor is 36.
            offset /= factorD + (factorC + factorC);
            stage4 += 6;
            current = altText;
        }
        int multiplier = 9;
        int keyA = 0x628ca88b ^ 0x6c0be8f1 ^ 0xf178bec2;
        int keyB = 0x34d6d2a8 ^ 0xcb29111d;
        String data = StringDecoder.decode("", (short) (SeedProviderN.getSeed() ^ keyA), (short) (SeedProviderN.getSeed() ^ keyB));
        int stage5;
        int square;
        if (stage4 != 0)
        {
            // data is cut at offset only on this arm. Otherwise the decoded text passes to
            // parseValues whole.
            data = TextDecryptor.substring(data, offset);
            current = switchText;
            stage5 = 0;
            square = 9;
        }
        else
        {
            stage5 = stage4 + 4;
            square = 0;
        }
        int stage6;
        int count;
        int term;
        if (Integer.parseInt(current) != 0)
        {
            stage6 = stage5 + 12;
            count = 1;
            term = 1;
            altText = current;
        }
        else
        {
            count = square * square;
            stage6 = stage5 + 13;
            term = 3;
        }
        if (stage6 != 0)
        {
            // This triples term, turning 1 into 3 or 3 into 9.
            term += term + term;
            stage6 = 0;
        }
        else
        {
            stage6 += 8;
            switchText = altText;
        }
        int stage7;
        if (Integer.parseInt(switchText) != 0)
        {
            stage7 = stage6 + 5;
            multiplier = 0;
        }
        else
        {
            count += term;
            stage7 = stage6 + 8;
            addend = 9;
        }
        // Suppose square is 9 and both parsed texts are zero. Then count is 81, term becomes 9,
        // and count rises to 90 with addend and multiplier both 9. The divisor is 27, so integer
        // division gives position 3. When stage7 is zero, the divisor is one.
        int position = count / (stage7 != 0 ? addend + (multiplier + addend) : one);
        int tableSeed = SeedProviderZ.getSeed() ^ (0x6a7471d ^ 0x594821a3);
        // XorDecoder.indexOf combines the position with a decoded table text. Its result and data
        // become the two arguments of parseValues.
        return parseValues(data, XorDecoder.indexOf(position, CipherUtils.decodeWithKeyAlt("", (short) (SeedProviderZ.getSeed() ^ tableSeed))));
    }
}
