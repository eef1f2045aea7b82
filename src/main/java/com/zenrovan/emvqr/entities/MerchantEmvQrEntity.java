package com.zenrovan.emvqr.entities;

import com.zenrovan.emvqr.enums.Tag;
import com.zenrovan.emvqr.exceptions.ConflictingTagException;
import com.zenrovan.emvqr.exceptions.InvalidValueException;
import com.zenrovan.emvqr.exceptions.MissingTagException;

import java.util.regex.Pattern;

/** The root of a merchant-presented EMV QR payload (EMVCo tags 00-99). */
public final class MerchantEmvQrEntity extends AbstractMerchantEntity<MerchantEmvQrEntity.RootTag>
{
    private final MerchantAccountInformation merchantAccountInformation = new MerchantAccountInformation();

    public MerchantEmvQrEntity()
    {
        super(RootTag.class, "MerchantEmvQrEntity", null);
    }

    public MerchantAccountInformation getMerchantAccountInformation() { return merchantAccountInformation; }

    /**
     * The known tags are present and well formed, at least one merchant account is given, and a tip indicator
     * that asks for a convenience fee comes with that fee alone.
     */
    @Override
    public void validate() throws ConflictingTagException, InvalidValueException, MissingTagException
    {
        super.validate();
        if (merchantAccountInformation.getMap().isEmpty())
        {
            throw new MissingTagException("02-51");
        }
        String tip = getTagValue(RootTag.TAG_55_TIP_INDICATOR);
        boolean fixed = getTagValue(RootTag.TAG_56_CONVENIENCE_FEE_FIXED) != null;
        boolean percentage = getTagValue(RootTag.TAG_57_CONVENIENCE_FEE_PERCENTAGE) != null;
        if ((fixed && !"02".equals(tip)) || (percentage && !"03".equals(tip)) || ("02".equals(tip) && !fixed)
                || ("03".equals(tip) && !percentage))
        {
            throw new ConflictingTagException(RootTag.TAG_55_TIP_INDICATOR.getTag());
        }
    }

    public enum RootTag implements Tag
    {
        TAG_00_PAYLOAD_FORMAT_INDICATOR("00", "01", true),
        TAG_01_POINT_OF_INITIATION_METHOD("01", "1[12]", false),
        TAG_52_MERCHANT_CATEGORY_CODE("52", "\\d{4}", true),
        TAG_53_TRANSACTION_CURRENCY("53", "\\d{3}", true),
        TAG_54_TRANSACTION_AMOUNT("54", "[\\d.]{1,13}", false),
        TAG_55_TIP_INDICATOR("55", "0[1-3]", false),
        TAG_56_CONVENIENCE_FEE_FIXED("56", "[\\d.]{1,13}", false),
        TAG_57_CONVENIENCE_FEE_PERCENTAGE("57", "[\\d.]{1,5}", false),
        TAG_58_COUNTRY_CODE("58", "[A-Z]{2}", true),
        TAG_59_MERCHANT_NAME("59", ".{1,25}", true),
        TAG_60_MERCHANT_CITY("60", ".{1,15}", true),
        TAG_61_POSTAL_CODE("61", ".{1,10}", false),
        TAG_63_CRC("63", "[0-9A-F]{4}", true);

        private final String tag;
        private final Pattern pattern;
        private final boolean mandatory;

        RootTag(String tag, String pattern, boolean mandatory)
        {
            this.tag = tag;
            this.pattern = Pattern.compile(pattern);
            this.mandatory = mandatory;
        }

        @Override
        public Pattern getPattern() { return pattern; }

        @Override
        public String getTag() { return tag; }

        @Override
        public boolean isMandatory() { return mandatory; }
    }
}
