/*
 * Declares the hook through which the dependency graph injects a PaypalDetailsActivity's members.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal;

public interface PaypalDetailsActivity_GeneratedInjector {
  void injectPaypalDetailsActivity(PaypalDetailsActivity paypalDetailsActivity);
}
