/*
 * Declares the typed view holder for give_gift_map_fragment: two buttons, a loader container, a
 * RecyclerView, a Spinner and two TextViews, plus a GiveGiftViewModel variable. The protected
 * constructor takes each view already found in the inflated tree and keeps it in a final field, so
 * the fields never change after construction. The static inflate and bind overloads resolve
 * instances through ViewDataBinding with R.layout.give_gift_map_fragment. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel;

/**
 * Binding for give_gift_map_fragment, the country tab of the gift screen: applicant counts, the
 * country spinner, the chosen-countries list and its buttons; it shares the activity's GiveGiftViewModel.
 */
public abstract class GiveGiftMapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddCountry;

  @NonNull
  public final Button btnSendGiftCountry;

  /**
   * A plain reference; nothing in the binding changes its visibility.
   */
  @NonNull
  public final RelativeLayout rlLoader;

  /**
   * The binding attaches no adapter or layout manager to this list.
   */
  @NonNull
  public final RecyclerView rvBulkGifts;

  /**
   * The binding sets no adapter or selection on the spinner.
   */
  @NonNull
  public final Spinner spCountries;

  @NonNull
  public final TextView tvApplicantsNumber;

  @NonNull
  public final TextView tvGiftedApplicantsNumber;

  /**
   * Only stored; getViewModel returns null until setViewModel has run.
   */
  @Bindable
  protected GiveGiftViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount because it observes nothing.
   */
  protected GiveGiftMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddCountry, Button btnSendGiftCountry, RelativeLayout rlLoader,
      RecyclerView rvBulkGifts, Spinner spCountries, TextView tvApplicantsNumber,
      TextView tvGiftedApplicantsNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCountry = btnAddCountry;
    this.btnSendGiftCountry = btnSendGiftCountry;
    this.rlLoader = rlLoader;
    this.rvBulkGifts = rvBulkGifts;
    this.spCountries = spCountries;
    this.tvApplicantsNumber = tvApplicantsNumber;
    this.tvGiftedApplicantsNumber = tvGiftedApplicantsNumber;
  }

  public abstract void setViewModel(@Nullable GiveGiftViewModel viewModel);

  @Nullable
  public GiveGiftViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GiveGiftMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component set through DataBindingUtil still
    // applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiveGiftMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated tree is
    // added to it.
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
    // A null parent and false return a detached root view with no container layout parameters.
    return ViewDataBinding.<GiveGiftMapFragmentBinding>inflateInternal(inflater, R.layout.give_gift_map_fragment, null, false, component);
  }

  public static GiveGiftMapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiveGiftMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from give_gift_map_fragment, whose layout id selects
    // the binding.
    return (GiveGiftMapFragmentBinding)bind(component, view, R.layout.give_gift_map_fragment);
  }
}
