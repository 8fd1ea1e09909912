/*
 * Declares the hook Dagger calls to inject dependencies into DeactivateActivity.
 */
package com.garravan.bayyinah.ui.deactivate;

public interface DeactivateActivity_GeneratedInjector {
  void injectDeactivateActivity(DeactivateActivity deactivateActivity);
}
