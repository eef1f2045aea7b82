package com.zenrovan.emvqr.entities;

import com.zenrovan.emvqr.enums.MerchantTemplateTag;

public final class MerchantUnreservedTemplate extends AbstractMerchantEntity<MerchantTemplateTag>
{
    public MerchantUnreservedTemplate(String rootTag)
    {
        super(MerchantTemplateTag.class, "MerchantUnreservedTemplate", rootTag);
    }
}
