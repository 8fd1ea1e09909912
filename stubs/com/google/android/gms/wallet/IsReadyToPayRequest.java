// Stand-in for Google Pay (com.google.android.gms.wallet, play-services-wallet), which no registry here serves.
package com.google.android.gms.wallet;

/** A readiness request as its JSON text. */
public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return json == null ? null : new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
