/*
 * Declares the one method an injector calls to supply a MainActivity's dependencies.
 */
package com.garravan.bayyinah.ui.home;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
