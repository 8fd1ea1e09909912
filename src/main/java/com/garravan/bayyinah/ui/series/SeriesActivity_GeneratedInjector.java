/*
 * Declares one method through which a component injects the dependencies of a SeriesActivity.
 */
package com.garravan.bayyinah.ui.series;

public interface SeriesActivity_GeneratedInjector {
  void injectSeriesActivity(SeriesActivity unsafeCastContext);
}
