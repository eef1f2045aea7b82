package com.zenrovan.emvqr.entities;

import com.zenrovan.emvqr.enums.MerchantTemplateTag;

public final class MerchantInformationLanguage extends AbstractMerchantEntity<MerchantTemplateTag>
{
    public MerchantInformationLanguage()
    {
        super(null, "MerchantInformationLanguage", null);
    }
}
