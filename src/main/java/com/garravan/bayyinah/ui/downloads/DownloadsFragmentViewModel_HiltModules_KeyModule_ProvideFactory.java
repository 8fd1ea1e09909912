/*
 * Wraps KeyModule's class-name string as a Dagger Factory backed by one shared instance. create
 * hands back that instance, and get and provide both return the module's string after a null check
 * that throws if it is missing.
 */
package com.garravan.bayyinah.ui.downloads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloadsFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DownloadsFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DownloadsFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder builds INSTANCE only when create first touches it, and JVM class initialization
   * makes that happen once across threads.
   */
  private static final class InstanceHolder {
    private static final DownloadsFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DownloadsFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
