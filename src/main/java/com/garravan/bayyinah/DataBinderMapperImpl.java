/*
 * Builds data-binding objects for 77 layouts: given a layout id and an inflated view, it returns
 * the matching binding object, or null if the layout is not one of them. getDataBinder turns the
 * R.layout value into an internal number from 1 to 77 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * picks one of two switch methods with (number - 1) / 50, and the chosen case checks the view's
 * tag string before it constructs the binding. getLayoutId goes the other way, from a tag string
 * to an R.layout value, and convertBrIdToString turns an integer key into a variable name through
 * a second table. All tables are static and filled in static initializers, and the shown methods
 * only read them afterwards.
 */
package com.garravan.bayyinah;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.databinding.ActivityChangePaymentInformationWithCCBindingImpl;
import com.garravan.bayyinah.databinding.ActivityDeactivateBindingImpl;
import com.garravan.bayyinah.databinding.ActivityDuaWebViewBindingImpl;
import com.garravan.bayyinah.databinding.ActivityGiveGiftToDreamStudentsBindingImpl;
import com.garravan.bayyinah.databinding.ActivityMainBindingImpl;
import com.garravan.bayyinah.databinding.ActivityPlaylistBindingImpl;
import com.garravan.bayyinah.databinding.ActivitySubscriptionHistoryBindingImpl;
import com.garravan.bayyinah.databinding.ActivityWebViewBindingImpl;
import com.garravan.bayyinah.databinding.ApplyForGiftActivityBindingImpl;
import com.garravan.bayyinah.databinding.BayyinahLiveStreamBindingImpl;
import com.garravan.bayyinah.databinding.BookmarksActivityBindingImpl;
import com.garravan.bayyinah.databinding.CampaignActivityBindingImpl;
import com.garravan.bayyinah.databinding.CategoryActivityBindingImpl;
import com.garravan.bayyinah.databinding.CountdownLayoutBindingImpl;
import com.garravan.bayyinah.databinding.CustomAutocompleteTextInputBindingImpl;
import com.garravan.bayyinah.databinding.CustomSpinnerBindingImpl;
import com.garravan.bayyinah.databinding.CustomSpinnerStateBindingImpl;
import com.garravan.bayyinah.databinding.CustomTextInputBindingImpl;
import com.garravan.bayyinah.databinding.CustomTextInputSimpleBindingImpl;
import com.garravan.bayyinah.databinding.CustomTextInputWithIconBindingImpl;
import com.garravan.bayyinah.databinding.DeactivateDisplayTextViewBindingImpl;
import com.garravan.bayyinah.databinding.DeactivateHeaderViewBindingImpl;
import com.garravan.bayyinah.databinding.DeactivateSelectViewBindingImpl;
import com.garravan.bayyinah.databinding.DeactivateTextAreaViewBindingImpl;
import com.garravan.bayyinah.databinding.DownloadsFragmentBindingImpl;
import com.garravan.bayyinah.databinding.ForgotPasswordActivityBindingImpl;
import com.garravan.bayyinah.databinding.FragmentLiveStreamBindingImpl;
import com.garravan.bayyinah.databinding.GiveGiftActivityBindingImpl;
import com.garravan.bayyinah.databinding.GiveGiftEmailFragmentBindingImpl;
import com.garravan.bayyinah.databinding.GiveGiftMapFragmentBindingImpl;
import com.garravan.bayyinah.databinding.GiveGiftToLearnersActivityBindingImpl;
import com.garravan.bayyinah.databinding.HelpActivityBindingImpl;
import com.garravan.bayyinah.databinding.HistoryActivityBindingImpl;
import com.garravan.bayyinah.databinding.HomeFragmentBindingImpl;
import com.garravan.bayyinah.databinding.ItemContentBindingImpl;
import com.garravan.bayyinah.databinding.ItemFooterBindingImpl;
import com.garravan.bayyinah.databinding.ItemHeaderBindingImpl;
import com.garravan.bayyinah.databinding.LivestreamActivityBindingImpl;
import com.garravan.bayyinah.databinding.MailingListItemBindingImpl;
import com.garravan.bayyinah.databinding.MyPaymentActivityBindingImpl;
import com.garravan.bayyinah.databinding.NotificationsFragmentBindingImpl;
import com.garravan.bayyinah.databinding.OpenLivestreamUrlActivityBindingImpl;
import com.garravan.bayyinah.databinding.PayCreditCardActivityBindingImpl;
import com.garravan.bayyinah.databinding.PaymentsActivityBindingImpl;
import com.garravan.bayyinah.databinding.PaypalActivityBindingImpl;
import com.garravan.bayyinah.databinding.PaypalDetailsActivityBindingImpl;
import com.garravan.bayyinah.databinding.PlayVideoActivityBindingImpl;
import com.garravan.bayyinah.databinding.PlaylistDetailsFragmentBindingImpl;
import com.garravan.bayyinah.databinding.PlaylistDetailsItemBindingImpl;
import com.garravan.bayyinah.databinding.PlaylistFragmentBindingImpl;
import com.garravan.bayyinah.databinding.PlaylistOptionSheetBindingImpl;
import com.garravan.bayyinah.databinding.PlaylistRvAddItemBindingImpl;
import com.garravan.bayyinah.databinding.PlaylistRvEmptyItemBindingImpl;
import com.garravan.bayyinah.databinding.PlaylistRvItemBindingImpl;
import com.garravan.bayyinah.databinding.PlaylistVideoOptionSheetBindingImpl;
import com.garravan.bayyinah.databinding.ProfileFragmentBindingImpl;
import com.garravan.bayyinah.databinding.SearchActivityBindingImpl;
import com.garravan.bayyinah.databinding.SeriesActivityBindingImpl;
import com.garravan.bayyinah.databinding.SettingsActivityBindingImpl;
import com.garravan.bayyinah.databinding.SharedSubscResponseActivityBindingImpl;
import com.garravan.bayyinah.databinding.SharedSubscriptionFragmentBindingImpl;
import com.garravan.bayyinah.databinding.SignInActivityBindingImpl;
import com.garravan.bayyinah.databinding.SignUpActivityBindingImpl;
import com.garravan.bayyinah.databinding.SignUpNextPageActivityBindingImpl;
import com.garravan.bayyinah.databinding.SplashScreenActivityBindingImpl;
import com.garravan.bayyinah.databinding.SponsorshipFragmentBindingImpl;
import com.garravan.bayyinah.databinding.SponsorshipHistoryItemBindingImpl;
import com.garravan.bayyinah.databinding.SponsorshipRvEmptyItemBindingImpl;
import com.garravan.bayyinah.databinding.SubcategoryActivityBindingImpl;
import com.garravan.bayyinah.databinding.SubscriptionPlanActivityBindingImpl;
import com.garravan.bayyinah.databinding.SupportLearnersActivityBindingImpl;
import com.garravan.bayyinah.databinding.TopicsActivityBindingImpl;
import com.garravan.bayyinah.databinding.UserProfileFragmentBindingImpl;
import com.garravan.bayyinah.databinding.VerifyEmailActivityBindingImpl;
import com.garravan.bayyinah.databinding.ViewSharedMaterialsItemBindingImpl;
import com.garravan.bayyinah.databinding.ViewSubscriptionHistoryItemBindingImpl;
import com.garravan.bayyinah.databinding.ViewTimezoneOptionsItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of DataBinderMapper whose methods keep no instance state; every answer comes from the
 * static tables and switch statements below. Each layout is named in four places that must agree:
 * its internal number constant, its entry in INTERNAL_LAYOUT_ID_LOOKUP, its case in one of the two
 * dispatch methods, and its tag string in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers run from 1 to 77 with no gaps and no repeats. Zero is left unused on purpose
   * in effect: a missing key in INTERNAL_LAYOUT_ID_LOOKUP reads back as 0, and getDataBinder
   * treats anything not above 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPAYMENTINFORMATIONWITHCC = 1;

  private static final int LAYOUT_ACTIVITYDEACTIVATE = 2;

  private static final int LAYOUT_ACTIVITYDUAWEBVIEW = 3;

  private static final int LAYOUT_ACTIVITYGIVEGIFTTODREAMSTUDENTS = 4;

  /**
   * Worked example of the numbering: activity_main has number 5, and (5 - 1) / 50 = 0, so
   * getDataBinder sends it to internalGetViewDataBinding0, where its case checks for the tag
   * "layout/activity_main_0".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYPLAYLIST = 6;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONHISTORY = 7;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 8;

  private static final int LAYOUT_APPLYFORGIFTACTIVITY = 9;

  private static final int LAYOUT_BAYYINAHLIVESTREAM = 10;

  private static final int LAYOUT_BOOKMARKSACTIVITY = 11;

  private static final int LAYOUT_CAMPAIGNACTIVITY = 12;

  private static final int LAYOUT_CATEGORYACTIVITY = 13;

  private static final int LAYOUT_COUNTDOWNLAYOUT = 14;

  private static final int LAYOUT_CUSTOMAUTOCOMPLETETEXTINPUT = 15;

  private static final int LAYOUT_CUSTOMSPINNER = 16;

  private static final int LAYOUT_CUSTOMSPINNERSTATE = 17;

  private static final int LAYOUT_CUSTOMTEXTINPUT = 18;

  private static final int LAYOUT_CUSTOMTEXTINPUTSIMPLE = 19;

  private static final int LAYOUT_CUSTOMTEXTINPUTWITHICON = 20;

  private static final int LAYOUT_DEACTIVATEDISPLAYTEXTVIEW = 21;

  private static final int LAYOUT_DEACTIVATEHEADERVIEW = 22;

  private static final int LAYOUT_DEACTIVATESELECTVIEW = 23;

  /**
   * Numbers need not follow any grouping by screen or feature; the only thing their value decides
   * is which of the two dispatch methods holds their case, and that split is purely by range.
   */
  private static final int LAYOUT_DEACTIVATETEXTAREAVIEW = 24;

  private static final int LAYOUT_DOWNLOADSFRAGMENT = 25;

  private static final int LAYOUT_FORGOTPASSWORDACTIVITY = 26;

  private static final int LAYOUT_FRAGMENTLIVESTREAM = 27;

  private static final int LAYOUT_GIVEGIFTACTIVITY = 28;

  private static final int LAYOUT_GIVEGIFTEMAILFRAGMENT = 29;

  private static final int LAYOUT_GIVEGIFTMAPFRAGMENT = 30;

  private static final int LAYOUT_GIVEGIFTTOLEARNERSACTIVITY = 31;

  private static final int LAYOUT_HELPACTIVITY = 32;

  private static final int LAYOUT_HISTORYACTIVITY = 33;

  private static final int LAYOUT_HOMEFRAGMENT = 34;

  private static final int LAYOUT_ITEMCONTENT = 35;

  private static final int LAYOUT_ITEMFOOTER = 36;

  private static final int LAYOUT_ITEMHEADER = 37;

  private static final int LAYOUT_LIVESTREAMACTIVITY = 38;

  private static final int LAYOUT_MAILINGLISTITEM = 39;

  private static final int LAYOUT_MYPAYMENTACTIVITY = 40;

  private static final int LAYOUT_NOTIFICATIONSFRAGMENT = 41;

  private static final int LAYOUT_OPENLIVESTREAMURLACTIVITY = 42;

  private static final int LAYOUT_PAYCREDITCARDACTIVITY = 43;

  private static final int LAYOUT_PAYMENTSACTIVITY = 44;

  private static final int LAYOUT_PAYPALACTIVITY = 45;

  private static final int LAYOUT_PAYPALDETAILSACTIVITY = 46;

  private static final int LAYOUT_PLAYVIDEOACTIVITY = 47;

  private static final int LAYOUT_PLAYLISTDETAILSFRAGMENT = 48;

  private static final int LAYOUT_PLAYLISTDETAILSITEM = 49;

  /**
   * 50 is the last number handled by the first method, since (50 - 1) / 50 = 0. Its case must
   * therefore live in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_PLAYLISTFRAGMENT = 50;

  /**
   * 51 is the first number of the second group, since (51 - 1) / 50 = 1. Its case must live in
   * internalGetViewDataBinding1; placing it in the first method would never be reached through
   * getDataBinder.
   */
  private static final int LAYOUT_PLAYLISTOPTIONSHEET = 51;

  private static final int LAYOUT_PLAYLISTRVADDITEM = 52;

  private static final int LAYOUT_PLAYLISTRVEMPTYITEM = 53;

  private static final int LAYOUT_PLAYLISTRVITEM = 54;

  private static final int LAYOUT_PLAYLISTVIDEOOPTIONSHEET = 55;

  private static final int LAYOUT_PROFILEFRAGMENT = 56;

  private static final int LAYOUT_SEARCHACTIVITY = 57;

  private static final int LAYOUT_SERIESACTIVITY = 58;

  private static final int LAYOUT_SETTINGSACTIVITY = 59;

  private static final int LAYOUT_SHAREDSUBSCRESPONSEACTIVITY = 60;

  private static final int LAYOUT_SHAREDSUBSCRIPTIONFRAGMENT = 61;

  private static final int LAYOUT_SIGNINACTIVITY = 62;

  private static final int LAYOUT_SIGNUPACTIVITY = 63;

  private static final int LAYOUT_SIGNUPNEXTPAGEACTIVITY = 64;

  /**
   * Numbers from 51 to 77, such as this 65, give (65 - 1) / 50 = 1, which sends them to the second
   * method. Moving a constant across the 50/51 boundary means moving its case to the other method
   * as well.
   */
  private static final int LAYOUT_SPLASHSCREENACTIVITY = 65;

  private static final int LAYOUT_SPONSORSHIPFRAGMENT = 66;

  private static final int LAYOUT_SPONSORSHIPHISTORYITEM = 67;

  private static final int LAYOUT_SPONSORSHIPRVEMPTYITEM = 68;

  private static final int LAYOUT_SUBCATEGORYACTIVITY = 69;

  private static final int LAYOUT_SUBSCRIPTIONPLANACTIVITY = 70;

  private static final int LAYOUT_SUPPORTLEARNERSACTIVITY = 71;

  private static final int LAYOUT_TOPICSACTIVITY = 72;

  private static final int LAYOUT_USERPROFILEFRAGMENT = 73;

  private static final int LAYOUT_VERIFYEMAILACTIVITY = 74;

  private static final int LAYOUT_VIEWSHAREDMATERIALSITEM = 75;

  private static final int LAYOUT_VIEWSUBSCRIPTIONHISTORYITEM = 76;

  /**
   * 77 is the highest number in use: (77 - 1) / 50 = 1. A new layout taking 78 would still belong
   * in the second method. From 101 upward the method index would be 2, which getDataBinder has no
   * case for, so those layouts would silently get null.
   */
  private static final int LAYOUT_VIEWTIMEZONEOPTIONSITEM = 77;

  /**
   * Keys are R.layout values and values are the internal numbers 1 to 77; the initial capacity of
   * 77 matches the entry count, so filling it does not force a resize. A get on a key that was
   * never put returns 0, which getDataBinder relies on to reject unknown layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(77);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // SparseIntArray.put replaces the value for a key already present, so two layouts sharing one
    // R.layout value would leave only the later mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_payment_information_with_c_c, LAYOUT_ACTIVITYCHANGEPAYMENTINFORMATIONWITHCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deactivate, LAYOUT_ACTIVITYDEACTIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dua_web_view, LAYOUT_ACTIVITYDUAWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_give_gift_to_dream_students, LAYOUT_ACTIVITYGIVEGIFTTODREAMSTUDENTS);
    // Trace: getDataBinder(component, view, R.layout.activity_main) reads 5 here, checks that the
    // tag is non-null, computes (5 - 1) / 50 = 0, and reaches the case at the activity_main
    // constant in the first method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playlist, LAYOUT_ACTIVITYPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_history, LAYOUT_ACTIVITYSUBSCRIPTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apply_for_gift_activity, LAYOUT_APPLYFORGIFTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bayyinah_live_stream, LAYOUT_BAYYINAHLIVESTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookmarks_activity, LAYOUT_BOOKMARKSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campaign_activity, LAYOUT_CAMPAIGNACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_activity, LAYOUT_CATEGORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.countdown_layout, LAYOUT_COUNTDOWNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_autocomplete_text_input, LAYOUT_CUSTOMAUTOCOMPLETETEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_spinner, LAYOUT_CUSTOMSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_spinner_state, LAYOUT_CUSTOMSPINNERSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_text_input, LAYOUT_CUSTOMTEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_text_input_simple, LAYOUT_CUSTOMTEXTINPUTSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_text_input_with_icon, LAYOUT_CUSTOMTEXTINPUTWITHICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deactivate_display_text_view, LAYOUT_DEACTIVATEDISPLAYTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deactivate_header_view, LAYOUT_DEACTIVATEHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deactivate_select_view, LAYOUT_DEACTIVATESELECTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deactivate_text_area_view, LAYOUT_DEACTIVATETEXTAREAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.downloads_fragment, LAYOUT_DOWNLOADSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password_activity, LAYOUT_FORGOTPASSWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_stream, LAYOUT_FRAGMENTLIVESTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.give_gift_activity, LAYOUT_GIVEGIFTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.give_gift_email_fragment, LAYOUT_GIVEGIFTEMAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.give_gift_map_fragment, LAYOUT_GIVEGIFTMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.give_gift_to_learners_activity, LAYOUT_GIVEGIFTTOLEARNERSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_activity, LAYOUT_HELPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_activity, LAYOUT_HISTORYACTIVITY);
    // home_fragment maps to 34, and (34 - 1) / 50 = 0, so it is handled by the first dispatch
    // method together with every other number up to 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content, LAYOUT_ITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footer, LAYOUT_ITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_ITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.livestream_activity, LAYOUT_LIVESTREAMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mailing_list_item, LAYOUT_MAILINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_payment_activity, LAYOUT_MYPAYMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_fragment, LAYOUT_NOTIFICATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_livestream_url_activity, LAYOUT_OPENLIVESTREAMURLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_credit_card_activity, LAYOUT_PAYCREDITCARDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payments_activity, LAYOUT_PAYMENTSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paypal_activity, LAYOUT_PAYPALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paypal_details_activity, LAYOUT_PAYPALDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_video_activity, LAYOUT_PLAYVIDEOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_details_fragment, LAYOUT_PLAYLISTDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_details_item, LAYOUT_PLAYLISTDETAILSITEM);
    // Last entry in the first group: playlist_fragment maps to 50. Everything after this line maps
    // to 51 or more and is dispatched to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_fragment, LAYOUT_PLAYLISTFRAGMENT);
    // First entry in the second group: playlist_option_sheet maps to 51, and (51 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_option_sheet, LAYOUT_PLAYLISTOPTIONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_rv_add_item, LAYOUT_PLAYLISTRVADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_rv_empty_item, LAYOUT_PLAYLISTRVEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_rv_item, LAYOUT_PLAYLISTRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_video_option_sheet, LAYOUT_PLAYLISTVIDEOOPTIONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity, LAYOUT_SEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.series_activity, LAYOUT_SERIESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_activity, LAYOUT_SETTINGSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shared_subsc_response_activity, LAYOUT_SHAREDSUBSCRESPONSEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shared_subscription_fragment, LAYOUT_SHAREDSUBSCRIPTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_activity, LAYOUT_SIGNINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_up_activity, LAYOUT_SIGNUPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_up_next_page_activity, LAYOUT_SIGNUPNEXTPAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_screen_activity, LAYOUT_SPLASHSCREENACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsorship_fragment, LAYOUT_SPONSORSHIPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsorship_history_item, LAYOUT_SPONSORSHIPHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsorship_rv_empty_item, LAYOUT_SPONSORSHIPRVEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subcategory_activity, LAYOUT_SUBCATEGORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_plan_activity, LAYOUT_SUBSCRIPTIONPLANACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.support_learners_activity, LAYOUT_SUPPORTLEARNERSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topics_activity, LAYOUT_TOPICSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_fragment, LAYOUT_USERPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_email_activity, LAYOUT_VERIFYEMAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shared_materials_item, LAYOUT_VIEWSHAREDMATERIALSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subscription_history_item, LAYOUT_VIEWSUBSCRIPTIONHISTORYITEM);
    // Final entry, number 77. The table holds exactly 77 distinct keys, one per internal number,
    // matching both the capacity passed above and the 77 entries in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timezone_options_item, LAYOUT_VIEWTIMEZONEOPTIONSITEM);
  }

  /**
   * Handles internal numbers 1 to 50. Every case follows one pattern: compare the tag with the
   * single string expected for that layout, construct the layout's binding on a match, and throw
   * IllegalArgumentException on a mismatch. The layout number alone does not pick the binding; the
   * tag must agree with it as well.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // Each case label is a compile-time constant, so the switch compiles to a jump on the internal
    // number and takes constant time regardless of how many layouts there are.
    switch(internalId) {
      case  LAYOUT_ACTIVITYCHANGEPAYMENTINFORMATIONWITHCC: {
        // The literal is on the left of equals, so the call works whatever object the tag is; a
        // tag that is not a String, such as an Integer, compares false and leads to the throw
        // below rather than to a ClassCastException.
        if ("layout/activity_change_payment_information_with_c_c_0".equals(tag)) {
          return new ActivityChangePaymentInformationWithCCBindingImpl(component, view);
        }
        // The message names the layout and prints the tag that was received, which shows which
        // layout the view was really inflated from. The tag is never null here, because
        // getDataBinder rejects a null tag before calling this method.
        throw new IllegalArgumentException("The tag for activity_change_payment_information_with_c_c is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEACTIVATE: {
        if ("layout/activity_deactivate_0".equals(tag)) {
          return new ActivityDeactivateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deactivate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDUAWEBVIEW: {
        if ("layout/activity_dua_web_view_0".equals(tag)) {
          return new ActivityDuaWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dua_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIVEGIFTTODREAMSTUDENTS: {
        if ("layout/activity_give_gift_to_dream_students_0".equals(tag)) {
          return new ActivityGiveGiftToDreamStudentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_give_gift_to_dream_students is invalid. Received: " + tag);
      }
      // Example: for number 5 with a view tagged "layout/activity_main_0" this case returns a new
      // ActivityMainBindingImpl; with the tag "layout/home_fragment_0" it throws, even though that
      // tag is valid for another layout.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYLIST: {
        if ("layout/activity_playlist_0".equals(tag)) {
          return new ActivityPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIPTIONHISTORY: {
        if ("layout/activity_subscription_history_0".equals(tag)) {
          return new ActivitySubscriptionHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_APPLYFORGIFTACTIVITY: {
        if ("layout/apply_for_gift_activity_0".equals(tag)) {
          return new ApplyForGiftActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for apply_for_gift_activity is invalid. Received: " + tag);
      }
      // A tag is accepted only by the case of its own layout: a view tagged
      // "layout/bookmarks_activity_0" arriving here with number 10 throws, so the layout id and
      // the view passed to getDataBinder must come from the same inflation.
      case  LAYOUT_BAYYINAHLIVESTREAM: {
        if ("layout/bayyinah_live_stream_0".equals(tag)) {
          return new BayyinahLiveStreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bayyinah_live_stream is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKMARKSACTIVITY: {
        if ("layout/bookmarks_activity_0".equals(tag)) {
          return new BookmarksActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bookmarks_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMPAIGNACTIVITY: {
        if ("layout/campaign_activity_0".equals(tag)) {
          return new CampaignActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for campaign_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYACTIVITY: {
        if ("layout/category_activity_0".equals(tag)) {
          return new CategoryActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTDOWNLAYOUT: {
        if ("layout/countdown_layout_0".equals(tag)) {
          return new CountdownLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for countdown_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAUTOCOMPLETETEXTINPUT: {
        if ("layout/custom_autocomplete_text_input_0".equals(tag)) {
          return new CustomAutocompleteTextInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_autocomplete_text_input is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMSPINNER: {
        if ("layout/custom_spinner_0".equals(tag)) {
          return new CustomSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_spinner is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMSPINNERSTATE: {
        if ("layout/custom_spinner_state_0".equals(tag)) {
          return new CustomSpinnerStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_spinner_state is invalid. Received: " + tag);
      }
      // Several layouts have closely related names, such as custom_text_input,
      // custom_text_input_simple and custom_text_input_with_icon; equals compares the whole
      // string, so one tag never matches the case of a layout whose name only starts the same way.
      case  LAYOUT_CUSTOMTEXTINPUT: {
        if ("layout/custom_text_input_0".equals(tag)) {
          return new CustomTextInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_text_input is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTEXTINPUTSIMPLE: {
        if ("layout/custom_text_input_simple_0".equals(tag)) {
          return new CustomTextInputSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_text_input_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTEXTINPUTWITHICON: {
        if ("layout/custom_text_input_with_icon_0".equals(tag)) {
          return new CustomTextInputWithIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_text_input_with_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_DEACTIVATEDISPLAYTEXTVIEW: {
        if ("layout/deactivate_display_text_view_0".equals(tag)) {
          return new DeactivateDisplayTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deactivate_display_text_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DEACTIVATEHEADERVIEW: {
        if ("layout/deactivate_header_view_0".equals(tag)) {
          return new DeactivateHeaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deactivate_header_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DEACTIVATESELECTVIEW: {
        if ("layout/deactivate_select_view_0".equals(tag)) {
          return new DeactivateSelectViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deactivate_select_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DEACTIVATETEXTAREAVIEW: {
        if ("layout/deactivate_text_area_view_0".equals(tag)) {
          return new DeactivateTextAreaViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deactivate_text_area_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DOWNLOADSFRAGMENT: {
        if ("layout/downloads_fragment_0".equals(tag)) {
          return new DownloadsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for downloads_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGOTPASSWORDACTIVITY: {
        if ("layout/forgot_password_activity_0".equals(tag)) {
          return new ForgotPasswordActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgot_password_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVESTREAM: {
        if ("layout/fragment_live_stream_0".equals(tag)) {
          return new FragmentLiveStreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_stream is invalid. Received: " + tag);
      }
      case  LAYOUT_GIVEGIFTACTIVITY: {
        if ("layout/give_gift_activity_0".equals(tag)) {
          return new GiveGiftActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for give_gift_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_GIVEGIFTEMAILFRAGMENT: {
        if ("layout/give_gift_email_fragment_0".equals(tag)) {
          return new GiveGiftEmailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for give_gift_email_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GIVEGIFTMAPFRAGMENT: {
        if ("layout/give_gift_map_fragment_0".equals(tag)) {
          return new GiveGiftMapFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for give_gift_map_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GIVEGIFTTOLEARNERSACTIVITY: {
        if ("layout/give_gift_to_learners_activity_0".equals(tag)) {
          return new GiveGiftToLearnersActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for give_gift_to_learners_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPACTIVITY: {
        if ("layout/help_activity_0".equals(tag)) {
          return new HelpActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYACTIVITY: {
        if ("layout/history_activity_0".equals(tag)) {
          return new HistoryActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_activity is invalid. Received: " + tag);
      }
      // Number 34. The comparison is exact and case-sensitive; a tag differing only in letter case
      // or in its trailing digit fails and throws.
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENT: {
        if ("layout/item_content_0".equals(tag)) {
          return new ItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOOTER: {
        if ("layout/item_footer_0".equals(tag)) {
          return new ItemFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADER: {
        if ("layout/item_header_0".equals(tag)) {
          return new ItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVESTREAMACTIVITY: {
        if ("layout/livestream_activity_0".equals(tag)) {
          return new LivestreamActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for livestream_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MAILINGLISTITEM: {
        if ("layout/mailing_list_item_0".equals(tag)) {
          return new MailingListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mailing_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MYPAYMENTACTIVITY: {
        if ("layout/my_payment_activity_0".equals(tag)) {
          return new MyPaymentActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_payment_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONSFRAGMENT: {
        if ("layout/notifications_fragment_0".equals(tag)) {
          return new NotificationsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notifications_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OPENLIVESTREAMURLACTIVITY: {
        if ("layout/open_livestream_url_activity_0".equals(tag)) {
          return new OpenLivestreamUrlActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for open_livestream_url_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYCREDITCARDACTIVITY: {
        if ("layout/pay_credit_card_activity_0".equals(tag)) {
          return new PayCreditCardActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_credit_card_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTSACTIVITY: {
        if ("layout/payments_activity_0".equals(tag)) {
          return new PaymentsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payments_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYPALACTIVITY: {
        if ("layout/paypal_activity_0".equals(tag)) {
          return new PaypalActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paypal_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYPALDETAILSACTIVITY: {
        if ("layout/paypal_details_activity_0".equals(tag)) {
          return new PaypalDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paypal_details_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYVIDEOACTIVITY: {
        if ("layout/play_video_activity_0".equals(tag)) {
          return new PlayVideoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_video_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYLISTDETAILSFRAGMENT: {
        if ("layout/playlist_details_fragment_0".equals(tag)) {
          return new PlaylistDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playlist_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYLISTDETAILSITEM: {
        if ("layout/playlist_details_item_0".equals(tag)) {
          return new PlaylistDetailsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playlist_details_item is invalid. Received: " + tag);
      }
      // Number 50, the last case of this method; the next number, 51, is sent by getDataBinder to
      // internalGetViewDataBinding1 instead.
      case  LAYOUT_PLAYLISTFRAGMENT: {
        if ("layout/playlist_fragment_0".equals(tag)) {
          return new PlaylistFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playlist_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases above. getDataBinder passes only
    // numbers 1 to 50 to this method, and each of those has a case that either returns or throws,
    // so this line is not reached along that path.
    return null;
  }

  /**
   * Handles internal numbers 51 to 77 with the same check-then-construct pattern as
   * internalGetViewDataBinding0. getDataBinder reaches it only when (number - 1) / 50 equals 1,
   * that is, for numbers 51 to 100, of which 51 to 77 are in use.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace: getDataBinder(..., R.layout.playlist_option_sheet) reads 51 from the lookup,
      // computes (51 - 1) / 50 = 1, and calls this method, which checks for the tag
      // "layout/playlist_option_sheet_0" here.
      case  LAYOUT_PLAYLISTOPTIONSHEET: {
        if ("layout/playlist_option_sheet_0".equals(tag)) {
          return new PlaylistOptionSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playlist_option_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYLISTRVADDITEM: {
        if ("layout/playlist_rv_add_item_0".equals(tag)) {
          return new PlaylistRvAddItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playlist_rv_add_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYLISTRVEMPTYITEM: {
        if ("layout/playlist_rv_empty_item_0".equals(tag)) {
          return new PlaylistRvEmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playlist_rv_empty_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYLISTRVITEM: {
        if ("layout/playlist_rv_item_0".equals(tag)) {
          return new PlaylistRvItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playlist_rv_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYLISTVIDEOOPTIONSHEET: {
        if ("layout/playlist_video_option_sheet_0".equals(tag)) {
          return new PlaylistVideoOptionSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playlist_video_option_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEFRAGMENT: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHACTIVITY: {
        if ("layout/search_activity_0".equals(tag)) {
          return new SearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SERIESACTIVITY: {
        if ("layout/series_activity_0".equals(tag)) {
          return new SeriesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for series_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSACTIVITY: {
        if ("layout/settings_activity_0".equals(tag)) {
          return new SettingsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDSUBSCRESPONSEACTIVITY: {
        if ("layout/shared_subsc_response_activity_0".equals(tag)) {
          return new SharedSubscResponseActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shared_subsc_response_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDSUBSCRIPTIONFRAGMENT: {
        if ("layout/shared_subscription_fragment_0".equals(tag)) {
          return new SharedSubscriptionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shared_subscription_fragment is invalid. Received: " + tag);
      }
      // Number 62, (62 - 1) / 50 = 1. As in the first method, a mismatching tag throws instead of
      // falling through to a different case, because each case ends in either a return or a throw.
      case  LAYOUT_SIGNINACTIVITY: {
        if ("layout/sign_in_activity_0".equals(tag)) {
          return new SignInActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_in_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPACTIVITY: {
        if ("layout/sign_up_activity_0".equals(tag)) {
          return new SignUpActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_up_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPNEXTPAGEACTIVITY: {
        if ("layout/sign_up_next_page_activity_0".equals(tag)) {
          return new SignUpNextPageActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_up_next_page_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHSCREENACTIVITY: {
        if ("layout/splash_screen_activity_0".equals(tag)) {
          return new SplashScreenActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_screen_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSORSHIPFRAGMENT: {
        if ("layout/sponsorship_fragment_0".equals(tag)) {
          return new SponsorshipFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sponsorship_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSORSHIPHISTORYITEM: {
        if ("layout/sponsorship_history_item_0".equals(tag)) {
          return new SponsorshipHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sponsorship_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSORSHIPRVEMPTYITEM: {
        if ("layout/sponsorship_rv_empty_item_0".equals(tag)) {
          return new SponsorshipRvEmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sponsorship_rv_empty_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBCATEGORYACTIVITY: {
        if ("layout/subcategory_activity_0".equals(tag)) {
          return new SubcategoryActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subcategory_activity is invalid. Received: " + tag);
      }
      // Number 70. A view whose tag is missing never gets this far; the null check in
      // getDataBinder throws first, so the tag compared here is always a non-null object.
      case  LAYOUT_SUBSCRIPTIONPLANACTIVITY: {
        if ("layout/subscription_plan_activity_0".equals(tag)) {
          return new SubscriptionPlanActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_plan_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SUPPORTLEARNERSACTIVITY: {
        if ("layout/support_learners_activity_0".equals(tag)) {
          return new SupportLearnersActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for support_learners_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICSACTIVITY: {
        if ("layout/topics_activity_0".equals(tag)) {
          return new TopicsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topics_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPROFILEFRAGMENT: {
        if ("layout/user_profile_fragment_0".equals(tag)) {
          return new UserProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYEMAILACTIVITY: {
        if ("layout/verify_email_activity_0".equals(tag)) {
          return new VerifyEmailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_email_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHAREDMATERIALSITEM: {
        if ("layout/view_shared_materials_item_0".equals(tag)) {
          return new ViewSharedMaterialsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shared_materials_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUBSCRIPTIONHISTORYITEM: {
        if ("layout/view_subscription_history_item_0".equals(tag)) {
          return new ViewSubscriptionHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_history_item is invalid. Received: " + tag);
      }
      // Number 77, the highest internal number and the last case; a layout added after it with
      // number 78 would need its case added to this method.
      case  LAYOUT_VIEWTIMEZONEOPTIONSITEM: {
        if ("layout/view_timezone_options_item_0".equals(tag)) {
          return new ViewTimezoneOptionsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_timezone_options_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. Through getDataBinder that means numbers 78 to
    // 100, which the lookup table never produces, so the line is not reached on that path either.
    return null;
  }

  /**
   * Single-view entry point. Three outcomes: null when the layout is not in the table,
   * RuntimeException when it is but the view has no tag, and otherwise whatever the chosen
   * dispatch method returns or throws. The view parameter must be non-null for a known layout,
   * since getTag is called on it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout not registered above reads back as 0 here, for example a layout inflated without
    // data binding, so the lookup doubles as the membership test.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The table holds only the values 1 to 77, so this test passes exactly for the known layouts;
    // for an unknown layout the tag is never examined and the method drops straight to return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag raises an exception instead of returning null, so a caller can
      // tell an untagged view apart from a layout this mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per method; internal ids start at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked dispatch: number 34 gives (34 - 1) / 50 = 0 and goes to the first method; number 60
      // gives (60 - 1) / 50 = 1 and goes to the second. Any index other than 0 or 1 matches no
      // case and falls through to return null.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP and for any method index without
    // a case; a failed tag check does not reach here, because it throws inside the dispatch
    // method.
    return null;
  }

  /**
   * Variant that receives an array of views for one layout. Only the first element's tag is
   * examined, and nothing is dispatched by layout number in this version.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guarding null and empty arrays first means views[0] below can never be out of range; both
    // cases return null without consulting the lookup table.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other elements of the array are not
      // checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so for any known layout whose first view has a non-null tag
      // execution falls through to return null; the only other outcome for a known layout is the
      // exception for a null tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks in the dispatch methods: given a tag such as
   * "layout/home_fragment_0" it returns R.layout.home_fragment. Both null and unrecognized tags
   * give 0, the same "not handled" value getDataBinder uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null avoids touching the map at all; the result is the same 0 an unknown
    // tag produces.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that nested class's static initializer,
    // so the 77-entry map is built only when getLayoutId is first called, not when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional is required because assigning a null Integer to an int would throw
    // NullPointerException during unboxing; a tag not in the map therefore yields 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Despite its parameter name, the argument is looked up in InnerBrLookup, the table of variable
   * names, not in any layout table. No range check is made; SparseArray.get returns null for a key
   * that was never put.
   */
  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    // Examples: 21 gives "viewModel", 0 gives "_all", and 23 or any negative number gives null,
    // which is returned to the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localizedLayoutId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one new mapper from the androidx base-adapters
   * library; the capacity of 1 matches the single element added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this class, and an unqualified reference would resolve to this
    // class instead.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static block runs on the first read of sKeys, which in the shown code
   * happens only in convertBrIdToString, so the name table is built lazily and exactly once under
   * the JVM's class-initialization guarantees.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 23 matches the keys 0 to 22, which are consecutive with no gaps, so every integer
     * in that range has a name and every other integer has none.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Names appear in ASCII order with keys rising by one, starting with "_all" because the
      // underscore sorts before lowercase letters; "viewModel" at 21 comes before "vodProgress" at
      // 22 since "vi" sorts before "vo".
      sKeys.put(0, "_all");
      sKeys.put(1, "canReplay");
      sKeys.put(2, "data");
      sKeys.put(3, "enabled");
      sKeys.put(4, "isDragging");
      sKeys.put(5, "isExpanded");
      sKeys.put(6, "isLandscape");
      sKeys.put(7, "isLive");
      sKeys.put(8, "isMuted");
      sKeys.put(9, "isPlayButtonVisible");
      sKeys.put(10, "isStreamPaused");
      sKeys.put(11, "isVodInitialized");
      sKeys.put(12, "item");
      sKeys.put(13, "itemClick");
      sKeys.put(14, "playlist");
      sKeys.put(15, "rotation");
      sKeys.put(16, "showOption");
      sKeys.put(17, "title");
      sKeys.put(18, "token");
      sKeys.put(19, "type");
      sKeys.put(20, "video");
      sKeys.put(21, "viewModel");
      // Key 22 is the highest; convertBrIdToString returns null for 23 and above.
      sKeys.put(22, "vodProgress");
    }
  }

  /**
   * Holder class for the tag-to-layout map used only by getLayoutId. Every key here must match,
   * character for character, the literal checked in the corresponding switch case; otherwise
   * getLayoutId and getDataBinder would disagree about which tag belongs to which layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 77 up to a table of 128 buckets, which at the
     * default load factor of 0.75 resizes only above 96 entries, so all 77 entries are stored
     * without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // Each key has the form "layout/" plus the layout name plus "_0", the same text the dispatch
      // cases compare against; here the value is the R.layout value for the same layout, not its
      // internal number.
      sKeys.put("layout/activity_change_payment_information_with_c_c_0", R.layout.activity_change_payment_information_with_c_c);
      sKeys.put("layout/activity_deactivate_0", R.layout.activity_deactivate);
      sKeys.put("layout/activity_dua_web_view_0", R.layout.activity_dua_web_view);
      sKeys.put("layout/activity_give_gift_to_dream_students_0", R.layout.activity_give_gift_to_dream_students);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_playlist_0", R.layout.activity_playlist);
      sKeys.put("layout/activity_subscription_history_0", R.layout.activity_subscription_history);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/apply_for_gift_activity_0", R.layout.apply_for_gift_activity);
      sKeys.put("layout/bayyinah_live_stream_0", R.layout.bayyinah_live_stream);
      sKeys.put("layout/bookmarks_activity_0", R.layout.bookmarks_activity);
      sKeys.put("layout/campaign_activity_0", R.layout.campaign_activity);
      sKeys.put("layout/category_activity_0", R.layout.category_activity);
      sKeys.put("layout/countdown_layout_0", R.layout.countdown_layout);
      sKeys.put("layout/custom_autocomplete_text_input_0", R.layout.custom_autocomplete_text_input);
      sKeys.put("layout/custom_spinner_0", R.layout.custom_spinner);
      sKeys.put("layout/custom_spinner_state_0", R.layout.custom_spinner_state);
      sKeys.put("layout/custom_text_input_0", R.layout.custom_text_input);
      sKeys.put("layout/custom_text_input_simple_0", R.layout.custom_text_input_simple);
      sKeys.put("layout/custom_text_input_with_icon_0", R.layout.custom_text_input_with_icon);
      sKeys.put("layout/deactivate_display_text_view_0", R.layout.deactivate_display_text_view);
      sKeys.put("layout/deactivate_header_view_0", R.layout.deactivate_header_view);
      sKeys.put("layout/deactivate_select_view_0", R.layout.deactivate_select_view);
      sKeys.put("layout/deactivate_text_area_view_0", R.layout.deactivate_text_area_view);
      sKeys.put("layout/downloads_fragment_0", R.layout.downloads_fragment);
      sKeys.put("layout/forgot_password_activity_0", R.layout.forgot_password_activity);
      sKeys.put("layout/fragment_live_stream_0", R.layout.fragment_live_stream);
      sKeys.put("layout/give_gift_activity_0", R.layout.give_gift_activity);
      sKeys.put("layout/give_gift_email_fragment_0", R.layout.give_gift_email_fragment);
      sKeys.put("layout/give_gift_map_fragment_0", R.layout.give_gift_map_fragment);
      sKeys.put("layout/give_gift_to_learners_activity_0", R.layout.give_gift_to_learners_activity);
      sKeys.put("layout/help_activity_0", R.layout.help_activity);
      sKeys.put("layout/history_activity_0", R.layout.history_activity);
      // Example: getLayoutId("layout/home_fragment_0") returns R.layout.home_fragment, and passing
      // that value to getDataBinder with a view carrying the same tag reaches internal number 34
      // and succeeds.
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/item_content_0", R.layout.item_content);
      sKeys.put("layout/item_footer_0", R.layout.item_footer);
      sKeys.put("layout/item_header_0", R.layout.item_header);
      sKeys.put("layout/livestream_activity_0", R.layout.livestream_activity);
      sKeys.put("layout/mailing_list_item_0", R.layout.mailing_list_item);
      sKeys.put("layout/my_payment_activity_0", R.layout.my_payment_activity);
      sKeys.put("layout/notifications_fragment_0", R.layout.notifications_fragment);
      sKeys.put("layout/open_livestream_url_activity_0", R.layout.open_livestream_url_activity);
      sKeys.put("layout/pay_credit_card_activity_0", R.layout.pay_credit_card_activity);
      sKeys.put("layout/payments_activity_0", R.layout.payments_activity);
      sKeys.put("layout/paypal_activity_0", R.layout.paypal_activity);
      sKeys.put("layout/paypal_details_activity_0", R.layout.paypal_details_activity);
      sKeys.put("layout/play_video_activity_0", R.layout.play_video_activity);
      sKeys.put("layout/playlist_details_fragment_0", R.layout.playlist_details_fragment);
      sKeys.put("layout/playlist_details_item_0", R.layout.playlist_details_item);
      // Entries are put in the same alphabetical order as the constants, but HashMap keeps no
      // order, so their position here has no effect on lookups.
      sKeys.put("layout/playlist_fragment_0", R.layout.playlist_fragment);
      sKeys.put("layout/playlist_option_sheet_0", R.layout.playlist_option_sheet);
      sKeys.put("layout/playlist_rv_add_item_0", R.layout.playlist_rv_add_item);
      sKeys.put("layout/playlist_rv_empty_item_0", R.layout.playlist_rv_empty_item);
      sKeys.put("layout/playlist_rv_item_0", R.layout.playlist_rv_item);
      sKeys.put("layout/playlist_video_option_sheet_0", R.layout.playlist_video_option_sheet);
      sKeys.put("layout/profile_fragment_0", R.layout.profile_fragment);
      sKeys.put("layout/search_activity_0", R.layout.search_activity);
      sKeys.put("layout/series_activity_0", R.layout.series_activity);
      sKeys.put("layout/settings_activity_0", R.layout.settings_activity);
      sKeys.put("layout/shared_subsc_response_activity_0", R.layout.shared_subsc_response_activity);
      sKeys.put("layout/shared_subscription_fragment_0", R.layout.shared_subscription_fragment);
      sKeys.put("layout/sign_in_activity_0", R.layout.sign_in_activity);
      sKeys.put("layout/sign_up_activity_0", R.layout.sign_up_activity);
      sKeys.put("layout/sign_up_next_page_activity_0", R.layout.sign_up_next_page_activity);
      sKeys.put("layout/splash_screen_activity_0", R.layout.splash_screen_activity);
      sKeys.put("layout/sponsorship_fragment_0", R.layout.sponsorship_fragment);
      sKeys.put("layout/sponsorship_history_item_0", R.layout.sponsorship_history_item);
      sKeys.put("layout/sponsorship_rv_empty_item_0", R.layout.sponsorship_rv_empty_item);
      sKeys.put("layout/subcategory_activity_0", R.layout.subcategory_activity);
      sKeys.put("layout/subscription_plan_activity_0", R.layout.subscription_plan_activity);
      sKeys.put("layout/support_learners_activity_0", R.layout.support_learners_activity);
      sKeys.put("layout/topics_activity_0", R.layout.topics_activity);
      sKeys.put("layout/user_profile_fragment_0", R.layout.user_profile_fragment);
      sKeys.put("layout/verify_email_activity_0", R.layout.verify_email_activity);
      sKeys.put("layout/view_shared_materials_item_0", R.layout.view_shared_materials_item);
      sKeys.put("layout/view_subscription_history_item_0", R.layout.view_subscription_history_item);
      // Last of the 77 entries; since every key is distinct, no put overwrites an earlier one, and
      // the map size matches the count of internal layout numbers.
      sKeys.put("layout/view_timezone_options_item_0", R.layout.view_timezone_options_item);
    }
  }
}
