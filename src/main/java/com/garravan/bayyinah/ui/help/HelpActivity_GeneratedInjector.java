/*
 * Declares the hook Dagger calls to fill a HelpActivity's injected fields.
 */
package com.garravan.bayyinah.ui.help;

public interface HelpActivity_GeneratedInjector {
  void injectHelpActivity(HelpActivity helpActivity);
}
