package com.zenrovan.emvqr.entities;

import com.zenrovan.emvqr.enums.MerchantTemplateTag;

public final class MerchantAccountInformationTemplate extends AbstractMerchantEntity<MerchantTemplateTag>
{
    public MerchantAccountInformationTemplate()
    {
        super(MerchantTemplateTag.class, "MerchantAccountInformationTemplate", null);
    }
}
