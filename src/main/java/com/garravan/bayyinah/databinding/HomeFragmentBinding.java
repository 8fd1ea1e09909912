/*
 * Declares the binding for the home_fragment layout. It holds one public final reference for each
 * view the layout identifies, the nested countdown binding, and a bindable view model slot. The
 * concrete subclass finds the views and passes them to the protected constructor, which only
 * stores them. Callers get an instance from the inflate overloads, which build the view tree from
 * R.layout.home_fragment, or from bind, which attaches to a view that is already inflated. Setting
 * the view model is left to the subclass.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.home.fragments.HomeFragmentViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel and read back by getViewModel. It stays null until
   * a view model is set.
   */
  @Bindable
  protected HomeFragmentViewModel mViewModel;

  public final Button btnDonate;

  public final Button btnEnroll;

  public final CardView cvIntroVideoHomeHolder;

  public final FloatingActionButton ivAdaChatBot;

  /**
   * Unlike the other fields, this is a nested binding object and not a View. Its own views are
   * reached through it.
   */
  public final CountdownLayoutBinding layoutCountdown;

  public final LinearLayout llRemainingTime;

  /**
   * Declared as a RelativeLayout. Any code that reads or casts it must use that type, whatever the
   * name suggests.
   */
  public final RelativeLayout llVideoSeries;

  public final RelativeLayout llVideoSeriesReleases;

  public final ProgressBar pbBuffering;

  public final PlayerView playerViewIntro;

  public final RelativeLayout rlBufferHolder;

  public final RelativeLayout rlChooseTopicsHolder;

  public final RelativeLayout rlDonateHolder;

  public final RelativeLayout rlInfoMessage;

  public final RelativeLayout rlInfoMessageReleases;

  public final RelativeLayout rlLoader;

  public final RelativeLayout rlLoaderChooseTopics;

  public final RelativeLayout rlLoaderMostRecentlyViewed;

  public final RelativeLayout rlLoaderNewestReleases;

  public final RelativeLayout rlMostRecentlyViewedVideosHolder;

  public final RelativeLayout rlNewestReleasesHolder;

  public final RelativeLayout rlRecyclerviewHolder;

  public final RelativeLayout rlRecyclerviewHolderReleases;

  public final RecyclerView rvHorizontalChooseTopics;

  public final RecyclerView rvMostRecentlyViewed;

  public final RecyclerView rvNewestReleases;

  public final TextView tvAuthor;

  public final TextView tvCampaignTitle;

  public final TextView tvChooseTopics;

  public final TextView tvEnrollInfo;

  public final TextView tvMessage;

  public final TextView tvMessageReleases;

  public final TextView tvSectionDescription;

  public final TextView tvSectionDescriptionReleases;

  public final TextView tvSeeAll;

  public final TextView tvVideoTitleHere;

  /**
   * Declared as a TextView, the same as vBreakReleases below.
   */
  public final TextView vBreak;

  public final TextView vBreakReleases;

  /**
   * Parameters come in the same order as the fields. The subclass passes its cast bindings slots
   * in exactly this order, so adding, removing or reordering a view means changing both lists
   * together, or views will be assigned to the wrong fields.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDonate, Button btnEnroll, CardView cvIntroVideoHomeHolder,
      FloatingActionButton ivAdaChatBot, CountdownLayoutBinding layoutCountdown,
      LinearLayout llRemainingTime, RelativeLayout llVideoSeries,
      RelativeLayout llVideoSeriesReleases, ProgressBar pbBuffering, PlayerView playerViewIntro,
      RelativeLayout rlBufferHolder, RelativeLayout rlChooseTopicsHolder,
      RelativeLayout rlDonateHolder, RelativeLayout rlInfoMessage,
      RelativeLayout rlInfoMessageReleases, RelativeLayout rlLoader,
      RelativeLayout rlLoaderChooseTopics, RelativeLayout rlLoaderMostRecentlyViewed,
      RelativeLayout rlLoaderNewestReleases, RelativeLayout rlMostRecentlyViewedVideosHolder,
      RelativeLayout rlNewestReleasesHolder, RelativeLayout rlRecyclerviewHolder,
      RelativeLayout rlRecyclerviewHolderReleases, RecyclerView rvHorizontalChooseTopics,
      RecyclerView rvMostRecentlyViewed, RecyclerView rvNewestReleases, TextView tvAuthor,
      TextView tvCampaignTitle, TextView tvChooseTopics, TextView tvEnrollInfo, TextView tvMessage,
      TextView tvMessageReleases, TextView tvSectionDescription,
      TextView tvSectionDescriptionReleases, TextView tvSeeAll, TextView tvVideoTitleHere,
      TextView vBreak, TextView vBreakReleases) {
    // _localFieldCount tells the base class how many observed child objects this binding tracks.
    // The subclass passes 1, for the countdown binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDonate = btnDonate;
    this.btnEnroll = btnEnroll;
    this.cvIntroVideoHomeHolder = cvIntroVideoHomeHolder;
    this.ivAdaChatBot = ivAdaChatBot;
    this.layoutCountdown = layoutCountdown;
    this.llRemainingTime = llRemainingTime;
    this.llVideoSeries = llVideoSeries;
    this.llVideoSeriesReleases = llVideoSeriesReleases;
    this.pbBuffering = pbBuffering;
    this.playerViewIntro = playerViewIntro;
    this.rlBufferHolder = rlBufferHolder;
    this.rlChooseTopicsHolder = rlChooseTopicsHolder;
    this.rlDonateHolder = rlDonateHolder;
    this.rlInfoMessage = rlInfoMessage;
    this.rlInfoMessageReleases = rlInfoMessageReleases;
    this.rlLoader = rlLoader;
    this.rlLoaderChooseTopics = rlLoaderChooseTopics;
    this.rlLoaderMostRecentlyViewed = rlLoaderMostRecentlyViewed;
    this.rlLoaderNewestReleases = rlLoaderNewestReleases;
    this.rlMostRecentlyViewedVideosHolder = rlMostRecentlyViewedVideosHolder;
    this.rlNewestReleasesHolder = rlNewestReleasesHolder;
    this.rlRecyclerviewHolder = rlRecyclerviewHolder;
    this.rlRecyclerviewHolderReleases = rlRecyclerviewHolderReleases;
    this.rvHorizontalChooseTopics = rvHorizontalChooseTopics;
    this.rvMostRecentlyViewed = rvMostRecentlyViewed;
    this.rvNewestReleases = rvNewestReleases;
    this.tvAuthor = tvAuthor;
    this.tvCampaignTitle = tvCampaignTitle;
    this.tvChooseTopics = tvChooseTopics;
    this.tvEnrollInfo = tvEnrollInfo;
    this.tvMessage = tvMessage;
    this.tvMessageReleases = tvMessageReleases;
    this.tvSectionDescription = tvSectionDescription;
    this.tvSectionDescriptionReleases = tvSectionDescriptionReleases;
    this.tvSeeAll = tvSeeAll;
    this.tvVideoTitleHere = tvVideoTitleHere;
    this.vBreak = vBreak;
    this.vBreakReleases = vBreakReleases;
  }

  /**
   * Abstract, so the subclass decides whether setting the view model marks anything dirty or
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable HomeFragmentViewModel viewModel);

  @Nullable
  public HomeFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form. Both inflate
    // R.layout.home_fragment through inflateInternal and return the typed binding.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls with a null root and attachToRoot false, so the returned root view is not attached
    // anywhere.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from home_fragment, using the default component.
   */
  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.home_fragment, because that
    // layout id is what the base bind uses to choose the binding.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
