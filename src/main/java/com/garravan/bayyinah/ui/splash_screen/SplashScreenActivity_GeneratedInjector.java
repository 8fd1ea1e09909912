/*
 * Declares the hook that injects dependencies into a SplashScreenActivity instance.
 */
package com.garravan.bayyinah.ui.splash_screen;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
