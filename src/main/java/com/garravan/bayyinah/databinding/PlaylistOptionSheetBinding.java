/*
 * Gives typed access to the views of R.layout.playlist_option_sheet and creates the binding either
 * by inflating that layout or by attaching to an inflated view. The inflate overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() down to the variants that call
 * ViewDataBinding.inflateInternal. The bind overloads follow the same default-component path. No
 * layout variable is declared, so once built the binding only holds view references.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;

public abstract class PlaylistOptionSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  /**
   * Each of the seven views is stored once in a final field; a caller must supply them in this
   * exact order, because adjacent parameters share types and a swap would still compile.
   */
  protected PlaylistOptionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnDelete, LinearLayout btnEdit, ImageView imageView5, ImageView imgDelete,
      ImageView imgEdit, TextView tvDelete, TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.imageView5 = imageView5;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @NonNull
  public static PlaylistOptionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout params
    // and returns the view unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.playlist_option_sheet, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PlaylistOptionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlaylistOptionSheetBinding>inflateInternal(inflater, R.layout.playlist_option_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static PlaylistOptionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root view is neither attached nor given layout params
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.playlist_option_sheet, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PlaylistOptionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlaylistOptionSheetBinding>inflateInternal(inflater, R.layout.playlist_option_sheet, null, false, component);
  }

  public static PlaylistOptionSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PlaylistOptionSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.playlist_option_sheet; component may
    // be null when no default component was set.
    return (PlaylistOptionSheetBinding)bind(component, view, R.layout.playlist_option_sheet);
  }
}
