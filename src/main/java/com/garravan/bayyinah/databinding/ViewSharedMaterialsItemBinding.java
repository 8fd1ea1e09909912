/*
 * Binding for one item of the view_shared_materials_item layout. It holds the file-type icon, the
 * title and subtitle text views, and two bindable inputs: a StudyMaterials data object and a
 * StudyMaterialsItemListener for clicks. A concrete subclass implements setData and setItemClick,
 * and the getters return the fields those setters store. The static inflate and bind overloads
 * create or wrap the item view, passing the default binding component when none is given.
 * Inflating with a parent and attachToRoot false lets the item take layout parameters from that
 * parent without being added to it.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.model.study_materials.StudyMaterials;
import com.garravan.bayyinah.ui.study_materials.StudyMaterialsItemListener;

public abstract class ViewSharedMaterialsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFileType;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Bindable data item; null until setData stores one.
   */
  @Bindable
  protected StudyMaterials mData;

  /**
   * Click listener; null until setItemClick stores one.
   */
  @Bindable
  protected StudyMaterialsItemListener mItemClick;

  /**
   * The three views are stored as given; _localFieldCount goes to ViewDataBinding.
   */
  protected ViewSharedMaterialsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgFileType, TextView txtSubTitle, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFileType = imgFileType;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * getData returns mData, so the implementation must store the value there for the getter to see
   * it.
   */
  public abstract void setData(@Nullable StudyMaterials data);

  @Nullable
  public StudyMaterials getData() {
    return mData;
  }

  /**
   * Same contract as setData: getItemClick reads mItemClick.
   */
  public abstract void setItemClick(@Nullable StudyMaterialsItemListener itemClick);

  @Nullable
  public StudyMaterialsItemListener getItemClick() {
    return mItemClick;
  }

  @NonNull
  public static ViewSharedMaterialsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   *
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or the variant with DataBindingComponent
   * as first argument.
   */
  @NonNull
  @Deprecated
  public static ViewSharedMaterialsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates view_shared_materials_item with the given parent and attach flag.
    return ViewDataBinding.<ViewSharedMaterialsItemBinding>inflateInternal(inflater, R.layout.view_shared_materials_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewSharedMaterialsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   *
   * Use {@link #inflate(LayoutInflater)} or the variant with DataBindingComponent as first argument.
   */
  @NonNull
  @Deprecated
  public static ViewSharedMaterialsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null root and false give a detached item view with no container layout parameters.
    return ViewDataBinding.<ViewSharedMaterialsItemBinding>inflateInternal(inflater, R.layout.view_shared_materials_item, null, false, bindingComponent);
  }

  public static ViewSharedMaterialsItemBinding bind(@NonNull View view) {
    // Wraps an existing item view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   *
   * Use {@link #bind(View)} or the variant with DataBindingComponent as first argument.
   */
  @Deprecated
  public static ViewSharedMaterialsItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from view_shared_materials_item.
    return (ViewSharedMaterialsItemBinding)bind(bindingComponent, view, R.layout.view_shared_materials_item);
  }
}
