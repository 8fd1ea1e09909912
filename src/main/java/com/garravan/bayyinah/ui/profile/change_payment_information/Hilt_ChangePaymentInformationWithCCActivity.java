/*
 * Injects ChangePaymentInformationWithCCActivity once, from a context-available listener added in
 * the constructor, so injection cannot miss the first such event. The activity component manager
 * is created on first use and supplies the component cast to the injector. The class builds on
 * BaseActivity.
 */
package com.garravan.bayyinah.ui.profile.change_payment_information;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garravan.bayyinah.utils.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ChangePaymentInformationWithCCActivity: injects it through ChangePaymentInformationWithCCActivity_GeneratedInjector as soon as a context is
 * available (before onCreate) and hands out Hilt's view-model factory.
 */
public abstract class Hilt_ChangePaymentInformationWithCCActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject: it is set before injecting, so injection runs at most once and is not retried
   * after an exception.
   */
  private boolean injected = false;

  Hilt_ChangePaymentInformationWithCCActivity() {
    super();
    // ComponentActivity fires context-available inside its onCreate, so injected fields are ready
    // once super.onCreate returns to the subclass.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked creation: the volatile read skips the lock after the first call, and the
    // inner check stops racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChangePaymentInformationWithCCActivity_GeneratedInjector) this.generatedComponent()).injectChangePaymentInformationWithCCActivity(UnsafeCasts.<ChangePaymentInformationWithCCActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models Hilt does not provide fall back to the superclass default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
