/*
 * Gives typed access to the verify_email_activity layout and holds the bound VerifyEmailViewModel.
 * The layout's views include buttons, header and holder containers, a loader, message views, and a
 * nested CustomTextInputBinding for the confirmation code. The inflate and bind overloads route
 * into ViewDataBinding with R.layout.verify_email_activity, using the default binding component
 * when none is given. A concrete subclass supplies the resolved views through the protected
 * constructor.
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
import com.garravan.bayyinah.ui.verify_email.VerifyEmailViewModel;

public abstract class VerifyEmailActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResend;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final ConstraintLayout clVerifyEmailHolder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogout;

  /**
   * A binding object, not a view: the confirmation-code input comes from an included layout, and
   * its own views are reached through this field.
   */
  @NonNull
  public final CustomTextInputBinding layoutConfirmationCode;

  @NonNull
  public final LinearLayout llVerifyEmailHolder;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvVerificationMsg;

  @NonNull
  public final TextView tvVerifyEmailTitle;

  /**
   * Written by the concrete setViewModel and returned by getViewModel; null until set.
   */
  @Bindable
  protected VerifyEmailViewModel mViewModel;

  /**
   * Arguments are stored in declaration order; the subclass passes views of these types by casting
   * slots of its bindings array.
   */
  protected VerifyEmailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResend, Button btnVerify, ConstraintLayout clVerifyEmailHolder, ImageView ivBack,
      ImageView ivLogout, CustomTextInputBinding layoutConfirmationCode,
      LinearLayout llVerifyEmailHolder, RelativeLayout rlHeaderContainer, RelativeLayout rlLoader,
      TextView tvVerificationMsg, TextView tvVerifyEmailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResend = btnResend;
    this.btnVerify = btnVerify;
    this.clVerifyEmailHolder = clVerifyEmailHolder;
    this.ivBack = ivBack;
    this.ivLogout = ivLogout;
    this.layoutConfirmationCode = layoutConfirmationCode;
    this.llVerifyEmailHolder = llVerifyEmailHolder;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlLoader = rlLoader;
    this.tvVerificationMsg = tvVerificationMsg;
    this.tvVerifyEmailTitle = tvVerifyEmailTitle;
  }

  /**
   * Null is accepted and clears the stored view model.
   */
  public abstract void setViewModel(@Nullable VerifyEmailViewModel viewModel);

  @Nullable
  public VerifyEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VerifyEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the deprecated overload that performs the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   *
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or the variant with DataBindingComponent
   * as first argument.
   */
  @NonNull
  @Deprecated
  public static VerifyEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates verify_email_activity; when attachToRoot is true the new hierarchy is added to
    // root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<VerifyEmailActivityBinding>inflateInternal(inflater, R.layout.verify_email_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VerifyEmailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   *
   * Use {@link #inflate(LayoutInflater)} or the variant with DataBindingComponent as first argument.
   */
  @NonNull
  @Deprecated
  public static VerifyEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null root and false: the returned hierarchy is detached and must be added to a parent by the
    // caller.
    return ViewDataBinding.<VerifyEmailActivityBinding>inflateInternal(inflater, R.layout.verify_email_activity, null, false, bindingComponent);
  }

  public static VerifyEmailActivityBinding bind(@NonNull View view) {
    // For a view already inflated from verify_email_activity, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   *
   * Use {@link #bind(View)} or the variant with DataBindingComponent as first argument.
   */
  @Deprecated
  public static VerifyEmailActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the library pick the matching binding for the view; the cast assumes that
    // binding is this type.
    return (VerifyEmailActivityBinding)bind(bindingComponent, view, R.layout.verify_email_activity);
  }
}
