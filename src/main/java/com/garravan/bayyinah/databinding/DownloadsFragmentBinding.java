/*
 * Abstract binding for the downloads_fragment layout: it exposes six views from the layout (three
 * RelativeLayouts, a RecyclerView and two TextViews) and keeps the bound
 * DownloadsFragmentViewModel in mViewModel. The static inflate and bind overloads without a
 * component forward DataBindingUtil's default component to the deprecated overloads, which inflate
 * or bind by layout id. Subclasses implement setViewModel, and getViewModel reads back mViewModel.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.downloads.DownloadsFragmentViewModel;

public abstract class DownloadsFragmentBinding extends ViewDataBinding {
  /**
   * Each public view field is final and is set once in the constructor from views the subclass
   * supplies.
   */
  @NonNull
  public final RelativeLayout rlDownloadsListBlank;

  @NonNull
  public final RelativeLayout rlErrors;

  @NonNull
  public final RelativeLayout rlPermissionsNotGranted;

  @NonNull
  public final RecyclerView rvDownloadsList;

  @NonNull
  public final TextView tvDownloadsHeader;

  @NonNull
  public final TextView txtErrors;

  @Bindable
  protected DownloadsFragmentViewModel mViewModel;

  /**
   * Views must be passed in the parameter order shown, since each argument is assigned to the
   * field of the same name.
   */
  protected DownloadsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlDownloadsListBlank, RelativeLayout rlErrors,
      RelativeLayout rlPermissionsNotGranted, RecyclerView rvDownloadsList,
      TextView tvDownloadsHeader, TextView txtErrors) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlDownloadsListBlank = rlDownloadsListBlank;
    this.rlErrors = rlErrors;
    this.rlPermissionsNotGranted = rlPermissionsNotGranted;
    this.rvDownloadsList = rvDownloadsList;
    this.tvDownloadsHeader = tvDownloadsHeader;
    this.txtErrors = txtErrors;
  }

  public abstract void setViewModel(@Nullable DownloadsFragmentViewModel viewModel);

  @Nullable
  public DownloadsFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DownloadsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the result is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DownloadsFragmentBinding>inflateInternal(inflater, R.layout.downloads_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is returned unattached.
    return ViewDataBinding.<DownloadsFragmentBinding>inflateInternal(inflater, R.layout.downloads_fragment, null, false, component);
  }

  @NonNull
  public static DownloadsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind returns a general ViewDataBinding for this layout id, hence the cast.
    return (DownloadsFragmentBinding)bind(component, view, R.layout.downloads_fragment);
  }
}
