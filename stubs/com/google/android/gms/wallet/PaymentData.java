// Stand-in for Google Pay (com.google.android.gms.wallet, play-services-wallet), which no registry here serves.
package com.google.android.gms.wallet;

import android.content.Intent;

/** Payment data carried back in a result intent; this stand-in never produces any. */
public final class PaymentData implements AutoResolvableResult {
    static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** Null when the intent carries no payment data. */
    public static PaymentData getFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
