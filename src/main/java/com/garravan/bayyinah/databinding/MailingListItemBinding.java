/*
 * Declares the mailing-list item binding. Its single view is a CheckBox, and one @Bindable
 * MailingListResponseData item is read by getItem and written by the implementation's setItem. The
 * static inflate and bind factories go through ViewDataBinding with the mailing_list_item layout
 * id and the default component unless one is passed.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.model.mailing_list.MailingListResponseData;

public abstract class MailingListItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox itemName;

  @Bindable
  protected MailingListResponseData mItem;

  /**
   * In the implementation, the CheckBox passed here is the layout's root view, taken from bindings
   * slot 0.
   */
  protected MailingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
  }

  public abstract void setItem(@Nullable MailingListResponseData item);

  @Nullable
  public MailingListResponseData getItem() {
    // Null until setItem is called; the implementation treats a null item as an unchecked box with
    // no text.
    return mItem;
  }

  @NonNull
  public static MailingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MailingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MailingListItemBinding>inflateInternal(inflater, R.layout.mailing_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches the view.
   */
  @NonNull
  public static MailingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MailingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MailingListItemBinding>inflateInternal(inflater, R.layout.mailing_list_item, null, false, component);
  }

  @NonNull
  public static MailingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts what ViewDataBinding.bind returns for the mailing_list_item layout id.
   */
  @Deprecated
  @NonNull
  public static MailingListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MailingListItemBinding)bind(component, view, R.layout.mailing_list_item);
  }
}
