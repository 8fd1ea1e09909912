/*
 * Declares one method through which a component injects the dependencies of a SettingsActivity.
 */
package com.garravan.bayyinah.ui.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity unsafeCastContext);
}
