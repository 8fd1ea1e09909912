/*
 * Abstract binding for the deactivate_text_area_view layout: it exposes an EditText for the answer
 * and a TextView for the question, and keeps the bound SurveyResponse in mData. The static inflate
 * and bind overloads without a component supply DataBindingUtil's default component and forward to
 * the deprecated overloads, which inflate or bind by layout id. Subclasses implement setData, and
 * getData returns mData.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.model.deactivate.SurveyResponse;

public abstract class DeactivateTextAreaViewBinding extends ViewDataBinding {
  /**
   * The subclass writes only this field's hint, set to the plain question; the typed text is left
   * alone.
   */
  @NonNull
  public final EditText editAnswer;

  @NonNull
  public final TextView textQuestion;

  @Bindable
  protected SurveyResponse mData;

  /**
   * Receives the EditText before the TextView, the order in which the subclass passes its mapped
   * views.
   */
  protected DeactivateTextAreaViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editAnswer, TextView textQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAnswer = editAnswer;
    this.textQuestion = textQuestion;
  }

  public abstract void setData(@Nullable SurveyResponse data);

  @Nullable
  public SurveyResponse getData() {
    return mData;
  }

  @NonNull
  public static DeactivateTextAreaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeactivateTextAreaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeactivateTextAreaViewBinding>inflateInternal(inflater, R.layout.deactivate_text_area_view, root, attachToRoot, component);
  }

  @NonNull
  public static DeactivateTextAreaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeactivateTextAreaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back unattached.
    return ViewDataBinding.<DeactivateTextAreaViewBinding>inflateInternal(inflater, R.layout.deactivate_text_area_view, null, false, component);
  }

  @NonNull
  public static DeactivateTextAreaViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeactivateTextAreaViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding returned for this layout id.
    return (DeactivateTextAreaViewBinding)bind(component, view, R.layout.deactivate_text_area_view);
  }
}
