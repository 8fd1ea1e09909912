/*
 * Declares the typed handles for sign_in_activity and its sign-in view-model slot, and offers
 * inflate and bind entry points for that layout. The protected constructor takes fifteen plain
 * views plus two CustomTextInputBinding instances and stores each in a final field. The overloads
 * without a component argument use DataBindingUtil's default component. All four inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.sign_in_activity, and both bind overloads
 * end in ViewDataBinding.bind with that layout id.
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
import com.garravan.bayyinah.ui.sign_in.SignInViewModel;

/**
 * Binding for sign_in_activity: the sign-in form with its two included text inputs (email and
 * password), the social sign-in rows, the gift links and the loader.
 */
public abstract class SignInActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final ConstraintLayout clSigninContainer;

  /**
   * This is a nested binding, not a view. Its own fields give access to the email input's views.
   */
  @NonNull
  public final CustomTextInputBinding emailHolder;

  @NonNull
  public final ImageView ivAppIconSmall;

  @NonNull
  public final ImageView ivGiveGiftOutside;

  @NonNull
  public final LinearLayout llGiveGiftOutside;

  @NonNull
  public final LinearLayout llSigninContainer;

  @NonNull
  public final LinearLayout llSigninWithApple;

  @NonNull
  public final LinearLayout llSigninWithFacebook;

  @NonNull
  public final LinearLayout llSigninWithGoogle;

  /**
   * This is a second CustomTextInputBinding, separate from emailHolder, that holds the password
   * input's views.
   */
  @NonNull
  public final CustomTextInputBinding passwordViewholder;

  /**
   * Loader container. Its visibility is not set by this class.
   */
  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvCreateNewAccount;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvGiveAGift;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSignin;

  /**
   * Set only through the subclass's setViewModel, and null before that. getViewModel returns this
   * field.
   */
  @Bindable
  protected SignInViewModel mViewModel;

  protected SignInActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignIn, ConstraintLayout clSigninContainer, CustomTextInputBinding emailHolder,
      ImageView ivAppIconSmall, ImageView ivGiveGiftOutside, LinearLayout llGiveGiftOutside,
      LinearLayout llSigninContainer, LinearLayout llSigninWithApple,
      LinearLayout llSigninWithFacebook, LinearLayout llSigninWithGoogle,
      CustomTextInputBinding passwordViewholder, RelativeLayout rlLoader,
      TextView tvCreateNewAccount, TextView tvForgotPassword, TextView tvGiveAGift,
      TextView tvPrivacyPolicy, TextView tvSignin) {
    // The parameters arrive in alphabetical order of field name, so a subclass must pass its views
    // in exactly this sequence. Swapping two views of the same type compiles but puts them in the
    // wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.clSigninContainer = clSigninContainer;
    this.emailHolder = emailHolder;
    this.ivAppIconSmall = ivAppIconSmall;
    this.ivGiveGiftOutside = ivGiveGiftOutside;
    this.llGiveGiftOutside = llGiveGiftOutside;
    this.llSigninContainer = llSigninContainer;
    this.llSigninWithApple = llSigninWithApple;
    this.llSigninWithFacebook = llSigninWithFacebook;
    this.llSigninWithGoogle = llSigninWithGoogle;
    this.passwordViewholder = passwordViewholder;
    this.rlLoader = rlLoader;
    this.tvCreateNewAccount = tvCreateNewAccount;
    this.tvForgotPassword = tvForgotPassword;
    this.tvGiveAGift = tvGiveAGift;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSignin = tvSignin;
  }

  /**
   * Abstract here, so each concrete binding decides how the model is stored.
   */
  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated layout to root when attachToRoot is true, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed to inflateInternal as is, and may be null.
    return ViewDataBinding.<SignInActivityBinding>inflateInternal(inflater, R.layout.sign_in_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: null root and attachToRoot false, through the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SignInActivityBinding>inflateInternal(inflater, R.layout.sign_in_activity, null, false, component);
  }

  public static SignInActivityBinding bind(@NonNull View view) {
    // Attaches a binding to a view that was already inflated from sign_in_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup by R.layout.sign_in_activity yields a SignInActivityBinding.
    return (SignInActivityBinding)bind(component, view, R.layout.sign_in_activity);
  }
}
