/*
 * Declares a single hook that takes a SignUpNextPageActivity so a component can inject it.
 */
package com.garravan.bayyinah.ui.sign_up.sign_up_next_page;

public interface SignUpNextPageActivity_GeneratedInjector {
  void injectSignUpNextPageActivity(SignUpNextPageActivity signUpNextPageActivity);
}
