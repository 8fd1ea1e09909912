/*
 * Declares the hook through which the dependency graph injects a PaymentsActivity's members.
 */
package com.garravan.bayyinah.ui.subscription_plan.payments;

public interface PaymentsActivity_GeneratedInjector {
  void injectPaymentsActivity(PaymentsActivity paymentsActivity);
}
