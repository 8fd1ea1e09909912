/*
 * Gives typed access to the fifteen views of R.layout.profile_fragment and carries one bindable
 * layout variable, a ProfileFragmentViewModel. Callers build the binding through the static
 * inflate or bind factories, then hand over the view model with setViewModel. A concrete subclass
 * implements that setter and fills mViewModel, and getViewModel reads the same field. Each inflate
 * overload without a component supplies DataBindingUtil.getDefaultComponent() before reaching
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads resolve a binding for an
 * existing view the same way.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.profile.ProfileFragmentViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleIvProfile;

  @NonNull
  public final LinearLayout llOptionsHolder;

  @NonNull
  public final RelativeLayout llProfileHeader;

  @NonNull
  public final ProgressBar pbImageLoader;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RelativeLayout rlProfileFragment;

  @NonNull
  public final RelativeLayout rlProfileFragmentHolder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSharedSubscription;

  @NonNull
  public final TextView tvSponsorshipHistory;

  @NonNull
  public final TextView tvUserProfile;

  @NonNull
  public final TextView vSharedSubscription;

  @NonNull
  public final TextView vSponsorshipHistory;

  @NonNull
  public final LinearLayout vUnderline;

  @NonNull
  public final TextView vUserProfile;

  @Bindable
  protected ProfileFragmentViewModel mViewModel;

  /**
   * The fifteen views are assigned to final fields in parameter order. Many neighbours share a
   * type such as TextView or RelativeLayout, so a caller that swaps two of them still compiles but
   * wires the wrong views.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleIvProfile, LinearLayout llOptionsHolder, RelativeLayout llProfileHeader,
      ProgressBar pbImageLoader, RelativeLayout rlLoader, RelativeLayout rlProfileFragment,
      RelativeLayout rlProfileFragmentHolder, TextView tvName, TextView tvSharedSubscription,
      TextView tvSponsorshipHistory, TextView tvUserProfile, TextView vSharedSubscription,
      TextView vSponsorshipHistory, LinearLayout vUnderline, TextView vUserProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleIvProfile = circleIvProfile;
    this.llOptionsHolder = llOptionsHolder;
    this.llProfileHeader = llProfileHeader;
    this.pbImageLoader = pbImageLoader;
    this.rlLoader = rlLoader;
    this.rlProfileFragment = rlProfileFragment;
    this.rlProfileFragmentHolder = rlProfileFragmentHolder;
    this.tvName = tvName;
    this.tvSharedSubscription = tvSharedSubscription;
    this.tvSponsorshipHistory = tvSponsorshipHistory;
    this.tvUserProfile = tvUserProfile;
    this.vSharedSubscription = vSharedSubscription;
    this.vSponsorshipHistory = vSponsorshipHistory;
    this.vUnderline = vUnderline;
    this.vUserProfile = vUserProfile;
  }

  /**
   * Abstract, so storing the model and deciding which views react to it is left to the
   * implementing class; null is accepted.
   */
  public abstract void setViewModel(@Nullable ProfileFragmentViewModel viewModel);

  @Nullable
  public ProfileFragmentViewModel getViewModel() {
    // Returns the value last stored by setViewModel, or null before it has been called.
    return mViewModel;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.profile_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Hands a null parent and false to inflateInternal, so the returned view is detached and has
    // no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.profile_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
  }

  public static ProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.profile_fragment; component may be null
    // when no default component was set.
    return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
  }
}
