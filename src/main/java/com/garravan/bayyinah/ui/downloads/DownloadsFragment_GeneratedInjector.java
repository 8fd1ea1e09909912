/*
 * Declares the hook through which a DownloadsFragment instance receives its injected members.
 */
package com.garravan.bayyinah.ui.downloads;

public interface DownloadsFragment_GeneratedInjector {
  void injectDownloadsFragment(DownloadsFragment downloadsFragment);
}
