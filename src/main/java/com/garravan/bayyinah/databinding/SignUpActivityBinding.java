/*
 * Declares the abstract binding for the sign-up layout. The views and included custom_text_input
 * bindings found in it are exposed as public final fields, set once by the constructor. The view
 * model sits in a protected field that a subclass writes through setViewModel. Every static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.sign_up_activity; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.garravan.bayyinah.ui.sign_up.SignUpViewModel;

public abstract class SignUpActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout clSignupHolder;

  @NonNull
  public final ImageView ivBack;

  @Bindable
  protected SignUpViewModel mViewModel;

  @NonNull
  public final CustomTextInputBinding lConfirmPassword;

  @NonNull
  public final CustomTextInputBinding lEmail;

  @NonNull
  public final CustomTextInputBinding lOldPassword;

  @NonNull
  public final CustomTextInputBinding lPassword;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llOldPassword;

  @NonNull
  public final LinearLayout llSigninContainer;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvSignin;

  protected SignUpActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, ConstraintLayout clSignupHolder, ImageView ivBack,
      CustomTextInputBinding lConfirmPassword, CustomTextInputBinding lEmail,
      CustomTextInputBinding lOldPassword, CustomTextInputBinding lPassword, LinearLayout llEmail,
      LinearLayout llOldPassword, LinearLayout llSigninContainer, RelativeLayout rlHeaderContainer,
      RelativeLayout rlLoader, TextView tvSignin) {
    // _localFieldCount tells the base class how many fields the subclass will observe; the view
    // references below are stored as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.clSignupHolder = clSignupHolder;
    this.ivBack = ivBack;
    this.lConfirmPassword = lConfirmPassword;
    this.lEmail = lEmail;
    this.lOldPassword = lOldPassword;
    this.lPassword = lPassword;
    this.llEmail = llEmail;
    this.llOldPassword = llOldPassword;
    this.llSigninContainer = llSigninContainer;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlLoader = rlLoader;
    this.tvSignin = tvSignin;
  }

  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout under root; false uses root only to build layout
    // params for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignUpActivityBinding>inflateInternal(inflater, R.layout.sign_up_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is inflated detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<SignUpActivityBinding>inflateInternal(inflater, R.layout.sign_up_activity, null, false, component);
  }

  @NonNull
  public static SignUpActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from sign_up_activity; the layout id tells the base class
    // which binding to build for it.
    return (SignUpActivityBinding)bind(component, view, R.layout.sign_up_activity);
  }
}
