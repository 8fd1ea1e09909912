/*
 * Builds the app's dependency graph as a tree of Dagger components, which Hilt's Android component
 * managers use to inject the application, activities, fragments, views, services and ViewModels.
 * SingletonC is the root and holds the app's own modules. Each nested builder module does two
 * things: it names one child subcomponent, and it binds that child's Builder to the generic Hilt
 * builder type. That gives the chain SingletonC to ActivityRetainedC and ServiceC,
 * ActivityRetainedC to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC
 * to ViewWithFragmentC. A child sees every binding of its ancestors, so the component a class is
 * listed in decides what it can be given.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.ui.apply_for_gift.ApplyForGiftActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.apply_for_gift.ApplyForGiftViewModel_HiltModules;
import com.garravan.bayyinah.ui.bookmarks.BookmarksActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.bookmarks.BookmarksViewModel_HiltModules;
import com.garravan.bayyinah.ui.category.CategoryActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.category.CategoryViewModel_HiltModules;
import com.garravan.bayyinah.ui.deactivate.DeactivateActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.deactivate.DeactivateViewModel_HiltModules;
import com.garravan.bayyinah.ui.downloads.DownloadsFragmentViewModel_HiltModules;
import com.garravan.bayyinah.ui.downloads.DownloadsFragment_GeneratedInjector;
import com.garravan.bayyinah.ui.forgot_password.ForgotPasswordActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.forgot_password.ForgotPasswordViewModel_HiltModules;
import com.garravan.bayyinah.ui.give_gift.GiveGiftActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel_HiltModules;
import com.garravan.bayyinah.ui.give_gift.fragments.GiveGiftEmailFragment_GeneratedInjector;
import com.garravan.bayyinah.ui.give_gift.fragments.GiveGiftMapFragment_GeneratedInjector;
import com.garravan.bayyinah.ui.give_gift.give_a_gift_to_dream_students.GiveGiftToDreamStudentsActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.give_gift.give_a_gift_to_dream_students.GiveGiftToDreamStudentsViewModel_HiltModules;
import com.garravan.bayyinah.ui.give_gift.support_learners.GiveGiftToLearnersActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.give_gift.support_learners.SupportLearnersActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.help.HelpActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.help.HelpViewModel_HiltModules;
import com.garravan.bayyinah.ui.history.HistoryActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.history.HistoryViewModel_HiltModules;
import com.garravan.bayyinah.ui.home.MainActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.home.fragments.CampaignActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.home.fragments.HomeFragmentViewModel_HiltModules;
import com.garravan.bayyinah.ui.home.fragments.HomeFragment_GeneratedInjector;
import com.garravan.bayyinah.ui.livestream.LivestreamActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.livestream.LivestreamViewModel_HiltModules;
import com.garravan.bayyinah.ui.livestream.OpenLiveStreamUrlActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.navigation_menu_drawer.NavigationMenuDrawerViewModel_HiltModules;
import com.garravan.bayyinah.ui.notifications.NotificationsFragmentViewModel_HiltModules;
import com.garravan.bayyinah.ui.notifications.NotificationsFragment_GeneratedInjector;
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.play_video.PlayVideoViewModel_HiltModules;
import com.garravan.bayyinah.ui.playlist.PlaylistActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.playlist.fragments.PlaylistDetailsFragment_GeneratedInjector;
import com.garravan.bayyinah.ui.playlist.fragments.PlaylistFragment_GeneratedInjector;
import com.garravan.bayyinah.ui.playlist.viewmodels.PlaylistActivityViewModel_HiltModules;
import com.garravan.bayyinah.ui.playlist.viewmodels.PlaylistDetailsViewModel_HiltModules;
import com.garravan.bayyinah.ui.profile.ProfileFragmentViewModel_HiltModules;
import com.garravan.bayyinah.ui.profile.ProfileFragment_GeneratedInjector;
import com.garravan.bayyinah.ui.profile.change_payment_information.ChangePaymentInformationWithCCActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.profile.change_payment_information.ChangePaymentInformationWithCCViewModel_HiltModules;
import com.garravan.bayyinah.ui.profile.shared_subscription.SharedSubscriptionFragment_GeneratedInjector;
import com.garravan.bayyinah.ui.profile.shared_subscription.SharedSubscriptionViewModel_HiltModules;
import com.garravan.bayyinah.ui.profile.sponsorship_history.SponsorshipFragment_GeneratedInjector;
import com.garravan.bayyinah.ui.profile.sponsorship_history.SponsorshipViewModel_HiltModules;
import com.garravan.bayyinah.ui.profile.user_profile.UserProfileFragmentViewModel_HiltModules;
import com.garravan.bayyinah.ui.profile.user_profile.UserProfileFragment_GeneratedInjector;
import com.garravan.bayyinah.ui.search.SearchActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.search.SearchViewModel_HiltModules;
import com.garravan.bayyinah.ui.series.SeriesActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.series.SeriesViewModel_HiltModules;
import com.garravan.bayyinah.ui.settings.SettingsActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.settings.SettingsViewModel_HiltModules;
import com.garravan.bayyinah.ui.shared_subsc_response.SharedSubsResponseViewModel_HiltModules;
import com.garravan.bayyinah.ui.shared_subsc_response.SharedSubscResponseActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.sign_in.SignInActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.sign_in.SignInViewModel_HiltModules;
import com.garravan.bayyinah.ui.sign_up.SignUpActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.sign_up.SignUpViewModel_HiltModules;
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageViewModel_HiltModules;
import com.garravan.bayyinah.ui.splash_screen.SplashScreenActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.splash_screen.SplashScreenViewModel_HiltModules;
import com.garravan.bayyinah.ui.stripe.MyPaymentActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.stripe.MyPaymentViewModel_HiltModules;
import com.garravan.bayyinah.ui.subcategory.SubcategoryActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.subcategory.SubcategoryViewModel_HiltModules;
import com.garravan.bayyinah.ui.subscription_history.SubscriptionHistoryActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.subscription_history.SubscriptionHistoryViewModel_HiltModules;
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanViewModel_HiltModules;
import com.garravan.bayyinah.ui.subscription_plan.pay_with_cc.PayCreditCardActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.subscription_plan.pay_with_cc.PayCreditCardViewModel_HiltModules;
import com.garravan.bayyinah.ui.subscription_plan.payments.PaymentsActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.subscription_plan.payments.PaymentsViewModel_HiltModules;
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalDetailsActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalViewModel_HiltModules;
import com.garravan.bayyinah.ui.topic.TopicActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.topic.TopicViewModel_HiltModules;
import com.garravan.bayyinah.ui.verify_email.VerifyEmailActivity_GeneratedInjector;
import com.garravan.bayyinah.ui.verify_email.VerifyEmailViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds the nested component and module types and nothing else. The annotations below name these
 * members by qualified names such as App_HiltComponents.FragmentC.class, so renaming a nested type
 * means updating every annotation that lists it.
 */
public final class App_HiltComponents {
  /**
   * Private so the outer class is never instantiated; it serves only as a namespace for the nested
   * types.
   */
  private App_HiltComponents() {
  }

  /**
   * Fragment-level component, a child of ActivityC through FragmentCBuilderModule. Each fragment
   * injector interface it implements adds an inject method for one fragment type, so a fragment
   * missing from this list gets no field injection. Listing ViewWithFragmentCBuilderModule in its
   * modules makes ViewWithFragmentC its child. The FragmentEntryPoint gives fragments the default
   * ViewModel factory. The ViewWithFragmentComponentBuilderEntryPoint lets a view hosted in a
   * fragment fetch its own builder from this component.
   */
  @Subcomponent(
      modules = App_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements DownloadsFragment_GeneratedInjector,
      GiveGiftEmailFragment_GeneratedInjector,
      GiveGiftMapFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      NotificationsFragment_GeneratedInjector,
      PlaylistDetailsFragment_GeneratedInjector,
      PlaylistFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      SharedSubscriptionFragment_GeneratedInjector,
      SponsorshipFragment_GeneratedInjector,
      UserProfileFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Reached through the FragmentComponentBuilder type, to which FragmentCBuilderModule binds it.
     * The fragment instance is passed in before build(), so one FragmentC exists per fragment that
     * asks for it.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views that live inside a fragment. It has no modules or injector interfaces of
   * its own, so such views get only the bindings inherited from FragmentC, ActivityC and their
   * ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule; FragmentC's
     * entry point hands out this builder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Activity-level component, a child of ActivityRetainedC. Each activity injector interface adds
   * an inject method for that activity, so a new activity needs its injector added here or its
   * injected fields stay unset. Its modules make FragmentC and ViewC its children and add Hilt's
   * activity module and default-ViewModel-factory module. The fragment and view builder entry
   * points let those managers get their builders from the host activity's component. That is why
   * fragment and view bindings can reach activity bindings but not the other way round.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ApplyForGiftActivity_GeneratedInjector,
      BookmarksActivity_GeneratedInjector,
      CategoryActivity_GeneratedInjector,
      DeactivateActivity_GeneratedInjector,
      ForgotPasswordActivity_GeneratedInjector,
      GiveGiftActivity_GeneratedInjector,
      GiveGiftToDreamStudentsActivity_GeneratedInjector,
      GiveGiftToLearnersActivity_GeneratedInjector,
      SupportLearnersActivity_GeneratedInjector,
      HelpActivity_GeneratedInjector,
      HistoryActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      CampaignActivity_GeneratedInjector,
      LivestreamActivity_GeneratedInjector,
      OpenLiveStreamUrlActivity_GeneratedInjector,
      PlayVideoActivity_GeneratedInjector,
      PlaylistActivity_GeneratedInjector,
      ChangePaymentInformationWithCCActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      SeriesActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      SharedSubscResponseActivity_GeneratedInjector,
      SignInActivity_GeneratedInjector,
      SignUpActivity_GeneratedInjector,
      SignUpNextPageActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      MyPaymentActivity_GeneratedInjector,
      SubcategoryActivity_GeneratedInjector,
      SubscriptionHistoryActivity_GeneratedInjector,
      SubscriptionPlanActivity_GeneratedInjector,
      PayCreditCardActivity_GeneratedInjector,
      PaymentsActivity_GeneratedInjector,
      PaypalActivity_GeneratedInjector,
      PaypalDetailsActivity_GeneratedInjector,
      TopicActivity_GeneratedInjector,
      VerifyEmailActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule; ActivityRetainedC exposes that
    // type through its ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component in which ViewModels are constructed. Each BindsModule contributes one ViewModel's
   * provider. HiltWrapper_HiltViewModelFactory_ViewModelModule and the
   * ViewModelFactoriesEntryPoint let the factory read the collected providers. Every ViewModel
   * with a BindsModule here also has a KeyModule in ActivityRetainedC, for example
   * DownloadsFragmentViewModel appears in both lists. Keep the two lists in step when adding or
   * removing a ViewModel.
   */
  @Subcomponent(
      modules = {
          ApplyForGiftViewModel_HiltModules.BindsModule.class,
          BookmarksViewModel_HiltModules.BindsModule.class,
          CategoryViewModel_HiltModules.BindsModule.class,
          ChangePaymentInformationWithCCViewModel_HiltModules.BindsModule.class,
          DeactivateViewModel_HiltModules.BindsModule.class,
          DownloadsFragmentViewModel_HiltModules.BindsModule.class,
          ForgotPasswordViewModel_HiltModules.BindsModule.class,
          GiveGiftToDreamStudentsViewModel_HiltModules.BindsModule.class,
          GiveGiftViewModel_HiltModules.BindsModule.class,
          HelpViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          HomeFragmentViewModel_HiltModules.BindsModule.class,
          LivestreamViewModel_HiltModules.BindsModule.class,
          MyPaymentViewModel_HiltModules.BindsModule.class,
          NavigationMenuDrawerViewModel_HiltModules.BindsModule.class,
          NotificationsFragmentViewModel_HiltModules.BindsModule.class,
          PayCreditCardViewModel_HiltModules.BindsModule.class,
          PaymentsViewModel_HiltModules.BindsModule.class,
          PaypalViewModel_HiltModules.BindsModule.class,
          PlayVideoViewModel_HiltModules.BindsModule.class,
          PlaylistActivityViewModel_HiltModules.BindsModule.class,
          PlaylistDetailsViewModel_HiltModules.BindsModule.class,
          ProfileFragmentViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SeriesViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SharedSubsResponseViewModel_HiltModules.BindsModule.class,
          SharedSubscriptionViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SignUpNextPageViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SplashScreenViewModel_HiltModules.BindsModule.class,
          SponsorshipViewModel_HiltModules.BindsModule.class,
          SubcategoryViewModel_HiltModules.BindsModule.class,
          SubscriptionHistoryViewModel_HiltModules.BindsModule.class,
          SubscriptionPlanViewModel_HiltModules.BindsModule.class,
          TopicViewModel_HiltModules.BindsModule.class,
          UserProfileFragmentViewModel_HiltModules.BindsModule.class,
          VerifyEmailViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which ActivityRetainedC
    // installs. ViewModels therefore see activity-retained and singleton bindings but nothing
    // bound in ActivityC or FragmentC, so they cannot take an activity or fragment as a
    // dependency.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity. It has no modules or injector
   * interfaces, so it offers only what ActivityC and its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule; views reach it through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Activity-retained component, which Hilt keeps across configuration changes of an activity. It
   * is the parent of both ActivityC and ViewModelC through the two builder modules at the top of
   * its list. The KeyModules register which ViewModel classes Hilt builds, each one paired with
   * its BindsModule in ViewModelC. The lifecycle module and the
   * ActivityRetainedLifecycleEntryPoint expose the retained lifecycle to code that needs to react
   * when this component is cleared.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.ActivityCBuilderModule.class,
          App_HiltComponents.ViewModelCBuilderModule.class,
          ApplyForGiftViewModel_HiltModules.KeyModule.class,
          BookmarksViewModel_HiltModules.KeyModule.class,
          CategoryViewModel_HiltModules.KeyModule.class,
          ChangePaymentInformationWithCCViewModel_HiltModules.KeyModule.class,
          DeactivateViewModel_HiltModules.KeyModule.class,
          DownloadsFragmentViewModel_HiltModules.KeyModule.class,
          ForgotPasswordViewModel_HiltModules.KeyModule.class,
          GiveGiftToDreamStudentsViewModel_HiltModules.KeyModule.class,
          GiveGiftViewModel_HiltModules.KeyModule.class,
          HelpViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          HomeFragmentViewModel_HiltModules.KeyModule.class,
          LivestreamViewModel_HiltModules.KeyModule.class,
          MyPaymentViewModel_HiltModules.KeyModule.class,
          NavigationMenuDrawerViewModel_HiltModules.KeyModule.class,
          NotificationsFragmentViewModel_HiltModules.KeyModule.class,
          PayCreditCardViewModel_HiltModules.KeyModule.class,
          PaymentsViewModel_HiltModules.KeyModule.class,
          PaypalViewModel_HiltModules.KeyModule.class,
          PlayVideoViewModel_HiltModules.KeyModule.class,
          PlaylistActivityViewModel_HiltModules.KeyModule.class,
          PlaylistDetailsViewModel_HiltModules.KeyModule.class,
          ProfileFragmentViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SeriesViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SharedSubsResponseViewModel_HiltModules.KeyModule.class,
          SharedSubscriptionViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SignUpNextPageViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SplashScreenViewModel_HiltModules.KeyModule.class,
          SponsorshipViewModel_HiltModules.KeyModule.class,
          SubcategoryViewModel_HiltModules.KeyModule.class,
          SubscriptionHistoryViewModel_HiltModules.KeyModule.class,
          SubscriptionPlanViewModel_HiltModules.KeyModule.class,
          TopicViewModel_HiltModules.KeyModule.class,
          UserProfileFragmentViewModel_HiltModules.KeyModule.class,
          VerifyEmailViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule, which
    // SingletonC installs; the root's ActivityRetainedComponentBuilderEntryPoint hands out this
    // builder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for Android services, a child of SingletonC. It lists no service injector interface,
   * so no service type gets an inject method from it, and it adds no modules beyond what the root
   * provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule; SingletonC exposes it through
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DispatcherModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Lists ServiceC as a subcomponent, which makes it a child of the component installing this
   * module, here SingletonC.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Lets consumers ask for the generic ServiceComponentBuilder rather than ServiceC.Builder.
     * Without this binding, Dagger would report a missing binding for SingletonC's service builder
     * entry point.
     */
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Makes ActivityRetainedC a child of SingletonC, so retained-scope objects can depend on
   * singleton bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Maps the concrete ActivityRetainedC.Builder to the generic type that the retained-component
     * manager requests through SingletonC's entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC built from it sits under the retained
   * component and shares its bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Supplies the generic ActivityComponentBuilder. The ActivityComponentBuilderEntryPoint on
     * ActivityRetainedC returns that type, so removing this leaves it unsatisfied.
     */
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, which places ViewModels beside
   * activities instead of under them.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Maps ViewModelC.Builder to ViewModelComponentBuilder, the type the ViewModel factory uses to
     * start a ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC a child of each activity component.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Lets views request the generic ViewComponentBuilder via ActivityC's
     * ViewComponentBuilderEntryPoint and receive ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC is built under its host activity's component and can
   * use its bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Maps FragmentC.Builder to FragmentComponentBuilder, which ActivityC's
     * FragmentComponentBuilderEntryPoint returns to fragment managers.
     */
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, the last level of the tree, making ViewWithFragmentC a child of each
   * fragment component.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Binds ViewWithFragmentC.Builder to the generic builder returned by FragmentC's
     * ViewWithFragmentComponentBuilderEntryPoint. Without it, Dagger would report a missing
     * binding for that entry point.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        App_HiltComponents.ViewWithFragmentC.Builder builder);
  }
}
