/*
 * Declares the hook Dagger calls to fill the injected fields of a GiveGiftToDreamStudentsActivity.
 */
package com.garravan.bayyinah.ui.give_gift.give_a_gift_to_dream_students;

public interface GiveGiftToDreamStudentsActivity_GeneratedInjector {
  void injectGiveGiftToDreamStudentsActivity(
      GiveGiftToDreamStudentsActivity giveGiftToDreamStudentsActivity);
}
