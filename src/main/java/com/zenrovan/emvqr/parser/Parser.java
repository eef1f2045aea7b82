/*
 * Turns an EMV QR payload string into a `MerchantEmvQrEntity`. `parseData` calls `verifyAndParse`,
 * which checks the CRC16 checksum and then lets `buildEntity` walk the top-level tag-length-value
 * entries. Tags in chosen ranges go to nested parsers (account information templates, additional
 * data, language and unreserved templates). These all use `fillEntity`, which reads the inner
 * value with the same `readTagLengthValue` reader. Every value is stored through `putEntityValue`,
 * which rejects a repeated tag within one entity, and `parseData` finally runs the entity's
 * `validate`.
 */
package com.zenrovan.emvqr.parser;

import com.zenrovan.emvqr.entities.AbstractMerchantEntity;
import com.zenrovan.emvqr.entities.MerchantAccountInformation;
import com.zenrovan.emvqr.entities.MerchantAccountInformationTemplate;
import com.zenrovan.emvqr.entities.MerchantAdditionalData;
import com.zenrovan.emvqr.entities.MerchantEmvQrEntity;
import com.zenrovan.emvqr.entities.MerchantInformationLanguage;
import com.zenrovan.emvqr.entities.MerchantUnreservedTemplate;
import com.zenrovan.emvqr.entities.PaymentSystemSpecificTemplate;
import com.zenrovan.emvqr.exceptions.ConflictingTagException;
import com.zenrovan.emvqr.exceptions.DuplicateTagException;
import com.zenrovan.emvqr.exceptions.InvalidCrcException;
import com.zenrovan.emvqr.exceptions.InvalidLengthException;
import com.zenrovan.emvqr.exceptions.InvalidValueException;
import com.zenrovan.emvqr.exceptions.MissingCharactersException;
import com.zenrovan.emvqr.exceptions.MissingTagException;
import com.zenrovan.emvqr.exceptions.UnknownTagException;
import com.zenrovan.emvqr.ReferenceMismatch;
import com.zenrovan.emvqr.utils.ParserUtils;

import java.io.Serializable;

import app.security.ZipUtil;
import security.CharDecoder;
import app.security.SeedProviderN;
import app.security.XorKeyProviderQY;
import app.security.SeedProviderX;
import security.KeyTable;
import app.security.SeedProviderA;
import app.security.SeedProviderE;
import app.security.SeedProviderJ;
import security.CodePointIterator;

/**
 * Has no fields, so separate parse calls share no state.
 */
public class Parser {
    /**
     * Walks data as back-to-back entries, storing each into the given accumulator, and returns
     * that same object. Nested templates reuse it with a fresh entity.
     */
    private static <A extends AbstractMerchantEntity> A fillEntity(String data, A entityAccumulator) throws DuplicateTagException, InvalidLengthException, MissingCharactersException, UnknownTagException {
        TagLengthValue rootTLV;
        // Each entry is a 2-digit tag, a 2-digit length and the value
        for (int i = 0; i < data.length(); i = i + rootTLV.getValue().length() + 4) {
            rootTLV = com.zenrovan.emvqr.parser.Parser.readTagLengthValue(data, i);
            int key = SeedProviderX.seed() ^ (0x3ff38e6f ^ 0xc798b01);
            int guard;
            String tag;
            // When this decoded text parses non-zero, the entry and tag are cleared instead of
            // read.
            if (Integer.parseInt(ZipUtil.decode("", (short) (SeedProviderX.seed() ^ key), (short) (SeedProviderX.seed() ^ (0x38da37b8 ^ 0x38da04ed)))) != 0) {
                guard = 4;
                rootTLV = null;
                tag = null;
            } else {
                tag = rootTLV.getTag();
                guard = SeedProviderE.seed() ^ (0xd91c01d ^ 0x63d5d3c4);
            }
            int tagInt;
            if (guard != 0) {
                tagInt = Integer.parseInt(tag);
            } else {
                tagInt = 1;
                tag = null;
            }
            // Inside MerchantAdditionalData, tags within a seed-dependent range are parsed again
            // as a PaymentSystemSpecificTemplate rooted at that tag. All other values are stored
            // as raw strings.
            com.zenrovan.emvqr.parser.Parser.putEntityValue(entityAccumulator, tag,
                    entityAccumulator instanceof MerchantAdditionalData && tagInt >= (SeedProviderA.seed() ^ 0x47fd9467)
                    && tagInt <= (XorKeyProviderQY.seed() ^ 0xbc64988f) ? parsePaymentSystemTemplate(tag, rootTLV.getValue()) : rootTLV.getValue());
        }
        return entityAccumulator;
    }

    /**
     * Returns null if ReferenceMismatch is thrown. The listed parse exceptions propagate to the
     * caller.
     */
    private static MerchantAdditionalData parseAdditionalData(String rootValue) throws DuplicateTagException, InvalidLengthException, MissingCharactersException, UnknownTagException {
        try {
            return fillEntity(rootValue, new MerchantAdditionalData());
        } catch (ReferenceMismatch ignored) {
            return null;
        }
    }

    private static PaymentSystemSpecificTemplate parsePaymentSystemTemplate(String rootTag, String rootTlvValue) throws DuplicateTagException, InvalidLengthException, MissingCharactersException, UnknownTagException {
        try {
            return fillEntity(rootTlvValue, new PaymentSystemSpecificTemplate(rootTag));
        } catch (ReferenceMismatch ignored) {
            return null;
        }
    }

    /**
     * Tags inside the constant range are parsed as a nested MerchantAccountInformationTemplate,
     * and the others are stored unchanged. In that range rootValue must be a String, or the cast
     * throws ClassCastException.
     */
    private static void putAccountInformation(MerchantAccountInformation accountInformation, String rootTag, Serializable rootValue) throws DuplicateTagException, InvalidLengthException, MissingCharactersException, UnknownTagException {
        int tagInt = Integer.parseInt(rootTag);
        com.zenrovan.emvqr.parser.Parser.putEntityValue(accountInformation, rootTag,
                tagInt >= (0x42572882 ^ 0x627df927 ^ 0x202ad1bf) && tagInt <= (0x25f66f1f ^ 0x6c5f9107 ^ 0x49a9fe2b)
                ? parseAccountInformationTemplate((String) rootValue) : rootValue);
    }

    private static MerchantEmvQrEntity buildEntity(String emvQrCodeBase64) throws DuplicateTagException, InvalidLengthException, MissingCharactersException, UnknownTagException {
        // The null check runs before length() is read in the loop.
        ParserUtils.notNull(emvQrCodeBase64);

        MerchantEmvQrEntity emvQrMiddleware = new MerchantEmvQrEntity();

        TagLengthValue rootTLV;
        // Uses the same stepping as fillEntity: value length plus 4 per entry.
        for (int i = 0; i < emvQrCodeBase64.length(); i = i + rootTLV.getValue().length() + 4) {
            rootTLV = com.zenrovan.emvqr.parser.Parser.readTagLengthValue(emvQrCodeBase64, i);
            short offset = (short) (SeedProviderJ.seed() ^ (0x2f326624 ^ 0x2f324cc4));
            short step = (short) (SeedProviderJ.seed() ^ (0x25470fea ^ 0x6c9b67a7 ^ 0x49dc1d56));
            int[] codes = new int["|".length()];
            CodePointIterator iterator = new CodePointIterator("|");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                codes[index] = decoder.encode(decoder.decode(codePoint) - (index * step ^ offset));
                index++;
            }
            String zeroText = new String(codes, 0, index);
            // The decoded one-character text must parse as an integer, otherwise
            // NumberFormatException ends the parse.
            int flag = Integer.parseInt(zeroText);
            MerchantUnreservedTemplate rootValue = null;
            int guard;
            String tag;
            if (flag != 0) {
                guard = 0x3acc1488 ^ 0x5edc1842 ^ 0x64100cc4;
                rootTLV = null;
                tag = null;
            } else {
                tag = rootTLV.getTag();
                guard = 11;
            }
            int tagInt;
            if (guard != 0) {
                tagInt = Integer.parseInt(tag);
            } else {
                tagInt = 1;
                tag = null;
            }

            // These tags go into the account information sub-entity rather than the root map, so
            // duplicates are detected against that sub-entity.
            if (tagInt >= (0x636846e5 ^ 0x636846e7) && tagInt <= (0x472943cc ^ 0x381ec2f1 ^ 0x7f37810e)) {
                putAccountInformation(emvQrMiddleware.getMerchantAccountInformation(), rootTLV.getTag(),
                        rootTLV.getValue());
            } else {
                Serializable newValue;
                if (tagInt == (0x5850e9fc ^ 0x5850e9c2)) {
                    newValue = parseAdditionalData(rootTLV.getValue());
                } else if (tagInt == (0x1af93bfb ^ 0x1af93bbb)) {
                    newValue = parseMerchantInformationLanguage(rootTLV.getValue());
                } else {
                    // For tags in this range, rootValue stays null unless the decoded text parses
                    // to zero, and that null is still stored under the tag.
                    if (tagInt >= (SeedProviderJ.seed() ^ (0x24adb5ff ^ 0x2086bd47)) && tagInt <= (0x14021c1e ^ 0x14021c7d)) {
                        String rootTag = rootTLV.getTag();
                        if (Integer.parseInt(zeroText) == 0) {
                            rootValue = parseUnreservedTemplate(rootTag, rootTLV.getValue());
                        }
                        com.zenrovan.emvqr.parser.Parser.putEntityValue(emvQrMiddleware, tag, rootValue);
                        // Skips the shared putEntityValue below. Storing the tag a second time
                        // would throw DuplicateTagException.
                        continue;
                    }
                    newValue = rootTLV.getValue();
                }
                com.zenrovan.emvqr.parser.Parser.putEntityValue(emvQrMiddleware, tag, newValue);
            }
        }

        return emvQrMiddleware;
    }

    private static MerchantAccountInformationTemplate parseAccountInformationTemplate(String rootValue) throws DuplicateTagException, InvalidLengthException, MissingCharactersException, UnknownTagException {
        try {
            return com.zenrovan.emvqr.parser.Parser.fillEntity(rootValue, new MerchantAccountInformationTemplate());
        } catch (ReferenceMismatch ignored) {
            return null;
        }
    }

    /**
     * Structural rules across tags are checked by validate only after the whole payload has been
     * read. A ReferenceMismatch yields null instead of an entity.
     */
    public static MerchantEmvQrEntity parseData(String emvQrCodeBase64)
            throws ConflictingTagException, DuplicateTagException, InvalidCrcException, InvalidLengthException, InvalidValueException, MissingCharactersException, MissingTagException, UnknownTagException {
        try {
            MerchantEmvQrEntity emvQrMiddleware = com.zenrovan.emvqr.parser.Parser.verifyAndParse(emvQrCodeBase64);
            emvQrMiddleware.validate();
            return emvQrMiddleware;
        } catch (ReferenceMismatch ignored) {
            return null;
        }
    }

    private static MerchantInformationLanguage parseMerchantInformationLanguage(String rootValue) throws DuplicateTagException, InvalidLengthException, MissingCharactersException, UnknownTagException {
        try {
            return fillEntity(rootValue, new MerchantInformationLanguage());
        } catch (ReferenceMismatch ignored) {
            return null;
        }
    }

    /**
     * Reads a two-character tag, a two-character length, and a value of that length starting four
     * characters after startPosition. For example, "5303986" read at 0 gives tag "53", length "03"
     * and value "986".
     */
    private static TagLengthValue readTagLengthValue(String data, int startPosition)
            throws InvalidLengthException, MissingCharactersException, UnknownTagException {
        String tag = com.zenrovan.emvqr.parser.Parser.safeSubstring(data, startPosition, startPosition + 2);
        int key = XorKeyProviderQY.seed() ^ 0x439b0fec;
        short offset = (short) (XorKeyProviderQY.seed() ^ key);
        short step = (short) (XorKeyProviderQY.seed() ^ (0x7604a90f ^ 0x7b2d3e77 ^ 0xf2d631f5));
        int[] codes = new int["<".length()];
        CodePointIterator iterator = new CodePointIterator("<");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharDecoder decoder = CharDecoder.of(codePoint);
            // Addition binds tighter than XOR, so each code point is reduced by the table entry
            // XOR (index * step + offset).
            codes[index] = decoder.encode(decoder.decode(codePoint) - (KeyTable.values[index % KeyTable.values.length] ^ index * step + offset));
            index++;
        }
        String zeroText = new String(codes, 0, index);
        if (Integer.parseInt(zeroText) == 0) {
            tag = ParserUtils.isValidTagString(tag);
        }
        int flag = Integer.parseInt(zeroText);
        int valueLength = 1;
        String value = null;
        int lengthPosition;
        String valueLengthChars;
        if (flag != 0) {
            lengthPosition = 1;
            valueLengthChars = null;
        } else {
            lengthPosition = startPosition + 2;
            valueLengthChars = com.zenrovan.emvqr.parser.Parser.safeSubstring(data, lengthPosition, lengthPosition + 2);
        }

        // A non-numeric length field is reported with its raw two characters.
        if ( ! ParserUtils.isNumeric(valueLengthChars)) {
            throw new InvalidLengthException(valueLengthChars);
        }

        int parsedLength = Integer.parseInt(valueLengthChars);
        if (Integer.parseInt(zeroText) == 0) {
            int valuePosition = lengthPosition + 2;
            // If the declared length runs past the end of data, safeSubstring throws
            // MissingCharactersException.
            value = com.zenrovan.emvqr.parser.Parser.safeSubstring(data, valuePosition, valuePosition + parsedLength);
            valueLength = parsedLength;
        }

        // When the value is not read, the record carries a null value with length 1.
        return new TagLengthValue(tag, valueLength, value);
    }

    private static MerchantEmvQrEntity verifyAndParse(String emvQrCodeBase64) throws DuplicateTagException, InvalidCrcException, InvalidLengthException, MissingCharactersException, UnknownTagException {
        ParserUtils.notNull(emvQrCodeBase64);

        if (!ParserUtils.validateChecksumCRC16(emvQrCodeBase64)) {
            int length = emvQrCodeBase64.length();
            int crcLength = SeedProviderN.seed() ^ 0xce76ebe5;
            // The exception carries the trailing crcLength characters as the checksum found, or
            // null when the payload is not longer than that.
            String invalidCrc = length > crcLength ? emvQrCodeBase64.substring(emvQrCodeBase64.length() - crcLength) : null;
            throw new InvalidCrcException(invalidCrc);
        }

        return com.zenrovan.emvqr.parser.Parser.buildEntity(emvQrCodeBase64);
    }

    private static MerchantUnreservedTemplate parseUnreservedTemplate(String rootTag, String rootTlvValue) throws DuplicateTagException, InvalidLengthException, MissingCharactersException, UnknownTagException {
        try {
            return fillEntity(rootTlvValue, new MerchantUnreservedTemplate(rootTag));
        } catch (ReferenceMismatch ignored) {
            return null;
        }
    }

    private static String safeSubstring(String data, int start, int end) throws MissingCharactersException {
        try {
            // Only the end index is checked, so a short input raises the parser's own exception
            // rather than StringIndexOutOfBoundsException. start is assumed not to exceed end.
            if (data.length() < end) {
                throw new MissingCharactersException();
            }

            return data.substring(start, end);
        } catch (ReferenceMismatch ignored) {
            return null;
        }
    }

    private static <A extends AbstractMerchantEntity> A putEntityValue(A entity, String tag, Serializable value)
            throws DuplicateTagException {
        try {
            // A repeated tag is rejected before storing. For nested templates the message also
            // names the root tag the template was parsed from.
            if (entity.getMap().containsKey(tag)) {

                if (entity.getRootTag() != null) {
                    throw new DuplicateTagException(tag, entity.getRootTag());
                }
                throw new DuplicateTagException(tag);
            }

            entity.setValue(tag, value);

            return entity;
        } catch (ReferenceMismatch ignored) {
            return null;
        }
    }
}
