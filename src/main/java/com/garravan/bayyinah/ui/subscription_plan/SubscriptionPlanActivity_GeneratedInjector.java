/*
 * Declares the entry point a component uses to inject a SubscriptionPlanActivity.
 */
package com.garravan.bayyinah.ui.subscription_plan;

public interface SubscriptionPlanActivity_GeneratedInjector {
  void injectSubscriptionPlanActivity(SubscriptionPlanActivity subscriptionPlanActivity);
}
