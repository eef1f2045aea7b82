package com.zenrovan.emvqr.entities;

import com.zenrovan.emvqr.enums.MerchantTemplateTag;

public final class MerchantAccountInformation extends AbstractMerchantEntity<MerchantTemplateTag>
{
    public MerchantAccountInformation()
    {
        super(null, "MerchantAccountInformation", null);
    }
}
