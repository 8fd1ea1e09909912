/*
 * Exposes thirteen views of the subscription plan screen, among them two buttons, two Guidelines
 * inside a ConstraintLayout, a loader container and a ViewPager. It also holds a bindable
 * SubscriptionPlanViewModel. setViewModel is left to a subclass, while getViewModel returns the
 * protected mViewModel field, which is null until something assigns it. Overloads without a
 * component argument supply DataBindingUtil's default component and delegate to overloads that
 * pass R.layout.subscription_plan_activity to ViewDataBinding's inflate or bind helper.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanViewModel;

public abstract class SubscriptionPlanActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApplyForGiftSubsc;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout clSubscriptionPlanContainer;

  /**
   * A Guideline draws nothing: ConstraintLayout positions other views against it, and holding the
   * reference lets code shift it at runtime.
   */
  @NonNull
  public final Guideline glHeaderContainer;

  @NonNull
  public final Guideline glHeaderContainerTwo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenuSubsc;

  @NonNull
  public final LinearLayout llCounter;

  @NonNull
  public final LinearLayout llSigninContainer;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvPayments;

  @NonNull
  public final ViewPager vpContainer;

  @Bindable
  protected SubscriptionPlanViewModel mViewModel;

  /**
   * The thirteen view arguments must arrive in the declared order, because a subclass supplies
   * them positionally from its mapped views.
   */
  protected SubscriptionPlanActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApplyForGiftSubsc, Button btnContinue,
      ConstraintLayout clSubscriptionPlanContainer, Guideline glHeaderContainer,
      Guideline glHeaderContainerTwo, ImageView ivBack, ImageView ivMenuSubsc,
      LinearLayout llCounter, LinearLayout llSigninContainer, RelativeLayout rlHeaderContainer,
      RelativeLayout rlLoader, TextView tvPayments, ViewPager vpContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyForGiftSubsc = btnApplyForGiftSubsc;
    this.btnContinue = btnContinue;
    this.clSubscriptionPlanContainer = clSubscriptionPlanContainer;
    this.glHeaderContainer = glHeaderContainer;
    this.glHeaderContainerTwo = glHeaderContainerTwo;
    this.ivBack = ivBack;
    this.ivMenuSubsc = ivMenuSubsc;
    this.llCounter = llCounter;
    this.llSigninContainer = llSigninContainer;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlLoader = rlLoader;
    this.tvPayments = tvPayments;
    this.vpContainer = vpContainer;
  }

  /**
   * Abstract, so what storing a view model triggers is decided by the concrete binding.
   */
  public abstract void setViewModel(@Nullable SubscriptionPlanViewModel viewModel);

  @Nullable
  public SubscriptionPlanViewModel getViewModel() {
    // Returns the last stored view model, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static SubscriptionPlanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience path that supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionPlanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends only layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<SubscriptionPlanActivityBinding>inflateInternal(inflater, R.layout.subscription_plan_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SubscriptionPlanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionPlanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view,
    // for example as activity content.
    return ViewDataBinding.<SubscriptionPlanActivityBinding>inflateInternal(inflater, R.layout.subscription_plan_activity, null, false, component);
  }

  public static SubscriptionPlanActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionPlanActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from subscription_plan_activity, the layout id
    // that bind resolves against.
    return (SubscriptionPlanActivityBinding)bind(component, view, R.layout.subscription_plan_activity);
  }
}
