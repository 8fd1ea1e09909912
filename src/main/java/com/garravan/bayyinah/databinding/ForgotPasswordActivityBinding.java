/*
 * Declares the typed binding for the forgot-password layout, holding final references to the
 * layout's views and its included text-input binding, plus a bindable view model whose setter a
 * subclass supplies. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, while bind attaches to a view that already exists. The
 * overloads without a component argument pass DataBindingUtil's default component, and the forms
 * that take an explicit component are marked deprecated.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.forgot_password.ForgotPasswordViewModel;

public abstract class ForgotPasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clSigninContainer;

  /**
   * The included text-input layout is exposed as its own binding rather than as a plain view, so
   * its inner views are reached through this object.
   */
  @NonNull
  public final CustomTextInputBinding emailViewholder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSigninContainer;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvForgotPasswordTitle;

  /**
   * Null until a subclass setter stores a model; getViewModel returns whatever is stored, without
   * a copy or check.
   */
  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  /**
   * Each reference is assigned exactly once from views the caller has already resolved, and the
   * local field count goes straight to the parent class.
   */
  protected ForgotPasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, ConstraintLayout clSigninContainer, CustomTextInputBinding emailViewholder,
      ImageView ivBack, LinearLayout llSigninContainer, RelativeLayout rlHeaderContainer,
      RelativeLayout rlLoader, TextView tvForgotPasswordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.clSigninContainer = clSigninContainer;
    this.emailViewholder = emailViewholder;
    this.ivBack = ivBack;
    this.llSigninContainer = llSigninContainer;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlLoader = rlLoader;
    this.tvForgotPasswordTitle = tvForgotPasswordTitle;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ForgotPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgotPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, and the
    // caller must add getRoot() to a container itself.
    return ViewDataBinding.<ForgotPasswordActivityBinding>inflateInternal(inflater, R.layout.forgot_password_activity, null, false, component);
  }

  @NonNull
  public static ForgotPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgotPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged with the forgot_password_activity layout id,
    // so whether the root is attached depends only on the caller's flag.
    return ViewDataBinding.<ForgotPasswordActivityBinding>inflateInternal(inflater, R.layout.forgot_password_activity, root, attachToRoot, component);
  }

  public static ForgotPasswordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgotPasswordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view against the forgot_password_activity layout id and casts the result to
    // this type.
    return (ForgotPasswordActivityBinding)bind(component, view, R.layout.forgot_password_activity);
  }
}
