/*
 * Declares the header item binding. It holds public final references to the card, the expand icon
 * and the title view, each set once in the constructor, plus @Bindable fields for expanded state,
 * rotation and title that the getters read and the subclass setters write. The static inflate and
 * bind factories all reach ViewDataBinding with the item_header layout id, using the default
 * component unless one is passed.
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

import com.google.android.material.card.MaterialCardView;
import com.garravan.bayyinah.R;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView icExpand;

  @NonNull
  public final TextView itemTitle;

  @Bindable
  protected Boolean mIsExpanded;

  @Bindable
  protected Float mRotation;

  @Bindable
  protected String mTitle;

  /**
   * View arguments are stored in this order, so a subclass must pass the view matching each
   * parameter. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ImageView icExpand, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.icExpand = icExpand;
    this.itemTitle = itemTitle;
  }

  /**
   * Implementations decide whether a new value marks the binding dirty; the getter only returns
   * the stored field.
   */
  public abstract void setIsExpanded(@Nullable Boolean isExpanded);

  @Nullable
  public Boolean getIsExpanded() {
    return mIsExpanded;
  }

  public abstract void setRotation(@Nullable Float rotation);

  @Nullable
  public Float getRotation() {
    return mRotation;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderBinding>inflateInternal(inflater, R.layout.item_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller adds the root view itself.
   */
  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderBinding>inflateInternal(inflater, R.layout.item_header, null, false, component);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for the item_header layout id to this
    // type.
    return (ItemHeaderBinding)bind(component, view, R.layout.item_header);
  }
}
