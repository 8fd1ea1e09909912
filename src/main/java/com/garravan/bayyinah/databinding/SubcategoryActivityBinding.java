/*
 * Exposes the views of the subcategory screen layout, among them a video PlayerView, a
 * RecyclerView, a loader container and a nested binding for an included text-input layout. It also
 * holds a bindable SubcategoryViewModel slot. Subclasses must implement setViewModel, and
 * getViewModel returns whatever was last stored in mViewModel, which stays null until a setter
 * assigns it. Convenience overloads supply DataBindingUtil's default component and delegate to
 * overloads that pass R.layout.subcategory_activity to ViewDataBinding's inflate or bind helper.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.subcategory.SubcategoryViewModel;

public abstract class SubcategoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImageHolder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSubcategory;

  /**
   * A binding object rather than a View: the included layout's views are reached through it, and
   * the subclass registers it as a contained binding.
   */
  @NonNull
  public final CustomTextInputSimpleBinding layoutSubcategoriesTitle;

  @NonNull
  public final LinearLayout llSubcategoryTitle;

  @NonNull
  public final ProgressBar pbBuffering;

  @NonNull
  public final PlayerView playerViewIntro;

  @NonNull
  public final RelativeLayout rlBufferHolder;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RelativeLayout rlSubcategory;

  @NonNull
  public final RecyclerView rvSubcategory;

  @NonNull
  public final TextView tvSubcategoryHeaderTitle;

  @NonNull
  public final View vRectangle;

  @Bindable
  protected SubcategoryViewModel mViewModel;

  /**
   * Fifteen view arguments arrive in a fixed order; the subclass pulls each one from its mapped
   * array by slot index, so the parameter order and those indices must stay in step.
   */
  protected SubcategoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvImageHolder, ImageView ivBack, ImageView ivSearch, ImageView ivSubcategory,
      CustomTextInputSimpleBinding layoutSubcategoriesTitle, LinearLayout llSubcategoryTitle,
      ProgressBar pbBuffering, PlayerView playerViewIntro, RelativeLayout rlBufferHolder,
      RelativeLayout rlHeaderContainer, RelativeLayout rlLoader, RelativeLayout rlSubcategory,
      RecyclerView rvSubcategory, TextView tvSubcategoryHeaderTitle, View vRectangle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImageHolder = cvImageHolder;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivSubcategory = ivSubcategory;
    this.layoutSubcategoriesTitle = layoutSubcategoriesTitle;
    this.llSubcategoryTitle = llSubcategoryTitle;
    this.pbBuffering = pbBuffering;
    this.playerViewIntro = playerViewIntro;
    this.rlBufferHolder = rlBufferHolder;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlLoader = rlLoader;
    this.rlSubcategory = rlSubcategory;
    this.rvSubcategory = rvSubcategory;
    this.tvSubcategoryHeaderTitle = tvSubcategoryHeaderTitle;
    this.vRectangle = vRectangle;
  }

  /**
   * Left abstract so the concrete binding decides what storing a view model triggers.
   */
  public abstract void setViewModel(@Nullable SubcategoryViewModel viewModel);

  @Nullable
  public SubcategoryViewModel getViewModel() {
    // Returns whatever was last stored, or null if no view model has been set.
    return mViewModel;
  }

  @NonNull
  public static SubcategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience path that supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubcategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated screen.
    return ViewDataBinding.<SubcategoryActivityBinding>inflateInternal(inflater, R.layout.subcategory_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SubcategoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubcategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, which suits content that the caller sets as an activity's view
    // itself.
    return ViewDataBinding.<SubcategoryActivityBinding>inflateInternal(inflater, R.layout.subcategory_activity, null, false, component);
  }

  public static SubcategoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubcategoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from subcategory_activity, the layout id used for
    // the lookup.
    return (SubcategoryActivityBinding)bind(component, view, R.layout.subcategory_activity);
  }
}
