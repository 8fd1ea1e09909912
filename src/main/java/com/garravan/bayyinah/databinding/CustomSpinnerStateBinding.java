/*
 * Declares the binding for the custom_spinner_state layout, with a holder, spinner and hint label
 * as final view fields. It has the same field names and types as the custom_spinner binding, but
 * it is a separate class tied to a different layout resource, so one cannot be cast to the other.
 * Factories without a component argument supply DataBindingUtil's default component and defer to
 * the deprecated overloads keyed by R.layout.custom_spinner_state.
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

public abstract class CustomSpinnerStateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSpinnerHolder;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvHintLabel;

  /**
   * Stores views that a subclass has already located. The fields are final and set only here.
   */
  protected CustomSpinnerStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSpinnerHolder, Spinner spinner, TextView tvHintLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSpinnerHolder = llSpinnerHolder;
    this.spinner = spinner;
    this.tvHintLabel = tvHintLabel;
  }

  /**
   * If attachToRoot is false, root is used only for layout parameters and may be null.
   */
  @NonNull
  public static CustomSpinnerStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSpinnerStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomSpinnerStateBinding>inflateInternal(inflater, R.layout.custom_spinner_state, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached to any container.
   */
  @NonNull
  public static CustomSpinnerStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSpinnerStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomSpinnerStateBinding>inflateInternal(inflater, R.layout.custom_spinner_state, null, false, component);
  }

  /**
   * Attaches to a view already inflated from custom_spinner_state, without inflating again.
   */
  public static CustomSpinnerStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSpinnerStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the lookup using this type's layout ID.
    return (CustomSpinnerStateBinding)bind(component, view, R.layout.custom_spinner_state);
  }
}
