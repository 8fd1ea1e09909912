/*
 * Declares typed access to the apply-for-gift screen's button, gift image, back arrow, loader and
 * message, plus a slot for its view model. It serves code that inflates apply_for_gift_activity or
 * wraps a view inflated from it. The static inflate and bind methods resolve the layout through
 * ViewDataBinding and return the concrete subclass, whose constructor fills these final fields.
 * setViewModel is left abstract so that subclass decides what storing the model does, while
 * getViewModel simply reads mViewModel back.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.apply_for_gift.ApplyForGiftViewModel;

/**
 * Binding for apply_for_gift_activity: the gift image, the message shown once applied, the
 * apply button and the loader.
 */
public abstract class ApplyForGiftActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApplyForGift;

  @NonNull
  public final ImageView ivApplyForGift;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvMessageGift;

  @Bindable
  protected ApplyForGiftViewModel mViewModel;

  protected ApplyForGiftActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApplyForGift, ImageView ivApplyForGift, ImageView ivBack, RelativeLayout rlLoader,
      TextView tvMessageGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyForGift = btnApplyForGift;
    this.ivApplyForGift = ivApplyForGift;
    this.ivBack = ivBack;
    this.rlLoader = rlLoader;
    this.tvMessageGift = tvMessageGift;
  }

  /**
   * Implementations write mViewModel; set it after inflation, since getViewModel returns null
   * before that.
   */
  public abstract void setViewModel(@Nullable ApplyForGiftViewModel viewModel);

  @Nullable
  public ApplyForGiftViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ApplyForGiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplyForGiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, and R.layout.apply_for_gift_activity selects the
    // layout that is inflated and bound.
    return ViewDataBinding.<ApplyForGiftActivityBinding>inflateInternal(inflater, R.layout.apply_for_gift_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ApplyForGiftActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplyForGiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ApplyForGiftActivityBinding>inflateInternal(inflater, R.layout.apply_for_gift_activity, null, false, component);
  }

  public static ApplyForGiftActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplyForGiftActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, and the cast relies
    // on view having come from that layout.
    return (ApplyForGiftActivityBinding)bind(component, view, R.layout.apply_for_gift_activity);
  }
}
