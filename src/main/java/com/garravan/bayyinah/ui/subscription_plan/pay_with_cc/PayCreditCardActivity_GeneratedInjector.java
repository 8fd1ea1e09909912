/*
 * Declares the entry point a component uses to inject a PayCreditCardActivity.
 */
package com.garravan.bayyinah.ui.subscription_plan.pay_with_cc;

public interface PayCreditCardActivity_GeneratedInjector {
  void injectPayCreditCardActivity(PayCreditCardActivity payCreditCardActivity);
}
