/*
 * Declares the entry point through which an ApplyForGiftActivity receives its dependencies.
 */
package com.garravan.bayyinah.ui.apply_for_gift;

public interface ApplyForGiftActivity_GeneratedInjector {
  void injectApplyForGiftActivity(ApplyForGiftActivity applyForGiftActivity);
}
