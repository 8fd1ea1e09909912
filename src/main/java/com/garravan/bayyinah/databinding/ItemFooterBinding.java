/*
 * Declares the typed view holder for item_footer: the MaterialCardView and its title TextView,
 * plus two bindable variables, a String title and a Boolean enabled flag. The setters are abstract
 * and left to a subclass, while the getters return the stored fields. Instances come from the
 * static inflate and bind overloads, which resolve through ViewDataBinding with
 * R.layout.item_footer.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.garravan.bayyinah.R;

/**
 * Binding for item_footer: the card and its title, with the title text and enabled flag as
 * variables.
 */
public abstract class ItemFooterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView itemTitle;

  /**
   * May be null; getTitle returns whatever value was last stored.
   */
  @Bindable
  protected String mTitle;

  /**
   * A boxed Boolean, so it can hold null as well as true or false; getEnabled returns it
   * unchanged.
   */
  @Bindable
  protected Boolean mEnabled;

  protected ItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.itemTitle = itemTitle;
  }

  /**
   * Abstract here; the subclass decides how the value is stored and applied.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component set through DataBindingUtil still
    // applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the inflated card.
    return ViewDataBinding.<ItemFooterBinding>inflateInternal(inflater, R.layout.item_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view, as a list adapter inflates before attaching.
    return ViewDataBinding.<ItemFooterBinding>inflateInternal(inflater, R.layout.item_footer, null, false, component);
  }

  public static ItemFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_footer, whose layout id selects the binding.
    return (ItemFooterBinding)bind(component, view, R.layout.item_footer);
  }
}
