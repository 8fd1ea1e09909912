/*
 * Holds typed references to every view of the payments_activity layout, together with the
 * PaymentsViewModel bound to it. It also offers static factories that either inflate that layout
 * or attach to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which do the
 * actual work through ViewDataBinding.inflateInternal or bind. Subclasses receive the views
 * through the constructor and must implement setViewModel, while getViewModel only reads the
 * protected field they write.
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
import com.garravan.bayyinah.ui.subscription_plan.payments.PaymentsViewModel;

public abstract class PaymentsActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreditCard;

  @NonNull
  public final Button btnPaypal;

  @NonNull
  public final Button btnPlayStore;

  @NonNull
  public final Button btnStripe;

  @NonNull
  public final View gPayBtn;

  @NonNull
  public final ConstraintLayout gPayBtnHolder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDetailsHolder;

  @NonNull
  public final LinearLayout llTotalHolder;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvBulkCountries;

  @NonNull
  public final TextView tvPaymentDesc;

  @NonNull
  public final TextView tvPayments;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public final TextView tvTotal;

  /**
   * Written only by the subclass's setViewModel and read by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected PaymentsViewModel mViewModel;

  /**
   * Each view is stored once in a final field. Callers must pass the views in exactly this
   * parameter order, because every argument of the same type is interchangeable at compile time
   * and a swap would go unnoticed.
   */
  protected PaymentsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreditCard, Button btnPaypal, Button btnPlayStore, Button btnStripe, View gPayBtn,
      ConstraintLayout gPayBtnHolder, ImageView ivBack, LinearLayout llDetailsHolder,
      LinearLayout llTotalHolder, RelativeLayout rlHeaderContainer, RelativeLayout rlLoader,
      TextView tvBulkCountries, TextView tvPaymentDesc, TextView tvPayments, TextView tvTitle,
      TextView tvTitleDesc, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreditCard = btnCreditCard;
    this.btnPaypal = btnPaypal;
    this.btnPlayStore = btnPlayStore;
    this.btnStripe = btnStripe;
    this.gPayBtn = gPayBtn;
    this.gPayBtnHolder = gPayBtnHolder;
    this.ivBack = ivBack;
    this.llDetailsHolder = llDetailsHolder;
    this.llTotalHolder = llTotalHolder;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlLoader = rlLoader;
    this.tvBulkCountries = tvBulkCountries;
    this.tvPaymentDesc = tvPaymentDesc;
    this.tvPayments = tvPayments;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.tvTotal = tvTotal;
  }

  /**
   * Implementations decide whether setting the view model schedules a rebind; passing null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable PaymentsViewModel viewModel);

  @Nullable
  public PaymentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, root only
    // supplies layout parameters. The result is cast from the base binding type.
    return (PaymentsActivityBinding)ViewDataBinding.<PaymentsActivityBinding>inflateInternal(inflater, R.layout.payments_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is unattached and the caller must add it
    // to a container.
    return (PaymentsActivityBinding)ViewDataBinding.<PaymentsActivityBinding>inflateInternal(inflater, R.layout.payments_activity, null, false, component);
  }

  public static PaymentsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from payments_activity, because that layout id tells the base class which
    // binding to build for it.
    return (PaymentsActivityBinding)bind(component, view, R.layout.payments_activity);
  }
}
