/*
 * Binds the category_activity layout to typed view fields, an included custom_text_input_simple
 * binding and an optional CategoryViewModel. Inflation and bind pass that layout id to
 * ViewDataBinding, which builds the concrete subclass and gives the views it finds and the
 * included binding to the protected constructor. Unlike the plain view fields, layoutCategoryTitle
 * is itself a binding, so its own views are reached through its fields. Callers give a view model
 * through the abstract setViewModel and read it back with getViewModel.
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
import com.garravan.bayyinah.ui.category.CategoryViewModel;

@SuppressWarnings("unused")
public abstract class CategoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImageHolder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Binding for the included custom_text_input_simple layout rather than a View; use its root to
   * reach the included view itself.
   */
  @NonNull
  public final CustomTextInputSimpleBinding layoutCategoryTitle;

  @NonNull
  public final LinearLayout llCategoryTitle;

  @NonNull
  public final ProgressBar pbBuffering;

  /**
   * ExoPlayer view; this binding only holds the reference and creates or attaches no player.
   */
  @NonNull
  public final PlayerView playerViewIntro;

  @NonNull
  public final RelativeLayout rlBufferHolder;

  @NonNull
  public final RelativeLayout rlCategory;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RelativeLayout rlNoDataMessageHolder;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvCategoryHeaderTitle;

  @NonNull
  public final TextView tvNoDataMessage;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vRectangle;

  /**
   * Null until setViewModel stores one; getViewModel returns it as it is.
   */
  @Bindable
  protected CategoryViewModel mViewModel;

  /**
   * Each argument goes into the final field of the same name; _localFieldCount tells
   * ViewDataBinding how many observed fields to track, and the subclass passes 1 for the included
   * binding.
   */
  protected CategoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvImageHolder, ImageView ivBack, ImageView ivCategory, ImageView ivSearch,
      CustomTextInputSimpleBinding layoutCategoryTitle, LinearLayout llCategoryTitle,
      ProgressBar pbBuffering, PlayerView playerViewIntro, RelativeLayout rlBufferHolder,
      RelativeLayout rlCategory, RelativeLayout rlHeaderContainer, RelativeLayout rlLoader,
      RelativeLayout rlNoDataMessageHolder, RecyclerView rvCategory, TextView tvCategoryHeaderTitle,
      TextView tvNoDataMessage, View vRectangle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImageHolder = cvImageHolder;
    this.ivBack = ivBack;
    this.ivCategory = ivCategory;
    this.ivSearch = ivSearch;
    this.layoutCategoryTitle = layoutCategoryTitle;
    this.llCategoryTitle = llCategoryTitle;
    this.pbBuffering = pbBuffering;
    this.playerViewIntro = playerViewIntro;
    this.rlBufferHolder = rlBufferHolder;
    this.rlCategory = rlCategory;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlLoader = rlLoader;
    this.rlNoDataMessageHolder = rlNoDataMessageHolder;
    this.rvCategory = rvCategory;
    this.tvCategoryHeaderTitle = tvCategoryHeaderTitle;
    this.tvNoDataMessage = tvNoDataMessage;
    this.vRectangle = vRectangle;
  }

  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  @Nullable
  public CategoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot true adds the inflated view to root at once.
   */
  @NonNull
  public static CategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryActivityBinding>inflateInternal(inflater, R.layout.category_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static CategoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryActivityBinding>inflateInternal(inflater, R.layout.category_activity, null, false, component);
  }

  /**
   * Works only on a view inflated from category_activity, since the lookup is keyed by that layout
   * id.
   */
  public static CategoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CategoryActivityBinding)bind(component, view, R.layout.category_activity);
  }
}
