/*
 * Declares the hook through which a GiveGiftActivity instance receives its injected members.
 */
package com.garravan.bayyinah.ui.give_gift;

public interface GiveGiftActivity_GeneratedInjector {
  void injectGiveGiftActivity(GiveGiftActivity giveGiftActivity);
}
