/*
 * Declares the series screen's view references, the binding of its included title input and the
 * @Bindable view model, and provides static factories for the series_activity layout. The concrete
 * subclass fills the final fields through the protected constructor and supplies setViewModel.
 * inflate builds a new view tree, and bind wraps one already inflated. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent, so all of them reach the library with the
 * series_activity layout id.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.series.SeriesViewModel;

public abstract class SeriesActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSeriesImage;

  /**
   * Binding object of the included custom_text_input_simple layout, not a plain view; the title
   * input's views are reached through it.
   */
  @NonNull
  public final CustomTextInputSimpleBinding layoutSeriesTitle;

  /**
   * LinearLayout that holds the included title input; the subclass clears its marker tag after
   * mapping.
   */
  @NonNull
  public final LinearLayout llSeriesTitle;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RecyclerView rvSeries;

  @NonNull
  public final TextView tvSeriesDesc;

  @NonNull
  public final TextView tvSeriesHeaderTitle;

  /**
   * Plain View with no narrower type, so only View methods are available on it.
   */
  @NonNull
  public final View vRectangle;

  /**
   * Null until setViewModel runs; the subclass writes it and getViewModel returns it.
   */
  @Bindable
  protected SeriesViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's observable slots; the subclass passes 1, for
   * layoutSeriesTitle.
   */
  protected SeriesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivSearch, ImageView ivSeriesImage,
      CustomTextInputSimpleBinding layoutSeriesTitle, LinearLayout llSeriesTitle,
      RelativeLayout rlHeaderContainer, RelativeLayout rlLoader, RecyclerView rvSeries,
      TextView tvSeriesDesc, TextView tvSeriesHeaderTitle, View vRectangle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivSeriesImage = ivSeriesImage;
    this.layoutSeriesTitle = layoutSeriesTitle;
    this.llSeriesTitle = llSeriesTitle;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlLoader = rlLoader;
    this.rvSeries = rvSeries;
    this.tvSeriesDesc = tvSeriesDesc;
    this.tvSeriesHeaderTitle = tvSeriesHeaderTitle;
    this.vRectangle = vRectangle;
  }

  public abstract void setViewModel(@Nullable SeriesViewModel viewModel);

  @Nullable
  public SeriesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SeriesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeriesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates series_activity and builds its binding, passing component to the
    // binding that gets created.
    return ViewDataBinding.<SeriesActivityBinding>inflateInternal(inflater, R.layout.series_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SeriesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeriesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root has no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<SeriesActivityBinding>inflateInternal(inflater, R.layout.series_activity, null, false, component);
  }

  public static SeriesActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from series_activity rather than inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeriesActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a SeriesActivityBinding for this layout id; a view from
    // another layout does not produce one.
    return (SeriesActivityBinding)bind(component, view, R.layout.series_activity);
  }
}
