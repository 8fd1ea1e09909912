/*
 * Declares the single method Hilt calls to fill injected fields of a
 * ChangePaymentInformationWithCCActivity.
 */
package com.garravan.bayyinah.ui.profile.change_payment_information;

public interface ChangePaymentInformationWithCCActivity_GeneratedInjector {
  void injectChangePaymentInformationWithCCActivity(
      ChangePaymentInformationWithCCActivity changePaymentInformationWithCCActivity);
}
