/*
 * Base activity that hooks PlayerActivity into Hilt's activity component. A context listener added
 * in the constructor triggers a one-time field injection through the component held by a lazily
 * created ActivityComponentManager. During onCreate the manager's SavedStateHandleHolder receives
 * the activity's default view-model creation extras if it is invalid, and onDestroy clears that
 * holder.
 */
package de.elletec.plus.ui.common;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import de.cyletra.player.ui.ExcaliburActivity;

public abstract class Hilt_PlayerActivity extends ExcaliburActivity implements GeneratedComponentManagerHolder  {
  /**
   * volatile, so a manager assigned under the lock is seen fully built by threads that skip the
   * lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against a second injection if the listener is called more than once.
   */
  private boolean injected = false;

   Hilt_PlayerActivity() {
    // Adding the listener at construction means it is present before the context first becomes
    // available.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: cheap path once set, and only one manager is ever created even under
    // concurrent first calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ActivityComponentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    // Subclasses may override this to supply another manager; it runs at most once.
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag first stops a re-entrant call from injecting again; the cast relies on
      // the component implementing PlayerActivity_GeneratedInjector.
      injected = true;
      ((PlayerActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<PlayerActivity>unsafeCast(this));
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory receives the superclass factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandle() {
    // When the application is not a GeneratedComponentManager, nothing is set up and the holder
    // stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras go in only when the holder reports itself invalid; an already valid holder keeps
      // its state.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate has completed.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // The null check covers activities where initSavedStateHandle did no setup.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
