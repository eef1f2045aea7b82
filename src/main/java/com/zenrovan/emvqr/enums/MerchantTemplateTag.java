package com.zenrovan.emvqr.enums;

import java.util.regex.Pattern;

/** Tags of a template (account information, unreserved, payment system specific): its globally unique identifier. */
public enum MerchantTemplateTag implements Tag
{
    TAG_00_GLOBALLY_UNIQUE_IDENTIFIER("00", ".{1,32}", true);

    private final String tag;
    private final Pattern pattern;
    private final boolean mandatory;

    MerchantTemplateTag(String tag, String pattern, boolean mandatory)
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
