package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel;

/**
 * Binding for give_gift_map_fragment, the country tab of the gift screen; it shares the
 * activity's GiveGiftViewModel.
 */
public abstract class GiveGiftMapFragmentBinding extends ViewDataBinding {
  @Bindable
  protected GiveGiftViewModel mViewModel;

  protected GiveGiftMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GiveGiftViewModel viewModel);

  @Nullable
  public GiveGiftViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GiveGiftMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiveGiftMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiveGiftMapFragmentBinding>inflateInternal(inflater, R.layout.give_gift_map_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GiveGiftMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiveGiftMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GiveGiftMapFragmentBinding>inflateInternal(inflater, R.layout.give_gift_map_fragment, null, false, component);
  }

  public static GiveGiftMapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiveGiftMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (GiveGiftMapFragmentBinding)bind(component, view, R.layout.give_gift_map_fragment);
  }
}
