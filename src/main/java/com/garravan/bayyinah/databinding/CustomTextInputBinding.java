/*
 * Declares the binding for the custom_text_input layout, exposing a container, an AutoFitEditText
 * input, the main RelativeLayout and a hint label as final fields. Static inflate overloads create
 * the views from R.layout.custom_text_input, and bind overloads attach to a view already inflated
 * from it. Each overload without a component argument fills in DataBindingUtil's default component
 * and delegates to the deprecated one that takes it.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.autofit.et.lib.AutoFitEditText;
import com.garravan.bayyinah.R;

public abstract class CustomTextInputBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AutoFitEditText etTextInput;

  @NonNull
  public final RelativeLayout rlMainContainer;

  @NonNull
  public final TextView tvHintLabel;

  /**
   * A subclass passes views found in the inflated tree. They are assigned once and never
   * reassigned.
   */
  protected CustomTextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AutoFitEditText etTextInput, RelativeLayout rlMainContainer,
      TextView tvHintLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.etTextInput = etTextInput;
    this.rlMainContainer = rlMainContainer;
    this.tvHintLabel = tvHintLabel;
  }

  /**
   * If attachToRoot is true, the new view is added to root. If it is false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static CustomTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTextInputBinding>inflateInternal(inflater, R.layout.custom_text_input, root, attachToRoot, component);
  }

  /**
   * Creates the view with no parent container.
   */
  @NonNull
  public static CustomTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomTextInputBinding>inflateInternal(inflater, R.layout.custom_text_input, null, false, component);
  }

  /**
   * Wraps a view already inflated from custom_text_input instead of creating a new one.
   */
  public static CustomTextInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTextInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the lookup uses this type's layout ID.
    return (CustomTextInputBinding)bind(component, view, R.layout.custom_text_input);
  }
}
