/*
 * Holds typed references to the views of the help_activity layout and its HelpViewModel. It also
 * supplies static factories that inflate that layout or wrap an existing view. Each factory
 * reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with the help_activity layout
 * id. The returned object is the concrete subclass, which fills the final fields and implements
 * setViewModel. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.help.HelpViewModel;

@SuppressWarnings("unused")
public abstract class HelpActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final ConstraintLayout clHelpParentContainer;

  @NonNull
  public final EditText etWriteNote;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested binding for the included category spinner, not a view; the spinner's own views are
   * reached through it.
   */
  @NonNull
  public final CustomSpinnerBinding lCategory;

  @NonNull
  public final LinearLayout llHeaderContainer;

  /**
   * The container that holds the included spinner layout.
   */
  @NonNull
  public final RelativeLayout llHelpContainer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHintLabel;

  /**
   * Null until setViewModel runs on the concrete binding.
   */
  @Bindable
  protected HelpViewModel mViewModel;

  /**
   * Fields are assigned in order with no checks; _localFieldCount goes to the base class, which
   * uses it to size its tracking of observed fields.
   */
  protected HelpActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, ConstraintLayout clHelpParentContainer, EditText etWriteNote,
      ImageView ivBack, CustomSpinnerBinding lCategory, LinearLayout llHeaderContainer,
      RelativeLayout llHelpContainer, RelativeLayout rlLoader, TextView tvHelp, TextView tvHintLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.clHelpParentContainer = clHelpParentContainer;
    this.etWriteNote = etWriteNote;
    this.ivBack = ivBack;
    this.lCategory = lCategory;
    this.llHeaderContainer = llHeaderContainer;
    this.llHelpContainer = llHelpContainer;
    this.rlLoader = rlLoader;
    this.tvHelp = tvHelp;
    this.tvHintLabel = tvHintLabel;
  }

  /**
   * Implemented by the subclass, which writes mViewModel.
   */
  public abstract void setViewModel(@Nullable HelpViewModel viewModel);

  @Nullable
  public HelpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing attachToRoot true adds the inflated root to root; the binding is returned either way.
   */
  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the component, which may be null, goes to the binding for adapter lookup.
   */
  @NonNull
  @Deprecated
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpActivityBinding>inflateInternal(inflater, R.layout.help_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  @Deprecated
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HelpActivityBinding>inflateInternal(inflater, R.layout.help_activity, null, false, component);
  }

  /**
   * Expects the root of an inflated help_activity view; the layout id in the overload below picks
   * the binding class.
   */
  @NonNull
  public static HelpActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (HelpActivityBinding)bind(component, view, R.layout.help_activity);
  }
}
