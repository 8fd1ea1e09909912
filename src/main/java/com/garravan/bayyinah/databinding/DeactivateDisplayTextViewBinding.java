/*
 * Declares the binding for the deactivate_display_text_view layout, which has a single TextView.
 * Unlike the view-only bindings, it carries one bindable SurveyResponse property: setData is left
 * to a subclass, and getData reads the stored mData field. Inflate overloads build the view from
 * R.layout.deactivate_display_text_view, and bind overloads attach to an already inflated view.
 * Each overload without a component argument passes DataBindingUtil's default component to its
 * deprecated counterpart.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.model.deactivate.SurveyResponse;

public abstract class DeactivateDisplayTextViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView textDisplay;

  /**
   * The property value that setData supplies for the layout. It is null until assigned.
   */
  @Bindable
  protected SurveyResponse mData;

  /**
   * Stores the single view passed by a subclass. It is never reassigned.
   */
  protected DeactivateDisplayTextViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textDisplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDisplay = textDisplay;
  }

  /**
   * Abstract here, so a subclass decides how the new value is stored and applied to the view.
   */
  public abstract void setData(@Nullable SurveyResponse data);

  @Nullable
  public SurveyResponse getData() {
    return mData;
  }

  /**
   * If attachToRoot is false, root only provides layout parameters and may be null.
   */
  @NonNull
  public static DeactivateDisplayTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeactivateDisplayTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeactivateDisplayTextViewBinding>inflateInternal(inflater, R.layout.deactivate_display_text_view, root, attachToRoot, component);
  }

  @NonNull
  public static DeactivateDisplayTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeactivateDisplayTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeactivateDisplayTextViewBinding>inflateInternal(inflater, R.layout.deactivate_display_text_view, null, false, component);
  }

  /**
   * Wraps an existing view from deactivate_display_text_view instead of inflating a new one.
   */
  public static DeactivateDisplayTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeactivateDisplayTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeactivateDisplayTextViewBinding)bind(component, view, R.layout.deactivate_display_text_view);
  }
}
