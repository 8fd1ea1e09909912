/*
 * Declares the hook through which a ForgotPasswordActivity instance receives its injected members.
 */
package com.garravan.bayyinah.ui.forgot_password;

public interface ForgotPasswordActivity_GeneratedInjector {
  void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}
