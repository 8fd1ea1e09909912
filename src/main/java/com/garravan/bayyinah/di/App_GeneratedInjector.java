/*
 * Declares one method, injectApp, which receives the App instance to inject.
 */
package com.garravan.bayyinah.di;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
