/*
 * Declares the hook Dagger calls to fill a GiveGiftToLearnersActivity's injected fields.
 */
package com.garravan.bayyinah.ui.give_gift.support_learners;

public interface GiveGiftToLearnersActivity_GeneratedInjector {
  void injectGiveGiftToLearnersActivity(GiveGiftToLearnersActivity giveGiftToLearnersActivity);
}
