/*
 * Declares the hook Hilt uses to inject fields into a SharedSubscriptionFragment.
 */
package com.garravan.bayyinah.ui.profile.shared_subscription;

public interface SharedSubscriptionFragment_GeneratedInjector {
  void injectSharedSubscriptionFragment(SharedSubscriptionFragment sharedSubscriptionFragment);
}
