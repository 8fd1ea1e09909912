/*
 * Declares one method through which a component injects the dependencies of a
 * SharedSubscResponseActivity.
 */
package com.garravan.bayyinah.ui.shared_subsc_response;

public interface SharedSubscResponseActivity_GeneratedInjector {
  void injectSharedSubscResponseActivity(SharedSubscResponseActivity unsafeCastContext);
}
