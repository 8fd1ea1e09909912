/*
 * Declares the typed binding for the deactivate screen layout. Public fields hold its buttons,
 * header views, loader and the RecyclerView of questions, and two bindable fields, a type string
 * and a view model, back the getters. Both setters are abstract, so storing values and any
 * rebinding happen in a subclass. The inflate and bind overloads all end in ViewDataBinding with
 * R.layout.activity_deactivate, and the shorter ones fill in DataBindingUtil's default component.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.deactivate.DeactivateViewModel;

public abstract class ActivityDeactivateBinding extends ViewDataBinding {
  /**
  * UI
  */
  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Guideline glHeaderContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RecyclerView rvDeactivateQuestions;

  @NonNull
  public final TextView tvAccountDeletion;

  /**
   * Null until a subclass stores a value through setType; getType returns it unchanged.
   */
  @Bindable
  protected String mType;

  @Bindable
  protected DeactivateViewModel mViewModel;

  /**
   * The arguments after _localFieldCount are assigned to the fields in declaration order, so
   * callers must keep this sequence.
   */
  protected ActivityDeactivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDeleteAccount, Button btnSkip, Guideline glHeaderContainer, ImageView ivBack,
      RelativeLayout rlHeaderContainer, RelativeLayout rlLoader,
      RecyclerView rvDeactivateQuestions, TextView tvAccountDeletion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnSkip = btnSkip;
    this.glHeaderContainer = glHeaderContainer;
    this.ivBack = ivBack;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlLoader = rlLoader;
    this.rvDeactivateQuestions = rvDeactivateQuestions;
    this.tvAccountDeletion = tvAccountDeletion;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setViewModel(@Nullable DeactivateViewModel viewModel);

  @Nullable
  public DeactivateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the caller attaches the view.
   */
  @NonNull
  public static ActivityDeactivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated form takes an explicit binding component; the non-deprecated forms pass the
   * default one.
   */
  @Deprecated
  @NonNull
  public static ActivityDeactivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeactivateBinding>inflateInternal(inflater, R.layout.activity_deactivate, root, attachToRoot, component);
  }

  /**
   * Parentless inflation, the same as passing null and false.
   */
  @NonNull
  public static ActivityDeactivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeactivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeactivateBinding>inflateInternal(inflater, R.layout.activity_deactivate, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout and casts the result to this type.
   */
  public static ActivityDeactivateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeactivateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeactivateBinding)bind(component, view, R.layout.activity_deactivate);
  }
}
