package com.zenrovan.emvqr.entities;

import com.zenrovan.emvqr.enums.MerchantTemplateTag;

public final class MerchantAdditionalData extends AbstractMerchantEntity<MerchantTemplateTag>
{
    public MerchantAdditionalData()
    {
        super(null, "MerchantAdditionalData", null);
    }
}
