/*
 * Gives typed access to the single TextView of the sponsorship empty-item layout, plus factory
 * methods to inflate that layout or bind a view already inflated from it. Overloads without a
 * component argument supply DataBindingUtil's default component and forward to the deprecated
 * overloads. Those pass R.layout.sponsorship_rv_empty_item to ViewDataBinding's inflate or bind
 * helper.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;

public abstract class SponsorshipRvEmptyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNoData;

  /**
   * Stores the view a subclass located; the local field count goes unchanged to ViewDataBinding.
   */
  protected SponsorshipRvEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static SponsorshipRvEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsorshipRvEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the inflated view is left
    // detached.
    return ViewDataBinding.<SponsorshipRvEmptyItemBinding>inflateInternal(inflater, R.layout.sponsorship_rv_empty_item, root, attachToRoot, component);
  }

  @NonNull
  public static SponsorshipRvEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsorshipRvEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so layout parameters come from the layout file alone and
    // the caller adds the root.
    return ViewDataBinding.<SponsorshipRvEmptyItemBinding>inflateInternal(inflater, R.layout.sponsorship_rv_empty_item, null, false, component);
  }

  public static SponsorshipRvEmptyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SponsorshipRvEmptyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from sponsorship_rv_empty_item, the layout id used
    // for the lookup.
    return (SponsorshipRvEmptyItemBinding)bind(component, view, R.layout.sponsorship_rv_empty_item);
  }
}
