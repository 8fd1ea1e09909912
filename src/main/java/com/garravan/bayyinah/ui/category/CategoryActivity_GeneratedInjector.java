/*
 * Declares the hook Dagger calls to inject dependencies into CategoryActivity.
 */
package com.garravan.bayyinah.ui.category;

public interface CategoryActivity_GeneratedInjector {
  void injectCategoryActivity(CategoryActivity categoryActivity);
}
