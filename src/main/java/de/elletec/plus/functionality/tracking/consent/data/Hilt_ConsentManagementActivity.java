/*
 * Base activity that wires ConsentManagementActivity into Hilt. The constructor registers a
 * context-available listener, so field injection runs when the activity receives its context,
 * during super.onCreate and before injectIfNecessary. Injection goes through a lazily created
 * ActivityComponentManager, whose component is cast to the activity's injector interface. onCreate
 * fetches the saved-state handle holder when the application hosts Hilt components, and onDestroy
 * clears it. View models come from Hilt's activity factory, which wraps the default one.
 */
package de.elletec.plus.functionality.tracking.consent.data;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConsentManagementActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Null until onCreate finds a Hilt-enabled application; onDestroy clears it only when it was
   * set.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /** Lazily initialized component manager for the outer component. */
  private volatile ActivityComponentManager componentManager;

  /** Lock for component manager field. */
  private final Object componentManagerLock = new Object();

  /** Tracks whether this activity's members have been injected. */
  private boolean injected = false;

  @SuppressWarnings("deprecation")
  Hilt_ConsentManagementActivity() {
    super();

    // Registering in the constructor puts the listener in place before the context arrives, so the
    // injection callback cannot be missed.
    registerOnContextAvailableListener();
  }

  /** Registers the context-available listener used to inject this Activity. */
  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /** Sets up the saved state handle holder once the application provides Hilt components. */
  private void injectIfNecessary() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder reports itself invalid, so a holder that is already
      // valid keeps the extras it has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The volatile read skips the lock once the manager exists, and the
    // second check under the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag makes injection run at most once even if the listener fires again; a subclass that
    // overrides inject must keep this guard.
    if (!injected) {
      injected = true;
      ((ConsentManagementActivity_GeneratedInjector) (this.generatedComponent())).injectConsentManagementActivity(UnsafeCasts.<ConsentManagementActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so view models listed in Hilt's key set are built by Hilt and
    // all others fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    injectIfNecessary();
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void onDestroy() {
    // The null check covers an activity whose application had no Hilt components, where onCreate
    // never set the holder.
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
