/*
 * Declares the abstract binding for the second sign-up page layout and exposes its views as public
 * final fields, set once by the constructor. Besides plain views, it holds included bindings of
 * four types: CustomTextInputBinding, CustomTextInputWithIconBinding, CustomSpinnerBinding and
 * CustomSpinnerStateBinding. A subclass supplies setViewModel and the count of observed fields.
 * The static inflate and bind methods all resolve to R.layout.sign_up_next_page_activity; the
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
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
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageViewModel;

public abstract class SignUpNextPageActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final ConstraintLayout clSignupHolder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckboxTermsConditions;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final CustomTextInputBinding lAddress;

  /**
   * Unlike the other text inputs, this field is typed CustomTextInputWithIconBinding, so code that
   * reaches into it must use that binding's fields.
   */
  @NonNull
  public final CustomTextInputWithIconBinding lBirthday;

  /**
   * This field and lStateSpinner use two different binding types, CustomSpinnerBinding and
   * CustomSpinnerStateBinding, so they are not interchangeable.
   */
  @NonNull
  public final CustomSpinnerBinding lCountrySpinner;

  @NonNull
  public final CustomTextInputBinding lEmail;

  @NonNull
  public final CustomTextInputBinding lFirstName;

  @NonNull
  public final CustomTextInputBinding lLastName;

  @NonNull
  public final CustomTextInputBinding lPostcode;

  @NonNull
  public final CustomTextInputBinding lSocialEmail;

  @NonNull
  public final CustomSpinnerStateBinding lStateSpinner;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llSigninContainer;

  @NonNull
  public final LinearLayout llSocialEmailHolder;

  @NonNull
  public final LinearLayout llTermsConditionsHolder;

  @Bindable
  protected SignUpNextPageViewModel mViewModel;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvFillInMissingInfos;

  @NonNull
  public final TextView tvSignup;

  @NonNull
  public final TextView tvTermsAndConditions;

  protected SignUpNextPageActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSignUp, ConstraintLayout clSignupHolder, ImageView ivBack,
      ImageView ivCheckboxTermsConditions, ImageView ivLogout, CustomTextInputBinding lAddress,
      CustomTextInputWithIconBinding lBirthday, CustomSpinnerBinding lCountrySpinner,
      CustomTextInputBinding lEmail, CustomTextInputBinding lFirstName,
      CustomTextInputBinding lLastName, CustomTextInputBinding lPostcode,
      CustomTextInputBinding lSocialEmail, CustomSpinnerStateBinding lStateSpinner,
      LinearLayout llEmail, LinearLayout llSigninContainer, LinearLayout llSocialEmailHolder,
      LinearLayout llTermsConditionsHolder, RelativeLayout rlHeaderContainer,
      RelativeLayout rlLoader, TextView tvFillInMissingInfos, TextView tvSignup,
      TextView tvTermsAndConditions) {
    // The base class receives the observed field count; every other argument is stored as passed,
    // one parameter per field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.clSignupHolder = clSignupHolder;
    this.ivBack = ivBack;
    this.ivCheckboxTermsConditions = ivCheckboxTermsConditions;
    this.ivLogout = ivLogout;
    this.lAddress = lAddress;
    this.lBirthday = lBirthday;
    this.lCountrySpinner = lCountrySpinner;
    this.lEmail = lEmail;
    this.lFirstName = lFirstName;
    this.lLastName = lLastName;
    this.lPostcode = lPostcode;
    this.lSocialEmail = lSocialEmail;
    this.lStateSpinner = lStateSpinner;
    this.llEmail = llEmail;
    this.llSigninContainer = llSigninContainer;
    this.llSocialEmailHolder = llSocialEmailHolder;
    this.llTermsConditionsHolder = llTermsConditionsHolder;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlLoader = rlLoader;
    this.tvFillInMissingInfos = tvFillInMissingInfos;
    this.tvSignup = tvSignup;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  /**
   * Each subclass decides how the view model is stored and whether setting it schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SignUpNextPageViewModel viewModel);

  @Nullable
  public SignUpNextPageViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static SignUpNextPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component. attachToRoot true adds the
    // view under root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpNextPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignUpNextPageActivityBinding>inflateInternal(inflater, R.layout.sign_up_next_page_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SignUpNextPageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpNextPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is inflated detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<SignUpNextPageActivityBinding>inflateInternal(inflater, R.layout.sign_up_next_page_activity, null, false, component);
  }

  @NonNull
  public static SignUpNextPageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpNextPageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from sign_up_next_page_activity; the layout id tells the base
    // class which binding to build.
    return (SignUpNextPageActivityBinding)bind(component, view, R.layout.sign_up_next_page_activity);
  }
}
