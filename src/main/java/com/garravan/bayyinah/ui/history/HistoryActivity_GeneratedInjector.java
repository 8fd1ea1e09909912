/*
 * Declares the hook Dagger calls to fill a HistoryActivity's injected fields.
 */
package com.garravan.bayyinah.ui.history;

public interface HistoryActivity_GeneratedInjector {
  void injectHistoryActivity(HistoryActivity historyActivity);
}
