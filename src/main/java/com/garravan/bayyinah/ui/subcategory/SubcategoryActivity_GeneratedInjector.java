/*
 * Declares the hook that injects dependencies into a SubcategoryActivity instance.
 */
package com.garravan.bayyinah.ui.subcategory;

public interface SubcategoryActivity_GeneratedInjector {
  void injectSubcategoryActivity(SubcategoryActivity subcategoryActivity);
}
