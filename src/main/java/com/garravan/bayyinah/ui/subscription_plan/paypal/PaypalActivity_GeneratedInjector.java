/*
 * Declares the hook through which the dependency graph injects a PaypalActivity's members.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal;

public interface PaypalActivity_GeneratedInjector {
  void injectPaypalActivity(PaypalActivity paypalActivity);
}
