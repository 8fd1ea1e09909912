/*
 * Declares the typed view holder for give_gift_email_fragment: the send button, the nested binding
 * of the included email field, and a GiveGiftViewModel variable that is only stored. The static
 * inflate and bind overloads resolve instances through ViewDataBinding with
 * R.layout.give_gift_email_fragment. The overloads without a component argument pass
 * DataBindingUtil's default component. GiveGiftEmailFragmentBindingImpl supplies setViewModel and
 * the lookup of views.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel;

/**
 * Binding for give_gift_email_fragment: the included email input and the send button.
 */
public abstract class GiveGiftEmailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendGiftEmail;

  /**
   * A nested binding rather than a plain view, so the subclass forwards invalidation, lifecycle
   * owner and pending bindings to it.
   */
  @NonNull
  public final CustomTextInputBinding layoutEmail;

  /**
   * Returned unchanged by getViewModel, which gives null until setViewModel has run.
   */
  @Bindable
  protected GiveGiftViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 1, for the included binding.
   */
  protected GiveGiftEmailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendGiftEmail, CustomTextInputBinding layoutEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendGiftEmail = btnSendGiftEmail;
    this.layoutEmail = layoutEmail;
  }

  public abstract void setViewModel(@Nullable GiveGiftViewModel viewModel);

  @Nullable
  public GiveGiftViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GiveGiftEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component set through DataBindingUtil still
    // applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiveGiftEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, when attachToRoot is false, root only supplies layout parameters and
    // the view is not added to it.
    return ViewDataBinding.<GiveGiftEmailFragmentBinding>inflateInternal(inflater, R.layout.give_gift_email_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GiveGiftEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiveGiftEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view unattached and without container
    // layout parameters.
    return ViewDataBinding.<GiveGiftEmailFragmentBinding>inflateInternal(inflater, R.layout.give_gift_email_fragment, null, false, component);
  }

  public static GiveGiftEmailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiveGiftEmailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from give_gift_email_fragment; the base bind looks
    // the binding up by that layout id.
    return (GiveGiftEmailFragmentBinding)bind(component, view, R.layout.give_gift_email_fragment);
  }
}
