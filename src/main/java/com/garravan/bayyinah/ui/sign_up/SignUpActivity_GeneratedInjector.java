/*
 * Declares a single hook that takes a SignUpActivity so a component can inject it.
 */
package com.garravan.bayyinah.ui.sign_up;

public interface SignUpActivity_GeneratedInjector {
  void injectSignUpActivity(SignUpActivity signUpActivity);
}
