/*
 * Declares the entry point a component uses to inject a SubscriptionHistoryActivity.
 */
package com.garravan.bayyinah.ui.subscription_history;

public interface SubscriptionHistoryActivity_GeneratedInjector {
  void injectSubscriptionHistoryActivity(SubscriptionHistoryActivity subscriptionHistoryActivity);
}
