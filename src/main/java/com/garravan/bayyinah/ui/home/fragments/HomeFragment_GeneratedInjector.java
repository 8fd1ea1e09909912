/*
 * Declares the one method an injector calls to supply a HomeFragment's dependencies.
 */
package com.garravan.bayyinah.ui.home.fragments;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
