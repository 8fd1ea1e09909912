/*
 * Declares the search screen's view references, the included text-input binding and the @Bindable
 * view model, and provides static factories for the search_activity layout. The concrete subclass
 * fills the final fields through the protected constructor and supplies setViewModel. Callers use
 * inflate to build a new view tree, or bind for a tree that is already inflated. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent, so every path reaches the library
 * with the same layout id.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.search.SearchViewModel;

public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearchVideos;

  /**
   * Binding object of the included custom_text_input layout, not a plain view; the included views
   * are reached through it.
   */
  @NonNull
  public final CustomTextInputBinding layoutSearch;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RelativeLayout rlSearchHolder;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSearch;

  /**
   * Null until setViewModel runs; the subclass writes it and getViewModel reads it back.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate; the subclass
   * passes 1 for layoutSearch.
   */
  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivSearchVideos, CustomTextInputBinding layoutSearch,
      ProgressBar pbLoader, RelativeLayout rlHeaderContainer, RelativeLayout rlLoader,
      RelativeLayout rlSearchHolder, RecyclerView rvSearchResult, TextView tvInfo,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivSearchVideos = ivSearchVideos;
    this.layoutSearch = layoutSearch;
    this.pbLoader = pbLoader;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlLoader = rlLoader;
    this.rlSearchHolder = rlSearchHolder;
    this.rvSearchResult = rvSearchResult;
    this.tvInfo = tvInfo;
    this.tvSearch = tvSearch;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates search_activity and builds the binding for it, passing component to
    // the binding that gets created.
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated root gets no layout parameters until something adds
    // it to a parent.
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, null, false, component);
  }

  public static SearchActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from search_activity instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a SearchActivityBinding for this layout id; a view
    // from another layout does not produce one.
    return (SearchActivityBinding)bind(component, view, R.layout.search_activity);
  }
}
