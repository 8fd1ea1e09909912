/*
 * Declares the binding type for a subscription-history row: four view fields, two bindable values
 * (a click listener and a SubscriptionHistory) and static factories. Each inflate overload
 * inflates view_subscription_history_item and returns its binding cast to this type. The bind
 * overloads wrap a view that was already inflated from that layout. The two setters are left
 * abstract, for the implementing class to store the value and schedule a rebind; the getters only
 * return the stored fields.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.model.subscription_history.SubscriptionHistory;
import com.garravan.bayyinah.ui.subscription_history.SubscriptionHistoryItemListener;

/**
 * The view fields are final and are filled once by the constructor from views the subclass has
 * already located and cast.
 */
public abstract class ViewSubscriptionHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgMore;
    @NonNull
    public final ConstraintLayout subContainer;
    @NonNull
    public final TextView txtSubTitle;
    @NonNull
    public final TextView txtTitle;
    /**
     * These are protected so the subclass setters can write them; reading them through the getters
     * never triggers a rebind.
     */
    @Bindable
    protected SubscriptionHistoryItemListener mItemClick;
    @Bindable
    protected SubscriptionHistory mData;

    protected ViewSubscriptionHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgMore
        , ConstraintLayout subContainer
        , TextView txtSubTitle
        , TextView txtTitle
    ) {
        // The local field count is passed straight to ViewDataBinding, which sizes its tracking of
        // observable fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMore = imgMore;
        this.subContainer = subContainer;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
    }
    /**
     * The implementation must store the listener and request a rebind.
     */
    public abstract void setItemClick(@Nullable SubscriptionHistoryItemListener ItemClick);
    @Nullable
    public SubscriptionHistoryItemListener getItemClick() {
        return mItemClick;
    }
    public abstract void setData(@Nullable SubscriptionHistory Data);
    @Nullable
    public SubscriptionHistory getData() {
        return mData;
    }
    @NonNull
    public static ViewSubscriptionHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSubscriptionHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
        // attachToRoot is handed to the inflater: when true, the new view is added to root at
        // once; when false, root only supplies layout parameters.
        return (ViewSubscriptionHistoryItemBinding) ViewDataBinding.inflateInternal(inflater, com.garravan.bayyinah.R.layout.view_subscription_history_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewSubscriptionHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, this overload inflates a detached view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSubscriptionHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent and false means the view is detached and gets no layout parameters
        // from a parent.
        return (ViewSubscriptionHistoryItemBinding) ViewDataBinding.inflateInternal(inflater, com.garravan.bayyinah.R.layout.view_subscription_history_item, null, false, bindingComponent);
    }
    @NonNull
    public static ViewSubscriptionHistoryItemBinding bind(@NonNull android.view.View view) {
        // Wraps an existing view with the default component instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSubscriptionHistoryItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the binding lookup which binding class to create for the given view.
        return (ViewSubscriptionHistoryItemBinding)bind(bindingComponent, view, com.garravan.bayyinah.R.layout.view_subscription_history_item);
    }
}
