/*
 * Declares a single hook that takes a SignInActivity so a component can inject it.
 */
package com.garravan.bayyinah.ui.sign_in;

public interface SignInActivity_GeneratedInjector {
  void injectSignInActivity(SignInActivity signInActivity);
}
