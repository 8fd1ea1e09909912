/*
 * Declares the binding type for the custom_autocomplete_text_input layout. It holds final
 * references to four of the layout's views and provides static factories that either inflate the
 * layout or attach to a view already inflated from it. Each overload without a component argument
 * fills in DataBindingUtil's default component and delegates to the deprecated overload that takes
 * one, so every path ends in inflateInternal or the base bind lookup keyed by
 * R.layout.custom_autocomplete_text_input.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;

public abstract class CustomAutocompleteTextInputBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout rlAutoHolder;

  @NonNull
  public final TextView tvHintLabel;

  /**
   * Subclasses pass views already found in the inflated tree. The references are fixed here and
   * are never reassigned.
   */
  protected CustomAutocompleteTextInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView autoCompleteTextView, FrameLayout container,
      RelativeLayout rlAutoHolder, TextView tvHintLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteTextView = autoCompleteTextView;
    this.container = container;
    this.rlAutoHolder = rlAutoHolder;
    this.tvHintLabel = tvHintLabel;
  }

  /**
   * If attachToRoot is true, the new view is added to root. If it is false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static CustomAutocompleteTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAutocompleteTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAutocompleteTextInputBinding>inflateInternal(inflater, R.layout.custom_autocomplete_text_input, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new root view gets no layout parameters from a container.
   */
  @NonNull
  public static CustomAutocompleteTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAutocompleteTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomAutocompleteTextInputBinding>inflateInternal(inflater, R.layout.custom_autocomplete_text_input, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static CustomAutocompleteTextInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAutocompleteTextInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this type's layout ID.
    return (CustomAutocompleteTextInputBinding)bind(component, view, R.layout.custom_autocomplete_text_input);
  }
}
