/*
 * Holds the view references for the support_learners_activity layout, which are just one included
 * countdown binding, and offers static ways to create it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.support_learners_activity. The bind overloads wrap
 * a view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use the forms that are not
 * deprecated.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;

/**
 * Binding for support_learners_activity: the included countdown.
 */
public abstract class SupportLearnersActivityBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it refers to the same countdown binding for the
   * whole life of this binding.
   */
  @NonNull
  public final CountdownLayoutBinding layoutCountdownSupport;

  /**
   * Protected, so only a subclass creates it; _localFieldCount goes to ViewDataBinding as the
   * number of fields it tracks for changes.
   */
  protected SupportLearnersActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountdownLayoutBinding layoutCountdownSupport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCountdownSupport = layoutCountdownSupport;
  }

  @NonNull
  public static SupportLearnersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; the returned binding is the same
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportLearnersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SupportLearnersActivityBinding>inflateInternal(inflater, R.layout.support_learners_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SupportLearnersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportLearnersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view stays detached and no parent layout params are applied to
    // it.
    return ViewDataBinding.<SupportLearnersActivityBinding>inflateInternal(inflater, R.layout.support_learners_activity, null, false, component);
  }

  public static SupportLearnersActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportLearnersActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated support_learners_activity layout.
    return (SupportLearnersActivityBinding)bind(component, view, R.layout.support_learners_activity);
  }
}
