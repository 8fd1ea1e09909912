/*
 * Declares one hook through which a VerifyEmailActivity receives field injection.
 */
package com.garravan.bayyinah.ui.verify_email;

public interface VerifyEmailActivity_GeneratedInjector {
  void injectVerifyEmailActivity(VerifyEmailActivity verifyEmailActivity);
}
