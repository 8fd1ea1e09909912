/*
 * Declares the hook that injects dependencies into a MyPaymentActivity instance.
 */
package com.garravan.bayyinah.ui.stripe;

public interface MyPaymentActivity_GeneratedInjector {
  void injectMyPaymentActivity(MyPaymentActivity myPaymentActivity);
}
