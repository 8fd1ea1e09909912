/*
 * Declares the binding for the item_content layout: a card, two text views and an option button,
 * plus two bindable inputs, a Boolean showOption and a TokensDataResponse token. The subclass
 * implements the setters and the rebinding. This class stores the view references and offers
 * inflate and bind entry points tied to R.layout.item_content.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.garravan.bayyinah.R;
import com.garravan.bayyinah.model.tokens.TokensDataResponse;

public abstract class ItemContentBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so it can be null. The subclass's rebinding turns it into a primitive before
   * use.
   */
  @Bindable
  protected Boolean mShowOption;

  @Bindable
  protected TokensDataResponse mToken;

  public final MaterialCardView cardView;

  public final TextView itemName;

  public final TextView itemType;

  public final ImageButton optionMenu;

  /**
   * The subclass passes the four views in this parameter order, taken from slots 0 to 3.
   */
  protected ItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, TextView itemName, TextView itemType, ImageButton optionMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.itemName = itemName;
    this.itemType = itemType;
    this.optionMenu = optionMenu;
  }

  /**
   * Implemented in the subclass, where setting the value marks it dirty and requests a rebind.
   */
  public abstract void setShowOption(@Nullable Boolean showOption);

  @Nullable
  public Boolean getShowOption() {
    return mShowOption;
  }

  public abstract void setToken(@Nullable TokensDataResponse token);

  @Nullable
  public TokensDataResponse getToken() {
    return mToken;
  }

  /**
   * Inflates R.layout.item_content with the default component, for example as the item view in a
   * list adapter with attachToRoot false.
   */
  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContentBinding>inflateInternal(inflater, R.layout.item_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls with no parent and does not attach the view.
    return ViewDataBinding.<ItemContentBinding>inflateInternal(inflater, R.layout.item_content, null, false, component);
  }

  /**
   * The view passed in must have been inflated from item_content, because the layout id decides
   * which binding is returned.
   */
  public static ItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContentBinding)bind(component, view, R.layout.item_content);
  }
}
