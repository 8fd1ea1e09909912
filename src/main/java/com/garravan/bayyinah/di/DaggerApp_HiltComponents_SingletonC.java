/*
 * Builds the app's object graph and caches parts of it. A root holder creates several things the
 * first time they are asked for and reuses them afterwards: the preferences store, one shared HTTP
 * client, one Retrofit per feature area, and the service and repository built on each Retrofit.
 * The root also hands out nested holders for retained activity state, activities, fragments,
 * views, services and view models. Each lookup goes through a Provider whose integer id selects a
 * creation method in a switch. The root wraps each of its providers in DoubleCheck, so each
 * singleton is built once. View-model providers are not wrapped, so they build a new instance on
 * every call. Child holders keep references to their parents and read singletons through the
 * root's provider fields. The root's constructor fills those fields before any child builder can
 * be obtained.
 */
package com.garravan.bayyinah.di;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.garravan.bayyinah.BillingDataRepository;
import com.garravan.bayyinah.BillingDataSource;
import com.garravan.bayyinah.api.services.ApiService;
import com.garravan.bayyinah.api.services.AuthService;
import com.garravan.bayyinah.api.services.BookmarkService;
import com.garravan.bayyinah.api.services.CategoryService;
import com.garravan.bayyinah.api.services.EmailService;
import com.garravan.bayyinah.api.services.GiftService;
import com.garravan.bayyinah.api.services.HelpService;
import com.garravan.bayyinah.api.services.LiveStreamService;
import com.garravan.bayyinah.api.services.NotificationService;
import com.garravan.bayyinah.api.services.PlaylistService;
import com.garravan.bayyinah.api.services.SerieService;
import com.garravan.bayyinah.api.services.StripeService;
import com.garravan.bayyinah.api.services.StudyMaterialsService;
import com.garravan.bayyinah.api.services.SubscriptionService;
import com.garravan.bayyinah.api.services.UserService;
import com.garravan.bayyinah.api.services.VideoService;
import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.auth.AuthRepository;
import com.garravan.bayyinah.data.repositories.bookmark.BookmarkRepository;
import com.garravan.bayyinah.data.repositories.category.CategoryRepository;
import com.garravan.bayyinah.data.repositories.email.EmailRepository;
import com.garravan.bayyinah.data.repositories.gift.GiftRepository;
import com.garravan.bayyinah.data.repositories.help.HelpRepository;
import com.garravan.bayyinah.data.repositories.livestream.LiveStreamRepository;
import com.garravan.bayyinah.data.repositories.notification.NotificationRepository;
import com.garravan.bayyinah.data.repositories.playlist.PlaylistRepository;
import com.garravan.bayyinah.data.repositories.serie.SerieRepository;
import com.garravan.bayyinah.data.repositories.stripe.StripeRepository;
import com.garravan.bayyinah.data.repositories.study_materials.StudyMaterialsRepository;
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository;
import com.garravan.bayyinah.data.repositories.user.UserRepository;
import com.garravan.bayyinah.data.repositories.video.VideoRepository;
import com.garravan.bayyinah.ui.apply_for_gift.ApplyForGiftActivity;
import com.garravan.bayyinah.ui.apply_for_gift.ApplyForGiftViewModel;
import com.garravan.bayyinah.ui.apply_for_gift.ApplyForGiftViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.bookmarks.BookmarksActivity;
import com.garravan.bayyinah.ui.bookmarks.BookmarksViewModel;
import com.garravan.bayyinah.ui.bookmarks.BookmarksViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.category.CategoryActivity;
import com.garravan.bayyinah.ui.category.CategoryViewModel;
import com.garravan.bayyinah.ui.category.CategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.deactivate.DeactivateActivity;
import com.garravan.bayyinah.ui.deactivate.DeactivateViewModel;
import com.garravan.bayyinah.ui.deactivate.DeactivateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.downloads.DownloadsFragment;
import com.garravan.bayyinah.ui.downloads.DownloadsFragmentViewModel;
import com.garravan.bayyinah.ui.downloads.DownloadsFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.forgot_password.ForgotPasswordActivity;
import com.garravan.bayyinah.ui.forgot_password.ForgotPasswordViewModel;
import com.garravan.bayyinah.ui.forgot_password.ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.give_gift.GiveGiftActivity;
import com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel;
import com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.give_gift.fragments.GiveGiftEmailFragment;
import com.garravan.bayyinah.ui.give_gift.fragments.GiveGiftMapFragment;
import com.garravan.bayyinah.ui.give_gift.give_a_gift_to_dream_students.GiveGiftToDreamStudentsActivity;
import com.garravan.bayyinah.ui.give_gift.give_a_gift_to_dream_students.GiveGiftToDreamStudentsViewModel;
import com.garravan.bayyinah.ui.give_gift.give_a_gift_to_dream_students.GiveGiftToDreamStudentsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.give_gift.support_learners.GiveGiftToLearnersActivity;
import com.garravan.bayyinah.ui.give_gift.support_learners.SupportLearnersActivity;
import com.garravan.bayyinah.ui.help.HelpActivity;
import com.garravan.bayyinah.ui.help.HelpViewModel;
import com.garravan.bayyinah.ui.help.HelpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.history.HistoryActivity;
import com.garravan.bayyinah.ui.history.HistoryViewModel;
import com.garravan.bayyinah.ui.history.HistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.home.MainActivity;
import com.garravan.bayyinah.ui.home.fragments.CampaignActivity;
import com.garravan.bayyinah.ui.home.fragments.HomeFragment;
import com.garravan.bayyinah.ui.home.fragments.HomeFragmentViewModel;
import com.garravan.bayyinah.ui.home.fragments.HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.livestream.LivestreamActivity;
import com.garravan.bayyinah.ui.livestream.LivestreamViewModel;
import com.garravan.bayyinah.ui.livestream.LivestreamViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.livestream.OpenLiveStreamUrlActivity;
import com.garravan.bayyinah.ui.navigation_menu_drawer.NavigationMenuDrawerViewModel;
import com.garravan.bayyinah.ui.navigation_menu_drawer.NavigationMenuDrawerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.notifications.NotificationsFragment;
import com.garravan.bayyinah.ui.notifications.NotificationsFragmentViewModel;
import com.garravan.bayyinah.ui.notifications.NotificationsFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity;
import com.garravan.bayyinah.ui.play_video.PlayVideoViewModel;
import com.garravan.bayyinah.ui.play_video.PlayVideoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.playlist.PlaylistActivity;
import com.garravan.bayyinah.ui.playlist.fragments.PlaylistDetailsFragment;
import com.garravan.bayyinah.ui.playlist.fragments.PlaylistFragment;
import com.garravan.bayyinah.ui.playlist.viewmodels.PlaylistActivityViewModel;
import com.garravan.bayyinah.ui.playlist.viewmodels.PlaylistActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.playlist.viewmodels.PlaylistDetailsViewModel;
import com.garravan.bayyinah.ui.playlist.viewmodels.PlaylistDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.profile.ProfileFragment;
import com.garravan.bayyinah.ui.profile.ProfileFragmentViewModel;
import com.garravan.bayyinah.ui.profile.ProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.profile.change_payment_information.ChangePaymentInformationWithCCActivity;
import com.garravan.bayyinah.ui.profile.change_payment_information.ChangePaymentInformationWithCCViewModel;
import com.garravan.bayyinah.ui.profile.change_payment_information.ChangePaymentInformationWithCCViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.profile.shared_subscription.SharedSubscriptionFragment;
import com.garravan.bayyinah.ui.profile.shared_subscription.SharedSubscriptionViewModel;
import com.garravan.bayyinah.ui.profile.shared_subscription.SharedSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.profile.sponsorship_history.SponsorshipFragment;
import com.garravan.bayyinah.ui.profile.sponsorship_history.SponsorshipViewModel;
import com.garravan.bayyinah.ui.profile.sponsorship_history.SponsorshipViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.profile.user_profile.UserProfileFragment;
import com.garravan.bayyinah.ui.profile.user_profile.UserProfileFragmentViewModel;
import com.garravan.bayyinah.ui.profile.user_profile.UserProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.search.SearchActivity;
import com.garravan.bayyinah.ui.search.SearchViewModel;
import com.garravan.bayyinah.ui.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.series.SeriesActivity;
import com.garravan.bayyinah.ui.series.SeriesViewModel;
import com.garravan.bayyinah.ui.series.SeriesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.settings.SettingsActivity;
import com.garravan.bayyinah.ui.settings.SettingsViewModel;
import com.garravan.bayyinah.ui.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.shared_subsc_response.SharedSubsResponseViewModel;
import com.garravan.bayyinah.ui.shared_subsc_response.SharedSubsResponseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.shared_subsc_response.SharedSubscResponseActivity;
import com.garravan.bayyinah.ui.sign_in.SignInActivity;
import com.garravan.bayyinah.ui.sign_in.SignInViewModel;
import com.garravan.bayyinah.ui.sign_in.SignInViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.sign_up.SignUpActivity;
import com.garravan.bayyinah.ui.sign_up.SignUpViewModel;
import com.garravan.bayyinah.ui.sign_up.SignUpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageActivity;
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageViewModel;
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.splash_screen.SplashScreenActivity;
import com.garravan.bayyinah.ui.splash_screen.SplashScreenViewModel;
import com.garravan.bayyinah.ui.splash_screen.SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.stripe.MyPaymentActivity;
import com.garravan.bayyinah.ui.stripe.MyPaymentViewModel;
import com.garravan.bayyinah.ui.stripe.MyPaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.subcategory.SubcategoryActivity;
import com.garravan.bayyinah.ui.subcategory.SubcategoryViewModel;
import com.garravan.bayyinah.ui.subcategory.SubcategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.subscription_history.SubscriptionHistoryActivity;
import com.garravan.bayyinah.ui.subscription_history.SubscriptionHistoryViewModel;
import com.garravan.bayyinah.ui.subscription_history.SubscriptionHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanActivity;
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanViewModel;
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.subscription_plan.pay_with_cc.PayCreditCardActivity;
import com.garravan.bayyinah.ui.subscription_plan.pay_with_cc.PayCreditCardViewModel;
import com.garravan.bayyinah.ui.subscription_plan.pay_with_cc.PayCreditCardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.subscription_plan.payments.PaymentsActivity;
import com.garravan.bayyinah.ui.subscription_plan.payments.PaymentsViewModel;
import com.garravan.bayyinah.ui.subscription_plan.payments.PaymentsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalActivity;
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalDetailsActivity;
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalViewModel;
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalViewModel_Factory;
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalViewModel_MembersInjector;
import com.garravan.bayyinah.ui.topic.TopicActivity;
import com.garravan.bayyinah.ui.topic.TopicViewModel;
import com.garravan.bayyinah.ui.topic.TopicViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.ui.verify_email.VerifyEmailActivity;
import com.garravan.bayyinah.ui.verify_email.VerifyEmailViewModel;
import com.garravan.bayyinah.ui.verify_email.VerifyEmailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garravan.bayyinah.utils.ParentActivity_MembersInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root holder of the dependency graph. The unchecked and rawtypes suppressions cover two kinds of
 * cast: the (T) casts in each SwitchingProvider.get, and the raw Provider casts used to fit typed
 * providers into the Map<String, Provider<ViewModel>> of view models.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApp_HiltComponents_SingletonC extends App_HiltComponents.SingletonC {
  // Kept after construction because the application object is read from it on demand.
  // appPreferences, okHttpClient, billingDataSource and
  // ActivityCImpl.getHiltInternalFactoryFactory all pull the Application or Context out of this
  // module when they run.
  private final ApplicationContextModule applicationContextModule;

  // Self reference handed to every SwitchingProvider and child builder. The nested classes are
  // static, so they have no outer-instance link and reach the root's provider fields through this
  // explicit reference.
  private final DaggerApp_HiltComponents_SingletonC singletonC = this;

  // Singleton AppPreferences behind id 0, created from the application context on first get. Every
  // activity injection, all 39 view models and billingDataSource receive this one instance.
  private Provider<AppPreferences> provideSharedPreferenceProvider;

  // Gift Retrofit, id 3, filled by giftRetrofit from the shared client; only giftService reads it.
  private Provider<Retrofit> provideGiftRetrofitProvider;

  // The single OkHttpClient, id 4, built from the Application. All sixteen Retrofit instances take
  // this one client, so whatever configuration it carries applies to every feature area at once.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // GiftService, id 2, built from the gift Retrofit; giftRepository is its only consumer.
  private Provider<GiftService> provideGiftServiceProvider;

  // GiftRepository, id 1. Seven view models read it: UserProfileFragment, ApplyForGift, GiveGift,
  // PayCreditCard, Payments, Paypal and Sponsorship.
  private Provider<GiftRepository> provideGiftRepositoryProvider;

  // Bookmark Retrofit, id 7. It is a separate Retrofit instance from the other fifteen; the fields
  // and ids are the only thing that tells them apart here.
  private Provider<Retrofit> provideBookmarkRetrofitProvider;

  // BookmarkService, id 6, read only by bookmarkRepository.
  private Provider<BookmarkService> provideBookmarkServiceProvider;

  // BookmarkRepository, id 5, shared by the Bookmarks and PlayVideo view models.
  private Provider<BookmarkRepository> provideBookmarkRepositoryProvider;

  // Category Retrofit, id 10.
  private Provider<Retrofit> provideCategoryRetrofitProvider;

  // CategoryService, id 9, read only by categoryRepository.
  private Provider<CategoryService> provideCategoryServiceProvider;

  // CategoryRepository, id 8. Five view models read it: Category, Subcategory, Topic, HomeFragment
  // and NavigationMenuDrawer.
  private Provider<CategoryRepository> provideCategoryRepositoryProvider;

  // Subscription Retrofit, id 13.
  private Provider<Retrofit> provideSubscriptionRetrofitProvider;

  // SubscriptionService, id 12.
  private Provider<SubscriptionService> provideSubscriptionServiceProvider;

  // SubscriptionRepository, id 11, the most widely used repository here. Ten view models take it:
  // ChangePaymentInformationWithCC, Deactivate, SubscriptionHistory, SubscriptionPlan,
  // UserProfileFragment, PayCreditCard, Payments, Paypal, SharedSubsResponse and
  // SharedSubscription.
  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  // Auth Retrofit, id 16.
  private Provider<Retrofit> provideAuthRetrofitProvider;

  // AuthService, id 15.
  private Provider<AuthService> provideAuthServiceProvider;

  // AuthRepository, id 14, read by thirteen view models, among them SignIn, SignUp, SplashScreen,
  // Settings and HomeFragment.
  private Provider<AuthRepository> provideAuthRepositoryProvider;

  // Video Retrofit, id 19.
  private Provider<Retrofit> provideVideoRetrofitProvider;

  // VideoService, id 18.
  private Provider<VideoService> provideVideoServiceProvider;

  // VideoRepository, id 17. Seven view models read it: Search, Downloads, History, HomeFragment,
  // NavigationMenuDrawer, PlayVideo and Series.
  private Provider<VideoRepository> provideVideoRepositoryProvider;

  // Email Retrofit, id 22.
  private Provider<Retrofit> provideEmailRetrofitProvider;

  // EmailService, id 21.
  private Provider<EmailService> provideEmailServiceProvider;

  // EmailRepository, id 20, used by the VerifyEmail and ForgotPassword view models.
  private Provider<EmailRepository> provideEmailRepositoryProvider;

  // Retrofit behind ApiService, id 24. Its service is consumed directly, with no repository layer
  // between them.
  private Provider<Retrofit> provideRetrofitInterfaceProvider;

  // ApiService, id 23. Four places read it: billingDataSource, the GiveGift and SignUpNextPage
  // view model constructors, and PaypalViewModel through member injection.
  private Provider<ApiService> providePostApiProvider;

  // Help Retrofit, id 27.
  private Provider<Retrofit> provideHelpRetrofitProvider;

  // HelpService, id 26.
  private Provider<HelpService> provideHelpServiceProvider;

  // HelpRepository, id 25, read only by HelpViewModel.
  private Provider<HelpRepository> provideHelpRepositoryProvider;

  // LiveStream Retrofit, id 30.
  private Provider<Retrofit> provideLiveStreamRetrofitProvider;

  // LiveStreamService, id 29.
  private Provider<LiveStreamService> provideLiveStreamServiceProvider;

  // LiveStreamRepository, id 28, read only by LivestreamViewModel.
  private Provider<LiveStreamRepository> provideLiveStreamRepositoryProvider;

  // StudyMaterials Retrofit, id 33.
  private Provider<Retrofit> provideStudyMaterialsRetrofitProvider;

  // StudyMaterialsService, id 32.
  private Provider<StudyMaterialsService> provideStudyMaterialsServiceProvider;

  // StudyMaterialsRepository, id 31, also read only by LivestreamViewModel.
  private Provider<StudyMaterialsRepository> provideStudyMaterialsRepositoryProvider;

  // Retrofit for StripeService, id 36.
  private Provider<Retrofit> provideStripeRetrofitProvider;

  // StripeService, id 35.
  private Provider<StripeService> provideStripeServiceProvider;

  // StripeRepository, id 34. Four view models read it: SubscriptionHistory, UserProfileFragment,
  // MyPayment and Payments.
  private Provider<StripeRepository> provideStripeRepositoryProvider;

  // Notification Retrofit, id 39.
  private Provider<Retrofit> provideNotificationRetrofitProvider;

  // NotificationService, id 38.
  private Provider<NotificationService> provideNotificationServiceProvider;

  // NotificationRepository, id 37. The NavigationMenuDrawer, NotificationsFragment and PlayVideo
  // view models read it.
  private Provider<NotificationRepository> provideNotificationRepositoryProvider;

  // BillingDataSource, id 41. Unlike the repositories it is not built on a Retrofit of its own; it
  // takes the Application, the ApiService and the AppPreferences.
  private Provider<BillingDataSource> provideBillingDataSourceProvider;

  // BillingDataRepository, id 40, read by the SubscriptionPlan and Payments view models.
  private Provider<BillingDataRepository> provideBillingRepositoryProvider;

  // Playlist Retrofit, id 44.
  private Provider<Retrofit> providePlaylistRetrofitProvider;

  // PlaylistService, id 43.
  private Provider<PlaylistService> providePlaylistServiceProvider;

  // PlaylistRepository, id 42, shared by the PlaylistActivity, PlaylistDetails and PlayVideo view
  // models.
  private Provider<PlaylistRepository> providePlaylistRepositoryProvider;

  // User Retrofit, id 47.
  private Provider<Retrofit> provideUserRetrofitProvider;

  // UserService, id 46.
  private Provider<UserService> provideUserServiceProvider;

  // UserRepository, id 45. The PlayVideo, Settings, SignIn and SplashScreen view models read it.
  private Provider<UserRepository> provideUserRepositoryProvider;

  // Serie Retrofit, id 50, the highest id in the root switch.
  private Provider<Retrofit> provideSerieRetrofitProvider;

  // SerieService, id 49.
  private Provider<SerieService> provideSerieServiceProvider;

  // SerieRepository, id 48, read only by SeriesViewModel.
  private Provider<SerieRepository> provideSerieRepositoryProvider;

  // Private, so builder().build() is the only way in. The builder guarantees that the module
  // passed here is non-null.
  private DaggerApp_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // Runs after the module field is set, so every provider field is filled before the constructor
    // returns. No child holder can therefore see a null provider, because children can only be
    // built from a finished instance.
    initialize(applicationContextModuleParam);

  }

  // A new Builder on each call; the builders share no state with each other.
  public static Builder builder() {
    return new Builder();
  }

  // Creates a new AppPreferences from the application Context on every call. Only the DoubleCheck
  // around id 0 turns this into one shared instance. Calling this method directly would create a
  // second, separate store.
  private AppPreferences appPreferences() {
    return AppModule_ProvideSharedPreferenceFactory.provideSharedPreference(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Uses the Application object, not a generic Context, as the client's input. Like every creation
  // method here it builds a new client on each call, and caching happens only in the id 4
  // provider.
  private OkHttpClient okHttpClient() {
    return NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
  }

  // Gets the client through the cached provider. The first Retrofit requested therefore also
  // creates the OkHttpClient, and each later Retrofit reuses it.
  private Retrofit giftRetrofit() {
    return NetworkModule_ProvideGiftRetrofitFactory.provideGiftRetrofit(provideOkHttpClientProvider.get());
  }

  // Turns the gift Retrofit into a service. The Retrofit comes from its cached provider, so the
  // gift service and any later call share one Retrofit.
  private GiftService giftService() {
    return NetworkModule_ProvideGiftServiceFactory.provideGiftService(provideGiftRetrofitProvider.get());
  }

  // The first request for GiftRepository walks down the chain. Id 1 calls this method, which asks
  // id 2. Id 2 calls giftService, which asks id 3. Id 3 calls giftRetrofit, which asks id 4 for
  // the client. Each level is then cached, so a second get at id 1 returns the stored repository
  // without touching the others.
  private GiftRepository giftRepository() {
    return RepositoryModule_ProvideGiftRepositoryFactory.provideGiftRepository(provideGiftServiceProvider.get());
  }

  // Same pattern as giftRetrofit, but a separate Retrofit object on the same client.
  private Retrofit bookmarkRetrofit() {
    return NetworkModule_ProvideBookmarkRetrofitFactory.provideBookmarkRetrofit(provideOkHttpClientProvider.get());
  }

  // Reads id 7 through its DoubleCheck, so repeated service creation would still reuse one
  // bookmark Retrofit.
  private BookmarkService bookmarkService() {
    return NetworkModule_ProvideBookmarkServiceFactory.provideBookmarkService(provideBookmarkRetrofitProvider.get());
  }

  // Reached only through id 5. The repository receives the cached BookmarkService rather than
  // building its own.
  private BookmarkRepository bookmarkRepository() {
    return RepositoryModule_ProvideBookmarkRepositoryFactory.provideBookmarkRepository(provideBookmarkServiceProvider.get());
  }

  // Category Retrofit on the shared client; the first category request may also create the client
  // if nothing else has yet.
  private Retrofit categoryRetrofit() {
    return NetworkModule_ProvideCategoryRetrofitFactory.provideCategoryRetrofit(provideOkHttpClientProvider.get());
  }

  // Wraps the cached category Retrofit from id 10.
  private CategoryService categoryService() {
    return NetworkModule_ProvideCategoryServiceFactory.provideCategoryService(provideCategoryRetrofitProvider.get());
  }

  // Reached through id 8. The chain below it is ids 9, 10 and 4, in that order.
  private CategoryRepository categoryRepository() {
    return RepositoryModule_ProvideCategoryRepositoryFactory.provideCategoryRepository(provideCategoryServiceProvider.get());
  }

  // Subscription Retrofit on the shared client.
  private Retrofit subscriptionRetrofit() {
    return NetworkModule_ProvideSubscriptionRetrofitFactory.provideSubscriptionRetrofit(provideOkHttpClientProvider.get());
  }

  // Wraps the cached Retrofit from id 13.
  private SubscriptionService subscriptionService() {
    return NetworkModule_ProvideSubscriptionServiceFactory.provideSubscriptionService(provideSubscriptionRetrofitProvider.get());
  }

  // Reached through id 11. Because ten view models ask for this repository, the DoubleCheck here
  // ensures they all hold one object.
  private SubscriptionRepository subscriptionRepository() {
    return RepositoryModule_ProvideSubscriptionRepositoryFactory.provideSubscriptionRepository(provideSubscriptionServiceProvider.get());
  }

  // Auth Retrofit on the shared client.
  private Retrofit authRetrofit() {
    return NetworkModule_ProvideAuthRetrofitFactory.provideAuthRetrofit(provideOkHttpClientProvider.get());
  }

  // Wraps the cached Retrofit from id 16.
  private AuthService authService() {
    return NetworkModule_ProvideAuthServiceFactory.provideAuthService(provideAuthRetrofitProvider.get());
  }

  // Reached through id 14; the chain below it is ids 15, 16 and 4.
  private AuthRepository authRepository() {
    return RepositoryModule_ProvideAuthRepositoryFactory.provideAuthRepository(provideAuthServiceProvider.get());
  }

  // Video Retrofit on the shared client.
  private Retrofit videoRetrofit() {
    return NetworkModule_ProvideVideoRetrofitFactory.provideVideoRetrofit(provideOkHttpClientProvider.get());
  }

  // Wraps the cached Retrofit from id 19.
  private VideoService videoService() {
    return NetworkModule_ProvideVideoServiceFactory.provideVideoService(provideVideoRetrofitProvider.get());
  }

  // Reached through id 17; the chain below it is ids 18, 19 and 4.
  private VideoRepository videoRepository() {
    return RepositoryModule_ProvideVideoRepositoryFactory.provideVideoRepository(provideVideoServiceProvider.get());
  }

  // Email Retrofit on the shared client.
  private Retrofit emailRetrofit() {
    return NetworkModule_ProvideEmailRetrofitFactory.provideEmailRetrofit(provideOkHttpClientProvider.get());
  }

  // Wraps the cached Retrofit from id 22.
  private EmailService emailService() {
    return NetworkModule_ProvideEmailServiceFactory.provideEmailService(provideEmailRetrofitProvider.get());
  }

  // Reached through id 20; the chain below it is ids 21, 22 and 4.
  private EmailRepository emailRepository() {
    return RepositoryModule_ProvideEmailRepositoryFactory.provideEmailRepository(provideEmailServiceProvider.get());
  }

  // Retrofit for ApiService on the shared client. This pair takes ids 23 and 24 with no repository
  // id before it, which shifts the numbering by one from here on: help starts at 25 instead of 26.
  private Retrofit retrofit() {
    return NetworkModule_ProvideRetrofitInterfaceFactory.provideRetrofitInterface(provideOkHttpClientProvider.get());
  }

  // The service that billingDataSource and some view models use directly. It is built from the
  // cached id 24 Retrofit.
  private ApiService apiService() {
    return NetworkModule_ProvidePostApiFactory.providePostApi(provideRetrofitInterfaceProvider.get());
  }

  // Help Retrofit on the shared client.
  private Retrofit helpRetrofit() {
    return NetworkModule_ProvideHelpRetrofitFactory.provideHelpRetrofit(provideOkHttpClientProvider.get());
  }

  // Wraps the cached Retrofit from id 27.
  private HelpService helpService() {
    return NetworkModule_ProvideHelpServiceFactory.provideHelpService(provideHelpRetrofitProvider.get());
  }

  // Reached through id 25; the chain below it is ids 26, 27 and 4.
  private HelpRepository helpRepository() {
    return RepositoryModule_ProvideHelpRepositoryFactory.provideHelpRepository(provideHelpServiceProvider.get());
  }

  // LiveStream Retrofit on the shared client.
  private Retrofit liveStreamRetrofit() {
    return NetworkModule_ProvideLiveStreamRetrofitFactory.provideLiveStreamRetrofit(provideOkHttpClientProvider.get());
  }

  // Wraps the cached Retrofit from id 30.
  private LiveStreamService liveStreamService() {
    return NetworkModule_ProvideLiveStreamServiceFactory.provideLiveStreamService(provideLiveStreamRetrofitProvider.get());
  }

  // Reached through id 28; the chain below it is ids 29, 30 and 4.
  private LiveStreamRepository liveStreamRepository() {
    return RepositoryModule_ProvideLiveStreamRepositoryFactory.provideLiveStreamRepository(provideLiveStreamServiceProvider.get());
  }

  // StudyMaterials Retrofit on the shared client.
  private Retrofit studyMaterialsRetrofit() {
    return NetworkModule_ProvideStudyMaterialsRetrofitFactory.provideStudyMaterialsRetrofit(provideOkHttpClientProvider.get());
  }

  // Wraps the cached Retrofit from id 33.
  private StudyMaterialsService studyMaterialsService() {
    return NetworkModule_ProvideStudyMaterialsServiceFactory.provideStudyMaterialsService(provideStudyMaterialsRetrofitProvider.get());
  }

  // Reached through id 31; the chain below it is ids 32, 33 and 4.
  private StudyMaterialsRepository studyMaterialsRepository() {
    return RepositoryModule_ProvideStudyMaterialsRepositoryFactory.provideStudyMaterialsRepository(provideStudyMaterialsServiceProvider.get());
  }

  // Retrofit for StripeService on the shared client.
  private Retrofit stripeRetrofit() {
    return NetworkModule_ProvideStripeRetrofitFactory.provideStripeRetrofit(provideOkHttpClientProvider.get());
  }

  // Wraps the cached Retrofit from id 36.
  private StripeService stripeService() {
    return NetworkModule_ProvideStripeServiceFactory.provideStripeService(provideStripeRetrofitProvider.get());
  }

  // Reached through id 34; the chain below it is ids 35, 36 and 4.
  private StripeRepository stripeRepository() {
    return RepositoryModule_ProvideStripeRepositoryFactory.provideStripeRepository(provideStripeServiceProvider.get());
  }

  // Notification Retrofit on the shared client.
  private Retrofit notificationRetrofit() {
    return NetworkModule_ProvideNotificationRetrofitFactory.provideNotificationRetrofit(provideOkHttpClientProvider.get());
  }

  // Wraps the cached Retrofit from id 39.
  private NotificationService notificationService() {
    return NetworkModule_ProvideNotificationServiceFactory.provideNotificationService(provideNotificationRetrofitProvider.get());
  }

  // Reached through id 37; the chain below it is ids 38, 39 and 4.
  private NotificationRepository notificationRepository() {
    return RepositoryModule_ProvideNotificationRepositoryFactory.provideNotificationRepository(provideNotificationServiceProvider.get());
  }

  // The one creation method with three inputs. The first get of id 41 may in turn create the
  // ApiService (id 23), its Retrofit (24), the client (4) and the preferences (0). The argument
  // order must match the factory method's parameters.
  private BillingDataSource billingDataSource() {
    return AppModule_ProvideBillingDataSourceFactory.provideBillingDataSource(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), providePostApiProvider.get(), provideSharedPreferenceProvider.get());
  }

  // Reached through id 40. It wraps the cached data source, so the SubscriptionPlan and Payments
  // view models share one billing object.
  private BillingDataRepository billingDataRepository() {
    return RepositoryModule_ProvideBillingRepositoryFactory.provideBillingRepository(provideBillingDataSourceProvider.get());
  }

  // Playlist Retrofit on the shared client.
  private Retrofit playlistRetrofit() {
    return NetworkModule_ProvidePlaylistRetrofitFactory.providePlaylistRetrofit(provideOkHttpClientProvider.get());
  }

  // Wraps the cached Retrofit from id 44.
  private PlaylistService playlistService() {
    return NetworkModule_ProvidePlaylistServiceFactory.providePlaylistService(providePlaylistRetrofitProvider.get());
  }

  // Reached through id 42; the chain below it is ids 43, 44 and 4.
  private PlaylistRepository playlistRepository() {
    return RepositoryModule_ProvidePlaylistRepositoryFactory.providePlaylistRepository(providePlaylistServiceProvider.get());
  }

  // User Retrofit on the shared client.
  private Retrofit userRetrofit() {
    return NetworkModule_ProvideUserRetrofitFactory.provideUserRetrofit(provideOkHttpClientProvider.get());
  }

  // Wraps the cached Retrofit from id 47.
  private UserService userService() {
    return NetworkModule_ProvideUserServiceFactory.provideUserService(provideUserRetrofitProvider.get());
  }

  // Reached through id 45; the chain below it is ids 46, 47 and 4.
  private UserRepository userRepository() {
    return RepositoryModule_ProvideUserRepositoryFactory.provideUserRepository(provideUserServiceProvider.get());
  }

  // Serie Retrofit on the shared client.
  private Retrofit serieRetrofit() {
    return NetworkModule_ProvideSerieRetrofitFactory.provideSerieRetrofit(provideOkHttpClientProvider.get());
  }

  // Wraps the cached Retrofit from id 50.
  private SerieService serieService() {
    return NetworkModule_ProvideSerieServiceFactory.provideSerieService(provideSerieRetrofitProvider.get());
  }

  // Reached through id 48; the chain below it is ids 49, 50 and 4.
  private SerieRepository serieRepository() {
    return RepositoryModule_ProvideSerieRepositoryFactory.provideSerieRepository(provideSerieServiceProvider.get());
  }

  // Fills all 51 root provider fields. Nothing is created here: each SwitchingProvider only
  // records an id, and DoubleCheck defers the first real creation until get is called.
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // DoubleCheck.provider memoizes the wrapped provider with locking. Concurrent first calls from
    // several threads still produce one AppPreferences.
    this.provideSharedPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(singletonC, 0));
    // Assigned before any Retrofit field, though order here does not matter. Fields are read only
    // inside get, which cannot run until initialize has returned.
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 4));
    // The ids descend within each group, from Retrofit (3) to service (2) to repository (1). The
    // numbering assigns ids in the order dependencies are discovered, starting from the
    // repository, so the id values imply nothing about assignment order.
    this.provideGiftRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 3));
    this.provideGiftServiceProvider = DoubleCheck.provider(new SwitchingProvider<GiftService>(singletonC, 2));
    this.provideGiftRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GiftRepository>(singletonC, 1));
    this.provideBookmarkRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 7));
    this.provideBookmarkServiceProvider = DoubleCheck.provider(new SwitchingProvider<BookmarkService>(singletonC, 6));
    this.provideBookmarkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BookmarkRepository>(singletonC, 5));
    this.provideCategoryRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 10));
    this.provideCategoryServiceProvider = DoubleCheck.provider(new SwitchingProvider<CategoryService>(singletonC, 9));
    this.provideCategoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CategoryRepository>(singletonC, 8));
    this.provideSubscriptionRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 13));
    this.provideSubscriptionServiceProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionService>(singletonC, 12));
    this.provideSubscriptionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionRepository>(singletonC, 11));
    this.provideAuthRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 16));
    this.provideAuthServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthService>(singletonC, 15));
    this.provideAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonC, 14));
    this.provideVideoRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 19));
    this.provideVideoServiceProvider = DoubleCheck.provider(new SwitchingProvider<VideoService>(singletonC, 18));
    this.provideVideoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VideoRepository>(singletonC, 17));
    this.provideEmailRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 22));
    this.provideEmailServiceProvider = DoubleCheck.provider(new SwitchingProvider<EmailService>(singletonC, 21));
    this.provideEmailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EmailRepository>(singletonC, 20));
    // The ApiService pair is assigned Retrofit first, then service, keeping the same descending-id
    // pattern as the other groups.
    this.provideRetrofitInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 24));
    this.providePostApiProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonC, 23));
    this.provideHelpRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 27));
    this.provideHelpServiceProvider = DoubleCheck.provider(new SwitchingProvider<HelpService>(singletonC, 26));
    this.provideHelpRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HelpRepository>(singletonC, 25));
    this.provideLiveStreamRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 30));
    this.provideLiveStreamServiceProvider = DoubleCheck.provider(new SwitchingProvider<LiveStreamService>(singletonC, 29));
    this.provideLiveStreamRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LiveStreamRepository>(singletonC, 28));
    this.provideStudyMaterialsRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 33));
    this.provideStudyMaterialsServiceProvider = DoubleCheck.provider(new SwitchingProvider<StudyMaterialsService>(singletonC, 32));
    this.provideStudyMaterialsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StudyMaterialsRepository>(singletonC, 31));
    this.provideStripeRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 36));
    this.provideStripeServiceProvider = DoubleCheck.provider(new SwitchingProvider<StripeService>(singletonC, 35));
    this.provideStripeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StripeRepository>(singletonC, 34));
    this.provideNotificationRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 39));
    this.provideNotificationServiceProvider = DoubleCheck.provider(new SwitchingProvider<NotificationService>(singletonC, 38));
    this.provideNotificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotificationRepository>(singletonC, 37));
    // The billing pair has no Retrofit of its own. Data source id 41 reaches the network through
    // providePostApiProvider instead.
    this.provideBillingDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<BillingDataSource>(singletonC, 41));
    this.provideBillingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BillingDataRepository>(singletonC, 40));
    this.providePlaylistRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 44));
    this.providePlaylistServiceProvider = DoubleCheck.provider(new SwitchingProvider<PlaylistService>(singletonC, 43));
    this.providePlaylistRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PlaylistRepository>(singletonC, 42));
    this.provideUserRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 47));
    this.provideUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserService>(singletonC, 46));
    this.provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonC, 45));
    this.provideSerieRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 50));
    this.provideSerieServiceProvider = DoubleCheck.provider(new SwitchingProvider<SerieService>(singletonC, 49));
    // Last assignment; after this every field that SwitchingProvider.get can touch is non-null.
    this.provideSerieRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SerieRepository>(singletonC, 48));
  }

  // Empty body: no members of App are injected from this graph.
  @Override
  public void injectApp(App app) {
  }

  // An empty set means no module contributes a value for this flag. The consumer of this set
  // decides what an absent value means.
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.<Boolean>of();
  }

  // Each call returns a new builder, which builds a new ActivityRetainedCImpl with its own
  // lifecycle. A caller has to keep the one it builds if it wants state shared across activity
  // recreation.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  // New builder per call. The ServiceCImpl it builds holds only the root, so a service gets
  // nothing beyond singletons.
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  // Collects the single required module. The other setters exist for modules whose bindings are
  // reached through static factory calls and need no instance.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule is called, and build refuses to proceed while it
     * is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Only checks the argument for null and returns. The AppModule instance is not stored, because
     * its bindings are used through static factory calls. Passing null still throws
     * NullPointerException.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The one setter whose argument is kept. Preconditions.checkNotNull throws on null, so the
     * field is never set to null through here.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Same as appModule: the DispatcherModule argument is null-checked and dropped. The
     * dispatchers are obtained through static factory calls inside ViewModelCImpl.
     */
    @Deprecated
    public Builder dispatcherModule(DispatcherModule dispatcherModule) {
      Preconditions.checkNotNull(dispatcherModule);
      return this;
    }

    /**
     * Null-checked and dropped. The flag this module relates to is answered by
     * getDisableFragmentGetContextFix, which returns an empty set.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Null-checked and dropped. Every network object is built through static NetworkModule factory
     * calls.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Null-checked and dropped. Every repository is built through static RepositoryModule factory
     * calls.
     */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public App_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule if the setter was never
      // called. The constructor therefore never receives null.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerApp_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  // One class serves every root singleton. The id picks which creation method get calls, and the
  // type parameter only tells the caller what to expect. With one shared class, adding a singleton
  // means adding a field, an id, a case and a creation method that agree with each other.
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    /**
     * Fixed at construction. Values 0 to 50 are handled; anything else reaches the default branch.
     */
    private final int id;

    SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    /**
     * Does no caching itself and calls the creation method every time. Single-instance behavior
     * comes only from the DoubleCheck that initialize wraps around each instance.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // The (T) casts are unchecked. If a field's type argument and its id ever disagree, the
      // ClassCastException appears where the caller uses the value, not here.
      switch (id) {
        case 0: // com.garravan.bayyinah.data.AppPreferences 
        // The preferences branch. It is the only case that needs nothing from another provider.
        return (T) singletonC.appPreferences();

        case 1: // com.garravan.bayyinah.data.repositories.gift.GiftRepository 
        return (T) singletonC.giftRepository();

        case 2: // com.garravan.bayyinah.api.services.GiftService 
        return (T) singletonC.giftService();

        case 3: // retrofit2.Retrofit 
        return (T) singletonC.giftRetrofit();

        case 4: // okhttp3.OkHttpClient 
        // The client branch. Every Retrofit branch below ends up here the first time, so any
        // failure in okHttpClient surfaces through whichever Retrofit was requested first.
        return (T) singletonC.okHttpClient();

        case 5: // com.garravan.bayyinah.data.repositories.bookmark.BookmarkRepository 
        return (T) singletonC.bookmarkRepository();

        case 6: // com.garravan.bayyinah.api.services.BookmarkService 
        return (T) singletonC.bookmarkService();

        case 7: // retrofit2.Retrofit 
        return (T) singletonC.bookmarkRetrofit();

        case 8: // com.garravan.bayyinah.data.repositories.category.CategoryRepository 
        return (T) singletonC.categoryRepository();

        case 9: // com.garravan.bayyinah.api.services.CategoryService 
        return (T) singletonC.categoryService();

        case 10: // retrofit2.Retrofit 
        return (T) singletonC.categoryRetrofit();

        case 11: // com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository 
        return (T) singletonC.subscriptionRepository();

        case 12: // com.garravan.bayyinah.api.services.SubscriptionService 
        return (T) singletonC.subscriptionService();

        case 13: // retrofit2.Retrofit 
        return (T) singletonC.subscriptionRetrofit();

        case 14: // com.garravan.bayyinah.data.repositories.auth.AuthRepository 
        return (T) singletonC.authRepository();

        case 15: // com.garravan.bayyinah.api.services.AuthService 
        return (T) singletonC.authService();

        case 16: // retrofit2.Retrofit 
        return (T) singletonC.authRetrofit();

        case 17: // com.garravan.bayyinah.data.repositories.video.VideoRepository 
        return (T) singletonC.videoRepository();

        case 18: // com.garravan.bayyinah.api.services.VideoService 
        return (T) singletonC.videoService();

        case 19: // retrofit2.Retrofit 
        return (T) singletonC.videoRetrofit();

        case 20: // com.garravan.bayyinah.data.repositories.email.EmailRepository 
        return (T) singletonC.emailRepository();

        case 21: // com.garravan.bayyinah.api.services.EmailService 
        return (T) singletonC.emailService();

        case 22: // retrofit2.Retrofit 
        return (T) singletonC.emailRetrofit();

        case 23: // com.garravan.bayyinah.api.services.ApiService 
        // ApiService is the one service with no repository case above it. The ids 23 and 24 sit
        // between the email group (20 to 22) and the help group (25 to 27).
        return (T) singletonC.apiService();

        case 24: // retrofit2.Retrofit 
        return (T) singletonC.retrofit();

        case 25: // com.garravan.bayyinah.data.repositories.help.HelpRepository 
        return (T) singletonC.helpRepository();

        case 26: // com.garravan.bayyinah.api.services.HelpService 
        return (T) singletonC.helpService();

        case 27: // retrofit2.Retrofit 
        return (T) singletonC.helpRetrofit();

        case 28: // com.garravan.bayyinah.data.repositories.livestream.LiveStreamRepository 
        return (T) singletonC.liveStreamRepository();

        case 29: // com.garravan.bayyinah.api.services.LiveStreamService 
        return (T) singletonC.liveStreamService();

        case 30: // retrofit2.Retrofit 
        return (T) singletonC.liveStreamRetrofit();

        case 31: // com.garravan.bayyinah.data.repositories.study_materials.StudyMaterialsRepository 
        return (T) singletonC.studyMaterialsRepository();

        case 32: // com.garravan.bayyinah.api.services.StudyMaterialsService 
        return (T) singletonC.studyMaterialsService();

        case 33: // retrofit2.Retrofit 
        return (T) singletonC.studyMaterialsRetrofit();

        case 34: // com.garravan.bayyinah.data.repositories.stripe.StripeRepository 
        return (T) singletonC.stripeRepository();

        case 35: // com.garravan.bayyinah.api.services.StripeService 
        return (T) singletonC.stripeService();

        case 36: // retrofit2.Retrofit 
        return (T) singletonC.stripeRetrofit();

        case 37: // com.garravan.bayyinah.data.repositories.notification.NotificationRepository 
        return (T) singletonC.notificationRepository();

        case 38: // com.garravan.bayyinah.api.services.NotificationService 
        return (T) singletonC.notificationService();

        case 39: // retrofit2.Retrofit 
        return (T) singletonC.notificationRetrofit();

        case 40: // com.garravan.bayyinah.BillingDataRepository 
        // Billing breaks the repository, service, Retrofit pattern: id 40 is the repository and id
        // 41 is the data source, with no Retrofit id.
        return (T) singletonC.billingDataRepository();

        case 41: // com.garravan.bayyinah.BillingDataSource 
        return (T) singletonC.billingDataSource();

        case 42: // com.garravan.bayyinah.data.repositories.playlist.PlaylistRepository 
        return (T) singletonC.playlistRepository();

        case 43: // com.garravan.bayyinah.api.services.PlaylistService 
        return (T) singletonC.playlistService();

        case 44: // retrofit2.Retrofit 
        return (T) singletonC.playlistRetrofit();

        case 45: // com.garravan.bayyinah.data.repositories.user.UserRepository 
        return (T) singletonC.userRepository();

        case 46: // com.garravan.bayyinah.api.services.UserService 
        return (T) singletonC.userService();

        case 47: // retrofit2.Retrofit 
        return (T) singletonC.userRetrofit();

        case 48: // com.garravan.bayyinah.data.repositories.serie.SerieRepository 
        return (T) singletonC.serieRepository();

        case 49: // com.garravan.bayyinah.api.services.SerieService 
        return (T) singletonC.serieService();

        case 50: // retrofit2.Retrofit 
        return (T) singletonC.serieRetrofit();

        // Reached only if an id outside 0 to 50 is passed to the constructor. The AssertionError
        // carries the bad id.
        default: throw new AssertionError(id);
      }
    }
  }

  // Creates a retained holder tied only to the root. It takes no seed instance, so build never
  // fails on a missing requirement.
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // New holder per build; see ActivityRetainedCImpl for the lifecycle it owns.
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  // Requires the Service before build. The holder it makes links back only to the root.
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    /**
     * Null until service is called, and build checks it.
     */
    private Service service;

    private ServiceCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Preconditions.checkNotNull rejects null here, so the later build check only catches a
      // missing call.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws IllegalStateException naming Service if service was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  // Carries the full parent chain (root, retained, activity, fragment) so that a view inside a
  // fragment is tied to that fragment's holder.
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Set by view and checked in build.
     */
    private View view;

    private ViewWithFragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null immediately; a missing call is caught in build instead.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // build fails with IllegalStateException naming View when no view was supplied.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds fragment holders under a given activity holder. Obtained from
  // ActivityCImpl.fragmentComponentBuilder, so parents are always filled.
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Set by fragment and checked in build.
     */
    private Fragment fragment;

    private FragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected here, before build runs.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Throws IllegalStateException naming Fragment when fragment was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds holders for views attached directly to an activity rather than to a fragment. Compare
  // ViewWithFragmentCBuilder, which adds the fragment parent.
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Set by view and checked in build.
     */
    private View view;

    private ViewCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null; build separately rejects a missing call.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // Throws IllegalStateException naming View when no view was supplied.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds activity holders under a retained holder. Obtained only from
  // ActivityRetainedCImpl.activityComponentBuilder.
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set by activity and checked in build.
     */
    private Activity activity;

    private ActivityCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null before storing.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws IllegalStateException naming Activity when activity was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  // Builds a view-model holder linked to the root and to one retained holder. ActivityCImpl
  // creates one of these inside each internal factory it returns.
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required seed for every view-model holder. build refuses to proceed without it.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Preconditions.checkNotNull rejects a null handle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException naming SavedStateHandle when savedStateHandle was never
      // called.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Holder for a view attached to an activity. It keeps references to its parents and exposes no
  // bindings of its own.
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference kept for uniformity with the other holders, which pass theirs to children.
     * This holder creates no children.
     */
    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Holder for one activity. Every inject method sets the activity's AppPreferences field from the
  // root singleton. The holder also hands out the view-model factory and builders for fragments
  // and views, all linked to this activity's retained holder.
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference passed to the fragment and view builders so that their holders can call back
     * here, for example FragmentCImpl.getHiltInternalFactoryFactory.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Every public inject method in this class forwards to a private variant that returns the
     * instance. The visible behavior is the same for all 34 activities: one field assignment from
     * provideSharedPreferenceProvider.
     */
    @Override
    public void injectApplyForGiftActivity(ApplyForGiftActivity applyForGiftActivity) {
      injectApplyForGiftActivity2(applyForGiftActivity);
    }

    @Override
    public void injectBookmarksActivity(BookmarksActivity bookmarksActivity) {
      injectBookmarksActivity2(bookmarksActivity);
    }

    @Override
    public void injectCategoryActivity(CategoryActivity categoryActivity) {
      injectCategoryActivity2(categoryActivity);
    }

    @Override
    public void injectDeactivateActivity(DeactivateActivity deactivateActivity) {
      injectDeactivateActivity2(deactivateActivity);
    }

    @Override
    public void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity) {
      injectForgotPasswordActivity2(forgotPasswordActivity);
    }

    @Override
    public void injectGiveGiftActivity(GiveGiftActivity giveGiftActivity) {
      injectGiveGiftActivity2(giveGiftActivity);
    }

    @Override
    public void injectGiveGiftToDreamStudentsActivity(
        GiveGiftToDreamStudentsActivity giveGiftToDreamStudentsActivity) {
      injectGiveGiftToDreamStudentsActivity2(giveGiftToDreamStudentsActivity);
    }

    @Override
    public void injectSupportLearnersActivity(SupportLearnersActivity supportLearnersActivity) {
      injectSupportLearnersActivity2(supportLearnersActivity);
    }

    @Override
    public void injectGiveGiftToLearnersActivity(
        GiveGiftToLearnersActivity giveGiftToLearnersActivity) {
      injectGiveGiftToLearnersActivity2(giveGiftToLearnersActivity);
    }

    @Override
    public void injectHelpActivity(HelpActivity helpActivity) {
      injectHelpActivity2(helpActivity);
    }

    @Override
    public void injectHistoryActivity(HistoryActivity historyActivity) {
      injectHistoryActivity2(historyActivity);
    }

    /**
     * Same single field assignment as the other activities. MainActivity receives the same
     * AppPreferences object as every other activity.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectCampaignActivity(CampaignActivity campaignActivity) {
      injectCampaignActivity2(campaignActivity);
    }

    @Override
    public void injectLivestreamActivity(LivestreamActivity livestreamActivity) {
      injectLivestreamActivity2(livestreamActivity);
    }

    @Override
    public void injectOpenLiveStreamUrlActivity(
        OpenLiveStreamUrlActivity openLiveStreamUrlActivity) {
      injectOpenLiveStreamUrlActivity2(openLiveStreamUrlActivity);
    }

    @Override
    public void injectPlayVideoActivity(PlayVideoActivity playVideoActivity) {
      injectPlayVideoActivity2(playVideoActivity);
    }

    @Override
    public void injectPlaylistActivity(PlaylistActivity playlistActivity) {
      injectPlaylistActivity2(playlistActivity);
    }

    @Override
    public void injectChangePaymentInformationWithCCActivity(
        ChangePaymentInformationWithCCActivity changePaymentInformationWithCCActivity) {
      injectChangePaymentInformationWithCCActivity2(changePaymentInformationWithCCActivity);
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
      injectSearchActivity2(searchActivity);
    }

    @Override
    public void injectSeriesActivity(SeriesActivity seriesActivity) {
      injectSeriesActivity2(seriesActivity);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
      injectSettingsActivity2(settingsActivity);
    }

    @Override
    public void injectSharedSubscResponseActivity(
        SharedSubscResponseActivity sharedSubscResponseActivity) {
      injectSharedSubscResponseActivity2(sharedSubscResponseActivity);
    }

    @Override
    public void injectSignInActivity(SignInActivity signInActivity) {
      injectSignInActivity2(signInActivity);
    }

    @Override
    public void injectSignUpActivity(SignUpActivity signUpActivity) {
      injectSignUpActivity2(signUpActivity);
    }

    @Override
    public void injectSignUpNextPageActivity(SignUpNextPageActivity signUpNextPageActivity) {
      injectSignUpNextPageActivity2(signUpNextPageActivity);
    }

    @Override
    public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
      injectSplashScreenActivity2(splashScreenActivity);
    }

    @Override
    public void injectMyPaymentActivity(MyPaymentActivity myPaymentActivity) {
      injectMyPaymentActivity2(myPaymentActivity);
    }

    @Override
    public void injectSubcategoryActivity(SubcategoryActivity subcategoryActivity) {
      injectSubcategoryActivity2(subcategoryActivity);
    }

    @Override
    public void injectSubscriptionHistoryActivity(
        SubscriptionHistoryActivity subscriptionHistoryActivity) {
      injectSubscriptionHistoryActivity2(subscriptionHistoryActivity);
    }

    @Override
    public void injectSubscriptionPlanActivity(SubscriptionPlanActivity subscriptionPlanActivity) {
      injectSubscriptionPlanActivity2(subscriptionPlanActivity);
    }

    @Override
    public void injectPayCreditCardActivity(PayCreditCardActivity payCreditCardActivity) {
      injectPayCreditCardActivity2(payCreditCardActivity);
    }

    @Override
    public void injectPaymentsActivity(PaymentsActivity paymentsActivity) {
      injectPaymentsActivity2(paymentsActivity);
    }

    /**
     * PaypalActivity itself only gets AppPreferences here. Its view model's extra ApiService is
     * injected separately, in ViewModelCImpl.injectPaypalViewModel.
     */
    @Override
    public void injectPaypalActivity(PaypalActivity paypalActivity) {
      injectPaypalActivity2(paypalActivity);
    }

    @Override
    public void injectPaypalDetailsActivity(PaypalDetailsActivity paypalDetailsActivity) {
      injectPaypalDetailsActivity2(paypalDetailsActivity);
    }

    @Override
    public void injectTopicActivity(TopicActivity topicActivity) {
      injectTopicActivity2(topicActivity);
    }

    @Override
    public void injectVerifyEmailActivity(VerifyEmailActivity verifyEmailActivity) {
      injectVerifyEmailActivity2(verifyEmailActivity);
    }

    /**
     * Builds a new internal factory on every call. Each factory gets the Application, the current
     * view-model key set and a fresh ViewModelCBuilder bound to this activity's retained holder.
     * Two calls return two separate factories.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Returns 39 keys, one per view model, and the same 39 view models appear in
     * ViewModelCImpl.getHiltViewModelMap. ImmutableSet.of quietly collapses duplicates, so a
     * repeated key would shrink the set instead of failing.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(ApplyForGiftViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BookmarksViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChangePaymentInformationWithCCViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DeactivateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DownloadsFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GiveGiftToDreamStudentsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GiveGiftViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HelpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LivestreamViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyPaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NavigationMenuDrawerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationsFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PayCreditCardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaymentsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaypalViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlayVideoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlaylistActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlaylistDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SeriesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SharedSubsResponseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SharedSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignInViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignUpNextPageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignUpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SponsorshipViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubcategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubscriptionHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubscriptionPlanViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TopicViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VerifyEmailViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * New builder per call, linked to this activity's retained holder, the same parent used by
     * getHiltInternalFactoryFactory.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Passes this holder as the fragment's parent, so fragments share this activity's retained
     * holder and view-model setup.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * View holders made here get this activity as parent but no fragment.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Returning the instance lets a caller chain calls, and CanIgnoreReturnValue tells static
     * checkers that dropping the result is fine.
     */
    @CanIgnoreReturnValue
    private ApplyForGiftActivity injectApplyForGiftActivity2(
        ApplyForGiftActivity instance) {
      // The preferences come from the root's DoubleCheck provider. The first activity injected may
      // therefore be what creates the AppPreferences, and every later activity gets that same
      // object.
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BookmarksActivity injectBookmarksActivity2(BookmarksActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CategoryActivity injectCategoryActivity2(CategoryActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeactivateActivity injectDeactivateActivity2(DeactivateActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ForgotPasswordActivity injectForgotPasswordActivity2(ForgotPasswordActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private GiveGiftActivity injectGiveGiftActivity2(GiveGiftActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private GiveGiftToDreamStudentsActivity injectGiveGiftToDreamStudentsActivity2(
        GiveGiftToDreamStudentsActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SupportLearnersActivity injectSupportLearnersActivity2(
        SupportLearnersActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private GiveGiftToLearnersActivity injectGiveGiftToLearnersActivity2(
        GiveGiftToLearnersActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HelpActivity injectHelpActivity2(HelpActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HistoryActivity injectHistoryActivity2(HistoryActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivity2(MainActivity instance) {
      // Same injection as the other activities. Because the value comes from id 0's cached
      // provider, MainActivity and any other activity share state written through AppPreferences.
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CampaignActivity injectCampaignActivity2(CampaignActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LivestreamActivity injectLivestreamActivity2(LivestreamActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private OpenLiveStreamUrlActivity injectOpenLiveStreamUrlActivity2(
        OpenLiveStreamUrlActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PlayVideoActivity injectPlayVideoActivity2(PlayVideoActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PlaylistActivity injectPlaylistActivity2(PlaylistActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ChangePaymentInformationWithCCActivity injectChangePaymentInformationWithCCActivity2(
        ChangePaymentInformationWithCCActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SearchActivity injectSearchActivity2(SearchActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SeriesActivity injectSeriesActivity2(SeriesActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharedSubscResponseActivity injectSharedSubscResponseActivity2(
        SharedSubscResponseActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SignInActivity injectSignInActivity2(SignInActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SignUpActivity injectSignUpActivity2(SignUpActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SignUpNextPageActivity injectSignUpNextPageActivity2(SignUpNextPageActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SplashScreenActivity injectSplashScreenActivity2(SplashScreenActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyPaymentActivity injectMyPaymentActivity2(MyPaymentActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SubcategoryActivity injectSubcategoryActivity2(SubcategoryActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SubscriptionHistoryActivity injectSubscriptionHistoryActivity2(
        SubscriptionHistoryActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SubscriptionPlanActivity injectSubscriptionPlanActivity2(
        SubscriptionPlanActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PayCreditCardActivity injectPayCreditCardActivity2(PayCreditCardActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PaymentsActivity injectPaymentsActivity2(PaymentsActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PaypalActivity injectPaypalActivity2(PaypalActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PaypalDetailsActivity injectPaypalDetailsActivity2(PaypalDetailsActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TopicActivity injectTopicActivity2(TopicActivity instance) {
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private VerifyEmailActivity injectVerifyEmailActivity2(VerifyEmailActivity instance) {
      // Last of the 34 activity injections, all with the same single step.
      ParentActivity_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }
  }

  // Holder for one fragment. None of its inject methods sets anything, and view-model lookups are
  // forwarded to the parent activity holder.
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference passed to ViewWithFragmentCBuilder so a view holder can point back at this
     * fragment's holder.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Empty body: this holder assigns no members on DownloadsFragment. The same holds for each
     * fragment inject method below.
     */
    @Override
    public void injectDownloadsFragment(DownloadsFragment downloadsFragment) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override
    public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
    }

    @Override
    public void injectPlaylistFragment(PlaylistFragment playlistFragment) {
    }

    @Override
    public void injectPlaylistDetailsFragment(PlaylistDetailsFragment playlistDetailsFragment) {
    }

    @Override
    public void injectUserProfileFragment(UserProfileFragment userProfileFragment) {
    }

    @Override
    public void injectGiveGiftEmailFragment(GiveGiftEmailFragment giveGiftEmailFragment) {
    }

    @Override
    public void injectGiveGiftMapFragment(GiveGiftMapFragment giveGiftMapFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectSharedSubscriptionFragment(SharedSubscriptionFragment sharedSubscriptionFragment) {
    }

    @Override
    public void injectSponsorshipFragment(SponsorshipFragment sponsorshipFragment) {
    }

    /**
     * Forwards to the activity holder. A fragment's factory therefore uses the same key set and a
     * ViewModelCBuilder tied to the same retained holder as its activity. Each call still yields a
     * fresh factory object.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * New builder per call carrying all four parent links, this fragment included.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Holder for a view inside a fragment. It keeps the whole parent chain and exposes no bindings
  // of its own.
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Holder seeded with a SavedStateHandle that creates view models. Its 39 providers are not
  // wrapped in DoubleCheck, so every get on them constructs a new view model. Keeping one instance
  // alive is left to whoever calls get.
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference passed into each view-model SwitchingProvider; the creation methods it calls
     * are private instance methods of this holder.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Id 0 in this holder's own switch. These ids are numbered separately from the root's ids, so
     * id 0 here is unrelated to AppPreferences.
     */
    private Provider<ApplyForGiftViewModel> applyForGiftViewModelProvider;

    private Provider<BookmarksViewModel> bookmarksViewModelProvider;

    private Provider<CategoryViewModel> categoryViewModelProvider;

    private Provider<ChangePaymentInformationWithCCViewModel> changePaymentInformationWithCCViewModelProvider;

    private Provider<DeactivateViewModel> deactivateViewModelProvider;

    private Provider<DownloadsFragmentViewModel> downloadsFragmentViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<GiveGiftToDreamStudentsViewModel> giveGiftToDreamStudentsViewModelProvider;

    private Provider<GiveGiftViewModel> giveGiftViewModelProvider;

    private Provider<HelpViewModel> helpViewModelProvider;

    private Provider<HistoryViewModel> historyViewModelProvider;

    private Provider<HomeFragmentViewModel> homeFragmentViewModelProvider;

    private Provider<LivestreamViewModel> livestreamViewModelProvider;

    private Provider<MyPaymentViewModel> myPaymentViewModelProvider;

    private Provider<NavigationMenuDrawerViewModel> navigationMenuDrawerViewModelProvider;

    private Provider<NotificationsFragmentViewModel> notificationsFragmentViewModelProvider;

    private Provider<PayCreditCardViewModel> payCreditCardViewModelProvider;

    private Provider<PaymentsViewModel> paymentsViewModelProvider;

    /**
     * Id 18. The only view-model provider whose creation adds member injection after construction.
     */
    private Provider<PaypalViewModel> paypalViewModelProvider;

    private Provider<PlayVideoViewModel> playVideoViewModelProvider;

    private Provider<PlaylistActivityViewModel> playlistActivityViewModelProvider;

    private Provider<PlaylistDetailsViewModel> playlistDetailsViewModelProvider;

    private Provider<ProfileFragmentViewModel> profileFragmentViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SeriesViewModel> seriesViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SharedSubsResponseViewModel> sharedSubsResponseViewModelProvider;

    private Provider<SharedSubscriptionViewModel> sharedSubscriptionViewModelProvider;

    private Provider<SignInViewModel> signInViewModelProvider;

    private Provider<SignUpNextPageViewModel> signUpNextPageViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<SplashScreenViewModel> splashScreenViewModelProvider;

    private Provider<SponsorshipViewModel> sponsorshipViewModelProvider;

    private Provider<SubcategoryViewModel> subcategoryViewModelProvider;

    private Provider<SubscriptionHistoryViewModel> subscriptionHistoryViewModelProvider;

    private Provider<SubscriptionPlanViewModel> subscriptionPlanViewModelProvider;

    private Provider<TopicViewModel> topicViewModelProvider;

    private Provider<UserProfileFragmentViewModel> userProfileFragmentViewModelProvider;

    /**
     * Id 38, the last in the range 0 to 38 that matches the 39 map entries.
     */
    private Provider<VerifyEmailViewModel> verifyEmailViewModelProvider;

    /**
     * Fills all providers in initialize before returning. The Builder requires the handle to be
     * non-null.
     */
    private ViewModelCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Each view-model creation method reads repositories through the root's cached providers, so
     * all view models share those singletons. The two dispatchers come from static
     * DispatcherModule calls made again on every construction. Argument order follows each
     * constructor's parameter list and differs between view models.
     */
    private ChangePaymentInformationWithCCViewModel changePaymentInformationWithCCViewModel() {
      return new ChangePaymentInformationWithCCViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideSubscriptionRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private DeactivateViewModel deactivateViewModel() {
      // Takes preferences (id 0), SubscriptionRepository (11) and AuthRepository (14), then the IO
      // and main dispatchers.
      return new DeactivateViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideSubscriptionRepositoryProvider.get(), singletonC.provideAuthRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private PlaylistActivityViewModel playlistActivityViewModel() {
      // Here the repository comes first and the preferences second, the reverse of most view
      // models. Keep this order if the constructor changes.
      return new PlaylistActivityViewModel(singletonC.providePlaylistRepositoryProvider.get(), singletonC.provideSharedPreferenceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private PlaylistDetailsViewModel playlistDetailsViewModel() {
      // Same argument order as PlaylistActivityViewModel: PlaylistRepository (id 42) first, then
      // preferences.
      return new PlaylistDetailsViewModel(singletonC.providePlaylistRepositoryProvider.get(), singletonC.provideSharedPreferenceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private ProfileFragmentViewModel profileFragmentViewModel() {
      // Preferences and AuthRepository (id 14), followed by the dispatchers.
      return new ProfileFragmentViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideAuthRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private SearchViewModel searchViewModel() {
      // Preferences and VideoRepository (id 17), followed by the dispatchers.
      return new SearchViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideVideoRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private SubcategoryViewModel subcategoryViewModel() {
      // Preferences and CategoryRepository (id 8); TopicViewModel and CategoryViewModel take
      // exactly the same inputs.
      return new SubcategoryViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideCategoryRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private SubscriptionHistoryViewModel subscriptionHistoryViewModel() {
      // Preferences, SubscriptionRepository (11) and StripeRepository (34), then the dispatchers.
      return new SubscriptionHistoryViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideSubscriptionRepositoryProvider.get(), singletonC.provideStripeRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private SubscriptionPlanViewModel subscriptionPlanViewModel() {
      // Requesting this view model for the first time can trigger creation of the billing chain:
      // ids 40, 41 and 23, and possibly 24, 4 and 0. That is the case if no earlier view model or
      // call has asked for them.
      return new SubscriptionPlanViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideAuthRepositoryProvider.get(), singletonC.provideSubscriptionRepositoryProvider.get(), singletonC.provideBillingRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private TopicViewModel topicViewModel() {
      // Same inputs as SubcategoryViewModel: preferences and CategoryRepository (id 8).
      return new TopicViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideCategoryRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private UserProfileFragmentViewModel userProfileFragmentViewModel() {
      // Four singletons: preferences (0), SubscriptionRepository (11), StripeRepository (34) and
      // GiftRepository (1).
      return new UserProfileFragmentViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideSubscriptionRepositoryProvider.get(), singletonC.provideStripeRepositoryProvider.get(), singletonC.provideGiftRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private VerifyEmailViewModel verifyEmailViewModel() {
      // Preferences, EmailRepository (20) and AuthRepository (14). ForgotPasswordViewModel takes
      // the same two repositories in the opposite order.
      return new VerifyEmailViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideEmailRepositoryProvider.get(), singletonC.provideAuthRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private ApplyForGiftViewModel applyForGiftViewModel() {
      // Preferences and GiftRepository (id 1).
      return new ApplyForGiftViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideGiftRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private BookmarksViewModel bookmarksViewModel() {
      // Preferences and BookmarkRepository (id 5).
      return new BookmarksViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideBookmarkRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private CategoryViewModel categoryViewModel() {
      // Preferences and CategoryRepository (id 8).
      return new CategoryViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideCategoryRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private DownloadsFragmentViewModel downloadsFragmentViewModel() {
      // Repository first, then preferences, like the playlist view models.
      return new DownloadsFragmentViewModel(singletonC.provideVideoRepositoryProvider.get(), singletonC.provideSharedPreferenceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private ForgotPasswordViewModel forgotPasswordViewModel() {
      // AuthRepository (14) before EmailRepository (20); VerifyEmailViewModel takes them the other
      // way round.
      return new ForgotPasswordViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideAuthRepositoryProvider.get(), singletonC.provideEmailRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private GiveGiftToDreamStudentsViewModel giveGiftToDreamStudentsViewModel() {
      // The one view model here with a single argument: no repository and no dispatchers.
      return new GiveGiftToDreamStudentsViewModel(singletonC.provideSharedPreferenceProvider.get());
    }

    private GiveGiftViewModel giveGiftViewModel() {
      // The ApiService (id 23) comes first, ahead of preferences and GiftRepository (1).
      return new GiveGiftViewModel(singletonC.providePostApiProvider.get(), singletonC.provideSharedPreferenceProvider.get(), singletonC.provideGiftRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private HelpViewModel helpViewModel() {
      // Preferences and HelpRepository (id 25).
      return new HelpViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideHelpRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private HistoryViewModel historyViewModel() {
      // Preferences and VideoRepository (id 17), the same inputs as SearchViewModel.
      return new HistoryViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideVideoRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private HomeFragmentViewModel homeFragmentViewModel() {
      // Three repositories in the order auth (14), video (17), category (8).
      return new HomeFragmentViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideAuthRepositoryProvider.get(), singletonC.provideVideoRepositoryProvider.get(), singletonC.provideCategoryRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private LivestreamViewModel livestreamViewModel() {
      // Preferences plus two repositories, LiveStream (28) and StudyMaterials (31).
      return new LivestreamViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideLiveStreamRepositoryProvider.get(), singletonC.provideStudyMaterialsRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private MyPaymentViewModel myPaymentViewModel() {
      // Preferences and StripeRepository (id 34).
      return new MyPaymentViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideStripeRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private NavigationMenuDrawerViewModel navigationMenuDrawerViewModel() {
      // Four repositories: auth (14), notification (37), category (8) and video (17). It takes the
      // most repositories after PlayVideo and Payments.
      return new NavigationMenuDrawerViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideAuthRepositoryProvider.get(), singletonC.provideNotificationRepositoryProvider.get(), singletonC.provideCategoryRepositoryProvider.get(), singletonC.provideVideoRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private NotificationsFragmentViewModel notificationsFragmentViewModel() {
      // Preferences and NotificationRepository (id 37).
      return new NotificationsFragmentViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideNotificationRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private PayCreditCardViewModel payCreditCardViewModel() {
      // Preferences, SubscriptionRepository (11) and GiftRepository (1).
      return new PayCreditCardViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideSubscriptionRepositoryProvider.get(), singletonC.provideGiftRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private PaymentsViewModel paymentsViewModel() {
      // Four repositories in the order billing (40), subscription (11), stripe (34), gift (1),
      // after preferences.
      return new PaymentsViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideBillingRepositoryProvider.get(), singletonC.provideSubscriptionRepositoryProvider.get(), singletonC.provideStripeRepositoryProvider.get(), singletonC.provideGiftRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private PaypalViewModel paypalViewModel() {
      // Built in two steps. PaypalViewModel_Factory.newInstance runs the constructor with the two
      // repositories and the dispatchers, then injectPaypalViewModel sets the ApiService and
      // AppPreferences fields. Those fields are not set yet while the constructor runs.
      return injectPaypalViewModel(PaypalViewModel_Factory.newInstance(singletonC.provideSubscriptionRepositoryProvider.get(), singletonC.provideGiftRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher()));
    }

    private PlayVideoViewModel playVideoViewModel() {
      // The widest constructor: five repositories (playlist 42, user 45, notification 37, bookmark
      // 5, video 17), then preferences, then the dispatchers.
      return new PlayVideoViewModel(singletonC.providePlaylistRepositoryProvider.get(), singletonC.provideUserRepositoryProvider.get(), singletonC.provideNotificationRepositoryProvider.get(), singletonC.provideBookmarkRepositoryProvider.get(), singletonC.provideVideoRepositoryProvider.get(), singletonC.provideSharedPreferenceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private SeriesViewModel seriesViewModel() {
      // Preferences, SerieRepository (48) and VideoRepository (17).
      return new SeriesViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideSerieRepositoryProvider.get(), singletonC.provideVideoRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private SettingsViewModel settingsViewModel() {
      // Preferences, UserRepository (45) and AuthRepository (14).
      return new SettingsViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideUserRepositoryProvider.get(), singletonC.provideAuthRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private SharedSubsResponseViewModel sharedSubsResponseViewModel() {
      // Preferences, SubscriptionRepository (11) and AuthRepository (14).
      return new SharedSubsResponseViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideSubscriptionRepositoryProvider.get(), singletonC.provideAuthRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private SharedSubscriptionViewModel sharedSubscriptionViewModel() {
      // Preferences and SubscriptionRepository (id 11).
      return new SharedSubscriptionViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideSubscriptionRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private SignInViewModel signInViewModel() {
      // Preferences come last here, after the dispatchers; SignUpViewModel follows the same
      // layout.
      return new SignInViewModel(singletonC.provideAuthRepositoryProvider.get(), singletonC.provideUserRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher(), singletonC.provideSharedPreferenceProvider.get());
    }

    private SignUpNextPageViewModel signUpNextPageViewModel() {
      // ApiService (id 23) first, then preferences and AuthRepository (14).
      return new SignUpNextPageViewModel(singletonC.providePostApiProvider.get(), singletonC.provideSharedPreferenceProvider.get(), singletonC.provideAuthRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private SignUpViewModel signUpViewModel() {
      // AuthRepository, the dispatchers, then preferences last.
      return new SignUpViewModel(singletonC.provideAuthRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher(), singletonC.provideSharedPreferenceProvider.get());
    }

    private SplashScreenViewModel splashScreenViewModel() {
      // Preferences, AuthRepository (14) and UserRepository (45).
      return new SplashScreenViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideAuthRepositoryProvider.get(), singletonC.provideUserRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    private SponsorshipViewModel sponsorshipViewModel() {
      // Preferences and GiftRepository (id 1).
      return new SponsorshipViewModel(singletonC.provideSharedPreferenceProvider.get(), singletonC.provideGiftRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }

    /**
     * Creates the 39 undecorated providers. The ids follow the view models' simple class names in
     * ASCII order. For example PlayVideoViewModel is 19 and PlaylistActivityViewModel is 20,
     * because uppercase V sorts before lowercase l.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // No DoubleCheck wrapper here, unlike the root. Two gets on this provider give two different
      // ApplyForGiftViewModel objects.
      this.applyForGiftViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.bookmarksViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.categoryViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.changePaymentInformationWithCCViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.deactivateViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.downloadsFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.giveGiftToDreamStudentsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.giveGiftViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.helpViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.historyViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.homeFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.livestreamViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.myPaymentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.navigationMenuDrawerViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.notificationsFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.payCreditCardViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.paymentsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      // Id 18 leads to paypalViewModel, whose construction includes member injection.
      this.paypalViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.playVideoViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.playlistActivityViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
      this.playlistDetailsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
      this.profileFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
      this.seriesViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 24);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 25);
      this.sharedSubsResponseViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 26);
      this.sharedSubscriptionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 27);
      this.signInViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 28);
      this.signUpNextPageViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 29);
      this.signUpViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 30);
      this.splashScreenViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 31);
      this.sponsorshipViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 32);
      this.subcategoryViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 33);
      this.subscriptionHistoryViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 34);
      this.subscriptionPlanViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 35);
      this.topicViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 36);
      this.userProfileFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 37);
      // Id 38 ends the range; an id of 39 or more would reach the default branch of the switch.
      this.verifyEmailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 38);
    }

    /**
     * Builds a new map on every call, sized for the 39 entries. Keys are fully qualified class
     * names written out as strings, and each value is a typed provider cast to raw Provider to fit
     * the map type. Guava's builder throws IllegalArgumentException at build time if a key is
     * repeated.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(39).put("com.garravan.bayyinah.ui.apply_for_gift.ApplyForGiftViewModel", ((Provider) applyForGiftViewModelProvider)).put("com.garravan.bayyinah.ui.bookmarks.BookmarksViewModel", ((Provider) bookmarksViewModelProvider)).put("com.garravan.bayyinah.ui.category.CategoryViewModel", ((Provider) categoryViewModelProvider)).put("com.garravan.bayyinah.ui.profile.change_payment_information.ChangePaymentInformationWithCCViewModel", ((Provider) changePaymentInformationWithCCViewModelProvider)).put("com.garravan.bayyinah.ui.deactivate.DeactivateViewModel", ((Provider) deactivateViewModelProvider)).put("com.garravan.bayyinah.ui.downloads.DownloadsFragmentViewModel", ((Provider) downloadsFragmentViewModelProvider)).put("com.garravan.bayyinah.ui.forgot_password.ForgotPasswordViewModel", ((Provider) forgotPasswordViewModelProvider)).put("com.garravan.bayyinah.ui.give_gift.give_a_gift_to_dream_students.GiveGiftToDreamStudentsViewModel", ((Provider) giveGiftToDreamStudentsViewModelProvider)).put("com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel", ((Provider) giveGiftViewModelProvider)).put("com.garravan.bayyinah.ui.help.HelpViewModel", ((Provider) helpViewModelProvider)).put("com.garravan.bayyinah.ui.history.HistoryViewModel", ((Provider) historyViewModelProvider)).put("com.garravan.bayyinah.ui.home.fragments.HomeFragmentViewModel", ((Provider) homeFragmentViewModelProvider)).put("com.garravan.bayyinah.ui.livestream.LivestreamViewModel", ((Provider) livestreamViewModelProvider)).put("com.garravan.bayyinah.ui.stripe.MyPaymentViewModel", ((Provider) myPaymentViewModelProvider)).put("com.garravan.bayyinah.ui.navigation_menu_drawer.NavigationMenuDrawerViewModel", ((Provider) navigationMenuDrawerViewModelProvider)).put("com.garravan.bayyinah.ui.notifications.NotificationsFragmentViewModel", ((Provider) notificationsFragmentViewModelProvider)).put("com.garravan.bayyinah.ui.subscription_plan.pay_with_cc.PayCreditCardViewModel", ((Provider) payCreditCardViewModelProvider)).put("com.garravan.bayyinah.ui.subscription_plan.payments.PaymentsViewModel", ((Provider) paymentsViewModelProvider)).put("com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalViewModel", ((Provider) paypalViewModelProvider)).put("com.garravan.bayyinah.ui.play_video.PlayVideoViewModel", ((Provider) playVideoViewModelProvider)).put("com.garravan.bayyinah.ui.playlist.viewmodels.PlaylistActivityViewModel", ((Provider) playlistActivityViewModelProvider)).put("com.garravan.bayyinah.ui.playlist.viewmodels.PlaylistDetailsViewModel", ((Provider) playlistDetailsViewModelProvider)).put("com.garravan.bayyinah.ui.profile.ProfileFragmentViewModel", ((Provider) profileFragmentViewModelProvider)).put("com.garravan.bayyinah.ui.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.garravan.bayyinah.ui.series.SeriesViewModel", ((Provider) seriesViewModelProvider)).put("com.garravan.bayyinah.ui.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.garravan.bayyinah.ui.shared_subsc_response.SharedSubsResponseViewModel", ((Provider) sharedSubsResponseViewModelProvider)).put("com.garravan.bayyinah.ui.profile.shared_subscription.SharedSubscriptionViewModel", ((Provider) sharedSubscriptionViewModelProvider)).put("com.garravan.bayyinah.ui.sign_in.SignInViewModel", ((Provider) signInViewModelProvider)).put("com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageViewModel", ((Provider) signUpNextPageViewModelProvider)).put("com.garravan.bayyinah.ui.sign_up.SignUpViewModel", ((Provider) signUpViewModelProvider)).put("com.garravan.bayyinah.ui.splash_screen.SplashScreenViewModel", ((Provider) splashScreenViewModelProvider)).put("com.garravan.bayyinah.ui.profile.sponsorship_history.SponsorshipViewModel", ((Provider) sponsorshipViewModelProvider)).put("com.garravan.bayyinah.ui.subcategory.SubcategoryViewModel", ((Provider) subcategoryViewModelProvider)).put("com.garravan.bayyinah.ui.subscription_history.SubscriptionHistoryViewModel", ((Provider) subscriptionHistoryViewModelProvider)).put("com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanViewModel", ((Provider) subscriptionPlanViewModelProvider)).put("com.garravan.bayyinah.ui.topic.TopicViewModel", ((Provider) topicViewModelProvider)).put("com.garravan.bayyinah.ui.profile.user_profile.UserProfileFragmentViewModel", ((Provider) userProfileFragmentViewModelProvider)).put("com.garravan.bayyinah.ui.verify_email.VerifyEmailViewModel", ((Provider) verifyEmailViewModelProvider)).build();
    }

    /**
     * Member injection after construction. ApiService is set before AppPreferences, and both come
     * from the root's cached providers.
     */
    @CanIgnoreReturnValue
    private PaypalViewModel injectPaypalViewModel(PaypalViewModel instance) {
      // The ApiService is the same singleton that billingDataSource and the GiveGift and
      // SignUpNextPage view models receive.
      PaypalViewModel_MembersInjector.injectApiService(instance, singletonC.providePostApiProvider.get());
      PaypalViewModel_MembersInjector.injectAppPreferences(instance, singletonC.provideSharedPreferenceProvider.get());
      return instance;
    }

    /**
     * Dispatcher for the view-model ids 0 to 38. It calls back into the holder's private creation
     * methods, and it does no caching.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Chosen at construction in initialize. The map and the switch must agree on which id means
       * which view model.
       */
      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Each branch constructs a new view model. The unchecked (T) cast cannot fail for these
       * fields as long as initialize passes matching ids.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.garravan.bayyinah.ui.apply_for_gift.ApplyForGiftViewModel 
          return (T) viewModelCImpl.applyForGiftViewModel();

          case 1: // com.garravan.bayyinah.ui.bookmarks.BookmarksViewModel 
          return (T) viewModelCImpl.bookmarksViewModel();

          case 2: // com.garravan.bayyinah.ui.category.CategoryViewModel 
          return (T) viewModelCImpl.categoryViewModel();

          case 3: // com.garravan.bayyinah.ui.profile.change_payment_information.ChangePaymentInformationWithCCViewModel 
          return (T) viewModelCImpl.changePaymentInformationWithCCViewModel();

          case 4: // com.garravan.bayyinah.ui.deactivate.DeactivateViewModel 
          return (T) viewModelCImpl.deactivateViewModel();

          case 5: // com.garravan.bayyinah.ui.downloads.DownloadsFragmentViewModel 
          return (T) viewModelCImpl.downloadsFragmentViewModel();

          case 6: // com.garravan.bayyinah.ui.forgot_password.ForgotPasswordViewModel 
          return (T) viewModelCImpl.forgotPasswordViewModel();

          case 7: // com.garravan.bayyinah.ui.give_gift.give_a_gift_to_dream_students.GiveGiftToDreamStudentsViewModel 
          return (T) viewModelCImpl.giveGiftToDreamStudentsViewModel();

          case 8: // com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel 
          return (T) viewModelCImpl.giveGiftViewModel();

          case 9: // com.garravan.bayyinah.ui.help.HelpViewModel 
          return (T) viewModelCImpl.helpViewModel();

          case 10: // com.garravan.bayyinah.ui.history.HistoryViewModel 
          return (T) viewModelCImpl.historyViewModel();

          case 11: // com.garravan.bayyinah.ui.home.fragments.HomeFragmentViewModel 
          return (T) viewModelCImpl.homeFragmentViewModel();

          case 12: // com.garravan.bayyinah.ui.livestream.LivestreamViewModel 
          return (T) viewModelCImpl.livestreamViewModel();

          case 13: // com.garravan.bayyinah.ui.stripe.MyPaymentViewModel 
          return (T) viewModelCImpl.myPaymentViewModel();

          case 14: // com.garravan.bayyinah.ui.navigation_menu_drawer.NavigationMenuDrawerViewModel 
          return (T) viewModelCImpl.navigationMenuDrawerViewModel();

          case 15: // com.garravan.bayyinah.ui.notifications.NotificationsFragmentViewModel 
          return (T) viewModelCImpl.notificationsFragmentViewModel();

          case 16: // com.garravan.bayyinah.ui.subscription_plan.pay_with_cc.PayCreditCardViewModel 
          return (T) viewModelCImpl.payCreditCardViewModel();

          case 17: // com.garravan.bayyinah.ui.subscription_plan.payments.PaymentsViewModel 
          return (T) viewModelCImpl.paymentsViewModel();

          case 18: // com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalViewModel 
          // Returns the view model only after member injection has completed, so callers never see
          // it with unset ApiService or AppPreferences fields.
          return (T) viewModelCImpl.paypalViewModel();

          case 19: // com.garravan.bayyinah.ui.play_video.PlayVideoViewModel 
          return (T) viewModelCImpl.playVideoViewModel();

          case 20: // com.garravan.bayyinah.ui.playlist.viewmodels.PlaylistActivityViewModel 
          return (T) viewModelCImpl.playlistActivityViewModel();

          case 21: // com.garravan.bayyinah.ui.playlist.viewmodels.PlaylistDetailsViewModel 
          return (T) viewModelCImpl.playlistDetailsViewModel();

          case 22: // com.garravan.bayyinah.ui.profile.ProfileFragmentViewModel 
          return (T) viewModelCImpl.profileFragmentViewModel();

          case 23: // com.garravan.bayyinah.ui.search.SearchViewModel 
          return (T) viewModelCImpl.searchViewModel();

          case 24: // com.garravan.bayyinah.ui.series.SeriesViewModel 
          return (T) viewModelCImpl.seriesViewModel();

          case 25: // com.garravan.bayyinah.ui.settings.SettingsViewModel 
          return (T) viewModelCImpl.settingsViewModel();

          case 26: // com.garravan.bayyinah.ui.shared_subsc_response.SharedSubsResponseViewModel 
          return (T) viewModelCImpl.sharedSubsResponseViewModel();

          case 27: // com.garravan.bayyinah.ui.profile.shared_subscription.SharedSubscriptionViewModel 
          return (T) viewModelCImpl.sharedSubscriptionViewModel();

          case 28: // com.garravan.bayyinah.ui.sign_in.SignInViewModel 
          return (T) viewModelCImpl.signInViewModel();

          case 29: // com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageViewModel 
          return (T) viewModelCImpl.signUpNextPageViewModel();

          case 30: // com.garravan.bayyinah.ui.sign_up.SignUpViewModel 
          return (T) viewModelCImpl.signUpViewModel();

          case 31: // com.garravan.bayyinah.ui.splash_screen.SplashScreenViewModel 
          return (T) viewModelCImpl.splashScreenViewModel();

          case 32: // com.garravan.bayyinah.ui.profile.sponsorship_history.SponsorshipViewModel 
          return (T) viewModelCImpl.sponsorshipViewModel();

          case 33: // com.garravan.bayyinah.ui.subcategory.SubcategoryViewModel 
          return (T) viewModelCImpl.subcategoryViewModel();

          case 34: // com.garravan.bayyinah.ui.subscription_history.SubscriptionHistoryViewModel 
          return (T) viewModelCImpl.subscriptionHistoryViewModel();

          case 35: // com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanViewModel 
          return (T) viewModelCImpl.subscriptionPlanViewModel();

          case 36: // com.garravan.bayyinah.ui.topic.TopicViewModel 
          return (T) viewModelCImpl.topicViewModel();

          case 37: // com.garravan.bayyinah.ui.profile.user_profile.UserProfileFragmentViewModel 
          return (T) viewModelCImpl.userProfileFragmentViewModel();

          case 38: // com.garravan.bayyinah.ui.verify_email.VerifyEmailViewModel 
          return (T) viewModelCImpl.verifyEmailViewModel();

          // Reached only for an id outside 0 to 38; the AssertionError carries the offending id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Retained holder shared by recreations of one activity. It owns one ActivityRetainedLifecycle
  // and builds activity holders that point back to it.
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    /**
     * Self reference handed to the activity builder and the lifecycle provider.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so one lifecycle object exists per retained holder. Separate
     * retained holders have separate lifecycles.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      // Fills the lifecycle provider before any caller can obtain an activity builder from this
      // holder.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Id 0 here is local to this holder and unrelated to id 0 in the root or in the view-model
      // holder.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // New builder per call. Every activity holder it builds shares this retained holder and its
      // lifecycle.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle, and later calls on this holder return the same
      // object.
      return lifecycleProvider.get();
    }

    /**
     * Single-case dispatcher; only id 0, the lifecycle, is handled.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Creates the lifecycle through its static factory. The DoubleCheck in initialize
          // ensures this runs once per retained holder.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Any id other than 0 throws AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Holder for one Service. It keeps only the root reference and exposes no bindings of its own.
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    /**
     * Self reference kept for uniformity with the other holders. This holder builds no children.
     */
    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;


    }
  }
}
