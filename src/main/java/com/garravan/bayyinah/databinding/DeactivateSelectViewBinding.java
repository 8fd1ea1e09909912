/*
 * Abstract binding for the deactivate_select_view layout: it exposes a RadioGroup for answers and
 * a TextView for the question, and keeps the bound SurveyResponse in mData. The static inflate and
 * bind overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads, which inflate or bind using the layout id. Subclasses implement setData, and getData
 * reads back mData.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.model.deactivate.SurveyResponse;

public abstract class DeactivateSelectViewBinding extends ViewDataBinding {
  /**
   * Passed in by the subclass from its mapped views; no binding expression in the subclass writes
   * to it.
   */
  @NonNull
  public final RadioGroup rgAnswers;

  @NonNull
  public final TextView textQuestion;

  @Bindable
  protected SurveyResponse mData;

  /**
   * The subclass passes the RadioGroup before the TextView, matching this parameter order.
   */
  protected DeactivateSelectViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup rgAnswers, TextView textQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgAnswers = rgAnswers;
    this.textQuestion = textQuestion;
  }

  public abstract void setData(@Nullable SurveyResponse data);

  @Nullable
  public SurveyResponse getData() {
    return mData;
  }

  @NonNull
  public static DeactivateSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeactivateSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeactivateSelectViewBinding>inflateInternal(inflater, R.layout.deactivate_select_view, root, attachToRoot, component);
  }

  @NonNull
  public static DeactivateSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeactivateSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, and the view is not attached to one.
    return ViewDataBinding.<DeactivateSelectViewBinding>inflateInternal(inflater, R.layout.deactivate_select_view, null, false, component);
  }

  @NonNull
  public static DeactivateSelectViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeactivateSelectViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding returned for this layout id.
    return (DeactivateSelectViewBinding)bind(component, view, R.layout.deactivate_select_view);
  }
}
