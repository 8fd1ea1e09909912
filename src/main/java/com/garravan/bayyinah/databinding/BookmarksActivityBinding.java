/*
 * Binds the bookmarks_activity layout to typed view references and an optional BookmarksViewModel.
 * The static inflate methods inflate the layout, and the bind methods wrap a view that already
 * exists. Both paths go through ViewDataBinding, which builds the concrete subclass and passes the
 * views it finds into the protected constructor. Callers then read the public view fields and may
 * give a view model to setViewModel, which subclasses must implement.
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
import com.garravan.bayyinah.ui.bookmarks.BookmarksViewModel;

@SuppressWarnings("unused")
public abstract class BookmarksActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RelativeLayout rlNoBookmarksYet;

  @NonNull
  public final RecyclerView rvBookmarks;

  @NonNull
  public final TextView tvPayments;

  /**
   * Held for subclasses and returned by getViewModel; it stays null until setViewModel stores a
   * value.
   */
  @Bindable
  protected BookmarksViewModel mViewModel;

  /**
   * Each view argument is kept in a final field, so the references stay fixed for the life of the
   * binding; _localFieldCount goes to ViewDataBinding as the number of observed fields to track.
   */
  protected BookmarksActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ProgressBar pbLoader, RelativeLayout rlHeaderContainer,
      RelativeLayout rlLoader, RelativeLayout rlNoBookmarksYet, RecyclerView rvBookmarks,
      TextView tvPayments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.pbLoader = pbLoader;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlLoader = rlLoader;
    this.rlNoBookmarksYet = rlNoBookmarksYet;
    this.rvBookmarks = rvBookmarks;
    this.tvPayments = tvPayments;
  }

  public abstract void setViewModel(@Nullable BookmarksViewModel viewModel);

  @Nullable
  public BookmarksViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot true adds the inflated view to root at once,
   * while false uses root only for layout params.
   */
  @NonNull
  public static BookmarksActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the overloads without one pass DataBindingUtil's default.
   */
  @NonNull
  @Deprecated
  public static BookmarksActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookmarksActivityBinding>inflateInternal(inflater, R.layout.bookmarks_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply and the result is not attached.
   */
  @NonNull
  public static BookmarksActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookmarksActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookmarksActivityBinding>inflateInternal(inflater, R.layout.bookmarks_activity, null, false, component);
  }

  /**
   * The view must come from the bookmarks_activity layout, since the lookup is keyed by that
   * layout id.
   */
  public static BookmarksActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookmarksActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookmarksActivityBinding)bind(component, view, R.layout.bookmarks_activity);
  }
}
