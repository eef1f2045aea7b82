package com.zenrovan.vssh_android_core.card;

import com.zenrovan.vssh_android_core.basecore.BaseVsshCoreCallback;
import com.zenrovan.vssh_android_core.model.response.CardAccountInfoResponse;
import com.zenrovan.vssh_android_core.model.response.PayResponse;
import com.zenrovan.vssh_android_core.model.response.TransactionsResponse;

public interface CoreCardCallback extends BaseVsshCoreCallback {
    void onCardAccountInfoResponse(CardAccountInfoResponse response);

    void onTransactionsResponse(TransactionsResponse response);

    void onPayResponse(PayResponse response);
}
