/*
 * Gives typed access to the four views of the sponsorship history item layout, and offers factory
 * methods that either inflate that layout or bind a view already inflated from it. Each overload
 * without a component argument fills in DataBindingUtil's default component and forwards to the
 * overload that takes one. That overload hands R.layout.sponsorship_history_item to
 * ViewDataBinding's inflate or bind helper. The view fields are final and set once in the
 * constructor, so a binding instance keeps pointing at the views it was created with.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SponsorshipHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleIvSponsorship;

  @NonNull
  public final LinearLayout llSponsorshipInfoHolder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSponsorshipCountryDate;

  /**
   * Receives views that a subclass has already located, and passes the local field count straight
   * through to ViewDataBinding.
   */
  protected SponsorshipHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleIvSponsorship, LinearLayout llSponsorshipInfoHolder, TextView tvName,
      TextView tvSponsorshipCountryDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleIvSponsorship = circleIvSponsorship;
    this.llSponsorshipInfoHolder = llSponsorshipInfoHolder;
    this.tvName = tvName;
    this.tvSponsorshipCountryDate = tvSponsorshipCountryDate;
  }

  @NonNull
  public static SponsorshipHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience path that supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsorshipHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not added to it.
    return ViewDataBinding.<SponsorshipHistoryItemBinding>inflateInternal(inflater, R.layout.sponsorship_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static SponsorshipHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsorshipHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<SponsorshipHistoryItemBinding>inflateInternal(inflater, R.layout.sponsorship_history_item, null, false, component);
  }

  public static SponsorshipHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SponsorshipHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sponsorship_history_item, because
    // ViewDataBinding.bind resolves the binding class by this layout id.
    return (SponsorshipHistoryItemBinding)bind(component, view, R.layout.sponsorship_history_item);
  }
}
