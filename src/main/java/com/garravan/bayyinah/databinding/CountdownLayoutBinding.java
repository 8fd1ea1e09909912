/*
 * Binds the countdown_layout layout to typed references for a countdown in days, hours, minutes
 * and seconds. Each unit has a LinearLayout plus a value TextView and a label TextView, and one
 * RelativeLayout holder sits alongside. No data variables are declared, so callers write the text
 * into the TextViews themselves. Inflation and bind pass the countdown_layout id to
 * ViewDataBinding, which builds the concrete subclass and gives the views it finds to the
 * protected constructor.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;

@SuppressWarnings("unused")
public abstract class CountdownLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDays;

  @NonNull
  public final LinearLayout llHours;

  @NonNull
  public final LinearLayout llMinutes;

  @NonNull
  public final LinearLayout llSecondos;

  @NonNull
  public final RelativeLayout rlHolderCount;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDaysLabel;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvHoursLabel;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvMinutesLabel;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvSecondsLabel;

  /**
   * Thirteen views, four LinearLayouts, one RelativeLayout and eight TextViews, each kept in a
   * final field of the same name.
   */
  protected CountdownLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDays, LinearLayout llHours, LinearLayout llMinutes, LinearLayout llSecondos,
      RelativeLayout rlHolderCount, TextView tvDays, TextView tvDaysLabel, TextView tvHours,
      TextView tvHoursLabel, TextView tvMinutes, TextView tvMinutesLabel, TextView tvSeconds,
      TextView tvSecondsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDays = llDays;
    this.llHours = llHours;
    this.llMinutes = llMinutes;
    this.llSecondos = llSecondos;
    this.rlHolderCount = rlHolderCount;
    this.tvDays = tvDays;
    this.tvDaysLabel = tvDaysLabel;
    this.tvHours = tvHours;
    this.tvHoursLabel = tvHoursLabel;
    this.tvMinutes = tvMinutes;
    this.tvMinutesLabel = tvMinutesLabel;
    this.tvSeconds = tvSeconds;
    this.tvSecondsLabel = tvSecondsLabel;
  }

  /**
   * attachToRoot true adds the inflated view to root at once; false uses root only for layout
   * params.
   */
  @NonNull
  public static CountdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the overloads without one pass DataBindingUtil's default.
   */
  @NonNull
  @Deprecated
  public static CountdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountdownLayoutBinding>inflateInternal(inflater, R.layout.countdown_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and does not attach the result.
   */
  @NonNull
  public static CountdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CountdownLayoutBinding>inflateInternal(inflater, R.layout.countdown_layout, null, false, component);
  }

  /**
   * The view must be inflated from countdown_layout, since the lookup is keyed by that layout id.
   */
  public static CountdownLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountdownLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CountdownLayoutBinding)bind(component, view, R.layout.countdown_layout);
  }
}
