/*
 * Base activity that connects MusicVideoPlayerActivity to Hilt's activity component. The
 * constructor registers a listener so field injection runs once, when the context becomes
 * available, through a component reached from a single lazily built ActivityComponentManager.
 * onCreate links that manager's SavedStateHandleHolder to the activity's view-model creation
 * extras, and onDestroy clears the holder again.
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

public abstract class Hilt_MusicVideoPlayerActivity extends ExcaliburActivity implements GeneratedComponentManagerHolder  {
  /**
   * volatile so the double-checked locking in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() act at most once per activity, even if the context listener fires again.
   */
  private boolean injected = false;

   Hilt_MusicVideoPlayerActivity() {
    // Registered before any lifecycle callback, so the listener is in place when the context
    // becomes available.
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
    // The unlocked check keeps later calls cheap; the second check inside the lock stops two
    // threads from each creating a manager.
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
    // Overridable hook; componentManager() calls it at most once per activity.
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a nested call during injection returns without
      // injecting twice; the cast needs the component to implement
      // MusicVideoPlayerActivity_GeneratedInjector.
      injected = true;
      ((MusicVideoPlayerActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<MusicVideoPlayerActivity>unsafeCast(this));
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the delegate, so Hilt's activity factory wraps it
    // instead of replacing it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandle() {
    // Without a GeneratedComponentManager application, the holder stays null and onDestroy has
    // nothing to clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the activity's default creation extras; a valid one is
      // left as is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder is set up once base creation is done.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Null when initSavedStateHandle skipped setup because the application was not a
    // GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
