/*
 * Declares the binding for the custom_text_input_with_icon layout, exposing an EditText, an
 * ImageView and a hint label as final fields. The inflate overloads create the views from
 * R.layout.custom_text_input_with_icon, and the bind overloads wrap a view already inflated from
 * it. Overloads without a component argument supply DataBindingUtil's default component and
 * delegate to the deprecated ones that take it.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;

public abstract class CustomTextInputWithIconBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTextInput;

  @NonNull
  public final ImageView ivCalendarIcon;

  @NonNull
  public final TextView tvHintLabel;

  /**
   * A subclass passes views it found in the inflated tree. They are stored once and never
   * replaced.
   */
  protected CustomTextInputWithIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etTextInput, ImageView ivCalendarIcon, TextView tvHintLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTextInput = etTextInput;
    this.ivCalendarIcon = ivCalendarIcon;
    this.tvHintLabel = tvHintLabel;
  }

  /**
   * If attachToRoot is true, the view is added to root. If it is false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static CustomTextInputWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTextInputWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTextInputWithIconBinding>inflateInternal(inflater, R.layout.custom_text_input_with_icon, root, attachToRoot, component);
  }

  /**
   * Creates the view without any parent container.
   */
  @NonNull
  public static CustomTextInputWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTextInputWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomTextInputWithIconBinding>inflateInternal(inflater, R.layout.custom_text_input_with_icon, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout instead of inflating again.
   */
  public static CustomTextInputWithIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTextInputWithIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses this type's layout ID.
    return (CustomTextInputWithIconBinding)bind(component, view, R.layout.custom_text_input_with_icon);
  }
}
