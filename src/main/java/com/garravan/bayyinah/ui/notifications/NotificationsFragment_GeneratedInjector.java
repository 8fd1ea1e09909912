/*
 * Declares the method a Dagger component implements to inject a NotificationsFragment.
 */
package com.garravan.bayyinah.ui.notifications;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
