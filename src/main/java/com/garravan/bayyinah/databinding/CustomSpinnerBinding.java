/*
 * Declares the binding for the custom_spinner layout, exposing its holder, spinner and hint label
 * as final fields. It also provides inflate and bind factories. Each overload without a component
 * argument passes DataBindingUtil's default component to its deprecated counterpart, which
 * resolves the layout by R.layout.custom_spinner.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;

public abstract class CustomSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSpinnerHolder;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvHintLabel;

  /**
   * Views are supplied by a subclass that has located them in the inflated tree. They are stored
   * once and never replaced.
   */
  protected CustomSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSpinnerHolder, Spinner spinner, TextView tvHintLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSpinnerHolder = llSpinnerHolder;
    this.spinner = spinner;
    this.tvHintLabel = tvHintLabel;
  }

  /**
   * If attachToRoot is true, the view is added to root. If it is false, root only provides layout
   * parameters and may be null.
   */
  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomSpinnerBinding>inflateInternal(inflater, R.layout.custom_spinner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching it to one.
   */
  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomSpinnerBinding>inflateInternal(inflater, R.layout.custom_spinner, null, false, component);
  }

  /**
   * Wraps an existing view inflated from custom_spinner instead of creating a new one.
   */
  public static CustomSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the lookup is keyed by this type's layout ID.
    return (CustomSpinnerBinding)bind(component, view, R.layout.custom_spinner);
  }
}
