package com.garravan.bayyinah.ui.search;

// A generated entry point for Hilt components to use when injecting into the Activity
public interface SearchActivity_GeneratedInjector {
  /**
   * The component implements this to fill the activity's injected members.
   */
  void injectSearchActivity(SearchActivity searchActivity);
}
