/*
 * Declares the binding type for a timezone option row: a selected-mark ImageView, a title
 * TextView, and two bindable values (a TimeZoneOptionsItemListener and a TimeZone). The inflate
 * overloads inflate view_timezone_options_item and cast the result to this type. The bind
 * overloads wrap a view already inflated from that layout. The setters are abstract, for the
 * implementing class to store the value and schedule a rebind; the getters just return the stored
 * fields.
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

import com.garravan.bayyinah.model.timezone.TimeZone;
import com.garravan.bayyinah.ui.timezone.TimeZoneOptionsItemListener;

/**
 * The view fields are final and are set once from views the subclass has already located.
 */
public abstract class ViewTimezoneOptionsItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgSelected;
    @NonNull
    public final TextView txtTitle;
    /**
     * Protected so the subclass setters can write them; the getters return them without causing a
     * rebind.
     */
    @Bindable
    protected TimeZoneOptionsItemListener mItemClick;
    @Bindable
    protected TimeZone mData;

    protected ViewTimezoneOptionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgSelected
        , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSelected = imgSelected;
        this.txtTitle = txtTitle;
    }
    /**
     * The implementation must store the listener and request a rebind.
     */
    public abstract void setItemClick(@Nullable TimeZoneOptionsItemListener ItemClick);
    @Nullable
    public TimeZoneOptionsItemListener getItemClick() {
        return mItemClick;
    }
    public abstract void setData(@Nullable TimeZone Data);
    @Nullable
    public TimeZone getData() {
        return mData;
    }
    @NonNull
    public static ViewTimezoneOptionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTimezoneOptionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
        // The cast holds because this layout id maps to a binding of this type.
        return (ViewTimezoneOptionsItemBinding) ViewDataBinding.inflateInternal(inflater, com.garravan.bayyinah.R.layout.view_timezone_options_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewTimezoneOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTimezoneOptionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false attach give a detached view with no parent layout parameters
        // applied.
        return (ViewTimezoneOptionsItemBinding) ViewDataBinding.inflateInternal(inflater, com.garravan.bayyinah.R.layout.view_timezone_options_item, null, false, bindingComponent);
    }
    @NonNull
    public static ViewTimezoneOptionsItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTimezoneOptionsItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding class the lookup builds for the view.
        return (ViewTimezoneOptionsItemBinding)bind(bindingComponent, view, com.garravan.bayyinah.R.layout.view_timezone_options_item);
    }
}
