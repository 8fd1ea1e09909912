// Stand-in for Google Pay (com.google.android.gms.wallet, play-services-wallet), which no registry here serves.
package com.google.android.gms.wallet;

/** A result that AutoResolveHelper can deliver to an activity. */
public interface AutoResolvableResult {
}
