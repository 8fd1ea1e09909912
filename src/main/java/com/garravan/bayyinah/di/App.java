package com.garravan.bayyinah.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.garravan.bayyinah.ui.livestream.LivestreamActivity;
import com.garravan.bayyinah.utils.ConnectionLiveData;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Application, in the shape Hilt gives an @HiltAndroidApp class: it owns the singleton
 * component and injects itself in onCreate. Kotlin code reaches it as App.instance or
 * App.getInstance().
 */
@HiltAndroidApp
public class App extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set at the start of onCreate and null before then.
   */
  public static App instance;

  /**
   * Written only by the lifecycle callbacks registered in onCreate.
   */
  private static boolean liveStreamActivityVisible;

  private ConnectionLiveData.ConnectivityReceiverListener connectivityReceiverListener;

  /**
   * The supplier runs when the component is first requested. The manager then keeps that one
   * component for the life of the app.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(App.this))
          .build();
    }
  });

  public static App getInstance() {
    return instance;
  }

  /**
   * True while a LivestreamActivity is resumed; push messages about a live stream are then not
   * shown as notifications.
   */
  public static boolean isLiveStreamActivityVisible() {
    return liveStreamActivityVisible;
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Set before injection, so anything built during injection that reads App.instance finds it.
    instance = this;
    ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    // super.onCreate runs after injection, so injected fields are already set by then.
    super.onCreate();
    // Stripe reads its key from here (PaymentsActivity, MyPaymentActivity); the real key is not in the source.
    com.stripe.android.PaymentConfiguration.init(this, "pk_<STRIPE_PUBLISHABLE_KEY>");
    // Only LivestreamActivity moves the flag: resume sets it and pause clears it. Other activities
    // leave it as is.
    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
      @Override
      public void onActivityResumed(Activity activity) {
        if (activity instanceof LivestreamActivity) liveStreamActivityVisible = true;
      }

      @Override
      public void onActivityPaused(Activity activity) {
        if (activity instanceof LivestreamActivity) liveStreamActivityVisible = false;
      }

      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      }

      @Override
      public void onActivityStarted(Activity activity) {
      }

      @Override
      public void onActivityStopped(Activity activity) {
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
      }
    });
  }

  /**
   * The activity in front registers itself here on every onResume; ConnectionLiveData reports
   * network changes to this listener.
   */
  public void setConnectivityListener(ConnectionLiveData.ConnectivityReceiverListener listener) {
    // A later registration replaces the earlier one; only one listener is held.
    connectivityReceiverListener = listener;
  }

  public ConnectionLiveData.ConnectivityReceiverListener getConnectivityReceiverListener() {
    return connectivityReceiverListener;
  }
}
