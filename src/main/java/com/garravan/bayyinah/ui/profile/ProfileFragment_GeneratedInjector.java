/*
 * Declares the hook Hilt uses to inject fields into a ProfileFragment.
 */
package com.garravan.bayyinah.ui.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
