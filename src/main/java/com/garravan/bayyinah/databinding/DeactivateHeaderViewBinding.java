/*
 * Abstract binding for the deactivate_header_view layout: it exposes the header TextView, keeps
 * the bound SurveyResponse in mData and offers static factories. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * do the work through inflateInternal or bind with the layout id. Subclasses implement setData,
 * and getData returns whatever was stored in mData.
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

public abstract class DeactivateHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView textHeader;

  @Bindable
  protected SurveyResponse mData;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; textHeader comes from the
   * subclass's mapped view array.
   */
  protected DeactivateHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textHeader = textHeader;
  }

  public abstract void setData(@Nullable SurveyResponse data);

  @Nullable
  public SurveyResponse getData() {
    return mData;
  }

  @NonNull
  public static DeactivateHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeactivateHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeactivateHeaderViewBinding>inflateInternal(inflater, R.layout.deactivate_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static DeactivateHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeactivateHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<DeactivateHeaderViewBinding>inflateInternal(inflater, R.layout.deactivate_header_view, null, false, component);
  }

  @NonNull
  public static DeactivateHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeactivateHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind returns a general ViewDataBinding for the layout
    // id.
    return (DeactivateHeaderViewBinding)bind(component, view, R.layout.deactivate_header_view);
  }
}
