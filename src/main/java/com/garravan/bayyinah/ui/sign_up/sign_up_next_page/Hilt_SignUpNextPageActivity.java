/*
 * Gives the activity its Hilt wiring. The constructor registers a context listener that calls
 * inject. inject casts the component from generatedComponent to the activity's injector and
 * injects the activity. That component comes from an ActivityComponentManager that
 * componentManager creates only when first asked. Because the injected flag is checked first,
 * every callback after the first one changes nothing.
 */
package com.garravan.bayyinah.ui.sign_up.sign_up_next_page;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garravan.bayyinah.utils.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SignUpNextPageActivity: injects it through SignUpNextPageActivity_GeneratedInjector as soon as a context is
 * available (before onCreate) and hands out Hilt's view-model factory.
 */
public abstract class Hilt_SignUpNextPageActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SignUpNextPageActivity() {
    super();
    // Registered during construction, ahead of the context callback that starts injection.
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
    // Double-checked locking over the volatile field: no lock once the manager is built, and at
    // most one manager while it is not.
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
      // Setting the flag before injecting guards against a second injection from a nested call.
      injected = true;
      ((SignUpNextPageActivity_GeneratedInjector) this.generatedComponent()).injectSignUpNextPageActivity(UnsafeCasts.<SignUpNextPageActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns Hilt's factory wrapped around the default factory. Hilt builds the view models it
    // binds, and the default factory builds the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
