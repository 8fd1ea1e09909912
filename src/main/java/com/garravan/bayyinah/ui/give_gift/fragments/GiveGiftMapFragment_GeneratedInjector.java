/*
 * Declares the hook Dagger calls to fill a GiveGiftMapFragment's injected fields.
 */
package com.garravan.bayyinah.ui.give_gift.fragments;

public interface GiveGiftMapFragment_GeneratedInjector {
  void injectGiveGiftMapFragment(GiveGiftMapFragment giveGiftMapFragment);
}
