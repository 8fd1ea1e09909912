/*
 * Declares the binding for the give_gift_activity layout: ten non-null view references assigned
 * once in the constructor and a bindable GiveGiftViewModel that a subclass sets through
 * setViewModel. The static inflate and bind methods pass this layout's id to ViewDataBinding and
 * cast the result. The overloads that take no component use DataBindingUtil's default component.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel;

public abstract class GiveGiftActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llChoiceHolder;

  @NonNull
  public final RelativeLayout rlChoiceHolder;

  @NonNull
  public final RelativeLayout rlFragmentHolderGiveGift;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final TextView tvGiveGift;

  @NonNull
  public final TextView tvGiveGiftCountry;

  @NonNull
  public final TextView tvGiveGiftEmail;

  @NonNull
  public final View viewCountry;

  @NonNull
  public final View viewEmail;

  /**
   * Null until a view model is set; getViewModel returns it as it stands.
   */
  @Bindable
  protected GiveGiftViewModel mViewModel;

  /**
   * The parent receives the component, root and count of observed local fields before the view
   * references are stored.
   */
  protected GiveGiftActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llChoiceHolder, RelativeLayout rlChoiceHolder,
      RelativeLayout rlFragmentHolderGiveGift, RelativeLayout rlHeaderContainer,
      TextView tvGiveGift, TextView tvGiveGiftCountry, TextView tvGiveGiftEmail, View viewCountry,
      View viewEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llChoiceHolder = llChoiceHolder;
    this.rlChoiceHolder = rlChoiceHolder;
    this.rlFragmentHolderGiveGift = rlFragmentHolderGiveGift;
    this.rlHeaderContainer = rlHeaderContainer;
    this.tvGiveGift = tvGiveGift;
    this.tvGiveGiftCountry = tvGiveGiftCountry;
    this.tvGiveGiftEmail = tvGiveGiftEmail;
    this.viewCountry = viewCountry;
    this.viewEmail = viewEmail;
  }

  public abstract void setViewModel(@Nullable GiveGiftViewModel viewModel);

  @Nullable
  public GiveGiftViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GiveGiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, but the binding is still what is
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiveGiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GiveGiftActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.give_gift_activity, root, attachToRoot, component);
  }

  @NonNull
  public static GiveGiftActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiveGiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view's layout parameters are not
    // resolved against a parent.
    return (GiveGiftActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.give_gift_activity, null, false, component);
  }

  public static GiveGiftActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiveGiftActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (GiveGiftActivityBinding)bind(component, view, R.layout.give_gift_activity);
  }
}
