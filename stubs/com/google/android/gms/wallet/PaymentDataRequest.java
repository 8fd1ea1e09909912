// Stand-in for Google Pay (com.google.android.gms.wallet, play-services-wallet), which no registry here serves.
package com.google.android.gms.wallet;

/** A payment data request as its JSON text. */
public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return json == null ? null : new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
