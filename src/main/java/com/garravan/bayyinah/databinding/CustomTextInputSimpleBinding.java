/*
 * Declares the binding for the custom_text_input_simple layout, exposing its container,
 * AutoFitEditText input and main RelativeLayout as final fields, with no hint label. Static
 * inflate overloads build the views from R.layout.custom_text_input_simple, and bind overloads
 * attach to an already inflated view. Each overload without a component argument supplies
 * DataBindingUtil's default component and calls the deprecated variant that accepts one.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.autofit.et.lib.AutoFitEditText;
import com.garravan.bayyinah.R;

public abstract class CustomTextInputSimpleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AutoFitEditText etTextInput;

  @NonNull
  public final RelativeLayout rlMainContainer;

  /**
   * Receives views that a subclass has already located in the tree. The fields are final and set
   * only here.
   */
  protected CustomTextInputSimpleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, AutoFitEditText etTextInput,
      RelativeLayout rlMainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.etTextInput = etTextInput;
    this.rlMainContainer = rlMainContainer;
  }

  /**
   * If attachToRoot is true, the view joins root. If it is false, root only gives layout
   * parameters and may be null.
   */
  @NonNull
  public static CustomTextInputSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTextInputSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTextInputSimpleBinding>inflateInternal(inflater, R.layout.custom_text_input_simple, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached.
   */
  @NonNull
  public static CustomTextInputSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTextInputSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomTextInputSimpleBinding>inflateInternal(inflater, R.layout.custom_text_input_simple, null, false, component);
  }

  /**
   * Attaches to an existing view from custom_text_input_simple instead of inflating a new one.
   */
  public static CustomTextInputSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTextInputSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being keyed by this type's layout ID.
    return (CustomTextInputSimpleBinding)bind(component, view, R.layout.custom_text_input_simple);
  }
}
