/*
 * Holds typed references to the views of the give_gift_to_learners_activity layout and to the
 * GiveGiftViewModel bound to it. It also offers static factories that either inflate that layout
 * or wrap a view that is already inflated. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout id, and either call hands back the concrete
 * subclass. That subclass fills the final fields through the protected constructor and implements
 * setViewModel. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so a default set there applies to them.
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
import com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel;

@SuppressWarnings("unused")
public abstract class GiveGiftToLearnersActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final ConstraintLayout clHelpParentContainer;

  @NonNull
  public final EditText etEnterPrayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSendMsg;

  /**
   * A nested binding for the included name input, not a plain view; the views inside that include
   * are reached through it.
   */
  @NonNull
  public final CustomTextInputBinding layoutNameOfLovedOne;

  /**
   * Typed only as View, so callers must cast it before using any subclass methods on it.
   */
  @NonNull
  public final View layoutQuantity;

  @NonNull
  public final RelativeLayout llGiveGiftContainer;

  @NonNull
  public final LinearLayout llHeaderContainer;

  @NonNull
  public final LinearLayout llSendMsgToLearners;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RelativeLayout rlSendMsgHolder;

  @NonNull
  public final TextView tvHintLabel;

  @NonNull
  public final TextView tvNumberOfLearners;

  @NonNull
  public final TextView tvSupportLearners;

  @NonNull
  public final TextView tvTermsAndConditions;

  /**
   * Backing field for getViewModel; the subclass writes it in setViewModel, and it stays null
   * until that runs.
   */
  @Bindable
  protected GiveGiftViewModel mViewModel;

  /**
   * Stores each view exactly as passed, with no checks. _localFieldCount tells the base class how
   * many observed fields to track, and the subclass passes 1 for the nested name-input binding.
   */
  protected GiveGiftToLearnersActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSend, ConstraintLayout clHelpParentContainer, EditText etEnterPrayer,
      ImageView ivBack, ImageView ivSendMsg, CustomTextInputBinding layoutNameOfLovedOne,
      View layoutQuantity, RelativeLayout llGiveGiftContainer, LinearLayout llHeaderContainer,
      LinearLayout llSendMsgToLearners, RelativeLayout rlLoader, RelativeLayout rlSendMsgHolder,
      TextView tvHintLabel, TextView tvNumberOfLearners, TextView tvSupportLearners,
      TextView tvTermsAndConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.clHelpParentContainer = clHelpParentContainer;
    this.etEnterPrayer = etEnterPrayer;
    this.ivBack = ivBack;
    this.ivSendMsg = ivSendMsg;
    this.layoutNameOfLovedOne = layoutNameOfLovedOne;
    this.layoutQuantity = layoutQuantity;
    this.llGiveGiftContainer = llGiveGiftContainer;
    this.llHeaderContainer = llHeaderContainer;
    this.llSendMsgToLearners = llSendMsgToLearners;
    this.rlLoader = rlLoader;
    this.rlSendMsgHolder = rlSendMsgHolder;
    this.tvHintLabel = tvHintLabel;
    this.tvNumberOfLearners = tvNumberOfLearners;
    this.tvSupportLearners = tvSupportLearners;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  public abstract void setViewModel(@Nullable GiveGiftViewModel viewModel);

  @Nullable
  public GiveGiftViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static GiveGiftToLearnersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; component may be null and is handed to the binding so binding adapters can be
   * looked up on it.
   */
  @NonNull
  @Deprecated
  public static GiveGiftToLearnersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiveGiftToLearnersActivityBinding>inflateInternal(inflater, R.layout.give_gift_to_learners_activity, root, attachToRoot, component);
  }

  @NonNull
  public static GiveGiftToLearnersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * it is added to one.
   */
  @NonNull
  @Deprecated
  public static GiveGiftToLearnersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GiveGiftToLearnersActivityBinding>inflateInternal(inflater, R.layout.give_gift_to_learners_activity, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view is expected to be the root of
   * give_gift_to_learners_activity, because the layout id passed below decides which binding class
   * is created.
   */
  @NonNull
  public static GiveGiftToLearnersActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiveGiftToLearnersActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (GiveGiftToLearnersActivityBinding)bind(component, view, R.layout.give_gift_to_learners_activity);
  }
}
