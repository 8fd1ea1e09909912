/*
 * Abstract base binding for the give-a-gift-to-dream-students layout. It holds the views found at
 * inflation and the bindable view model, while the generated subclass supplies setViewModel. The
 * inflate overloads without a component pass DataBindingUtil's default component to their
 * deprecated twins, which call inflateInternal with this layout's resource id. The bind pair does
 * the same for a view that already exists, and the overloads without a parent inflate with a null
 * root and attachToRoot false.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.give_gift.give_a_gift_to_dream_students.GiveGiftToDreamStudentsViewModel;

/**
 * Binding for activity_give_gift_to_dream_students: the back arrow and the gift button.
 */
public abstract class ActivityGiveGiftToDreamStudentsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGiveAGiftToDreamStudents;

  @NonNull
  public final ImageView ivBack;

  /**
   * Written only by the subclass's setViewModel and read back by getViewModel; it stays null until
   * set.
   */
  @Bindable
  protected GiveGiftToDreamStudentsViewModel mViewModel;

  /**
   * The subclass passes in the views it found in the inflated tree; the fields are final and set
   * once here.
   */
  protected ActivityGiveGiftToDreamStudentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGiveAGiftToDreamStudents, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGiveAGiftToDreamStudents = btnGiveAGiftToDreamStudents;
    this.ivBack = ivBack;
  }

  public abstract void setViewModel(@Nullable GiveGiftToDreamStudentsViewModel viewModel);

  @Nullable
  public GiveGiftToDreamStudentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGiveGiftToDreamStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiveGiftToDreamStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGiveGiftToDreamStudentsBinding>inflateInternal(inflater, R.layout.activity_give_gift_to_dream_students, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiveGiftToDreamStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiveGiftToDreamStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params from a parent are not applied, and the caller must attach the
    // returned root itself.
    return ViewDataBinding.<ActivityGiveGiftToDreamStudentsBinding>inflateInternal(inflater, R.layout.activity_give_gift_to_dream_students, null, false, component);
  }

  public static ActivityGiveGiftToDreamStudentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiveGiftToDreamStudentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base bind returns for this layout id.
    return (ActivityGiveGiftToDreamStudentsBinding)bind(component, view, R.layout.activity_give_gift_to_dream_students);
  }
}
