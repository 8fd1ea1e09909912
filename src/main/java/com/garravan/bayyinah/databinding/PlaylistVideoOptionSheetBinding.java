/*
 * Gives typed access to the views of R.layout.playlist_video_option_sheet, which holds a delete
 * row and a play row with their icons and labels, and creates the binding. The binding comes
 * either from inflation or from a view already inflated. The inflate overloads without a component
 * insert DataBindingUtil.getDefaultComponent() and then reach ViewDataBinding.inflateInternal with
 * this layout id. The bind overloads take the same default. No layout variable is declared, so
 * nothing here sets data or triggers a rebind.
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

public abstract class PlaylistVideoOptionSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnPlay;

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
   * The seven views land in final fields in parameter order; several neighbours share a type, so a
   * wrong order would compile and mis-wire the fields.
   */
  protected PlaylistVideoOptionSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnDelete, LinearLayout btnPlay, ImageView imageView5,
      ImageView imgDelete, ImageView imgEdit, TextView tvDelete, TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnPlay = btnPlay;
    this.imageView5 = imageView5;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @NonNull
  public static PlaylistVideoOptionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout params and returns
    // the view on its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.playlist_video_option_sheet, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PlaylistVideoOptionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlaylistVideoOptionSheetBinding>inflateInternal(inflater, R.layout.playlist_video_option_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static PlaylistVideoOptionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToRoot false, so the root view has no container layout params
    // and stays unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.playlist_video_option_sheet, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PlaylistVideoOptionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlaylistVideoOptionSheetBinding>inflateInternal(inflater, R.layout.playlist_video_option_sheet, null, false, component);
  }

  public static PlaylistVideoOptionSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PlaylistVideoOptionSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from R.layout.playlist_video_option_sheet; component is
    // null if no default component has been set.
    return (PlaylistVideoOptionSheetBinding)bind(component, view, R.layout.playlist_video_option_sheet);
  }
}
