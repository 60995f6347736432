/*
 * Base class for MediaPlayerService that lazily creates a per-service component manager and uses
 * it to inject the service's fields once, before LifecycleService.onCreate runs.
 * componentManager() guards creation with double-checked locking, and inject() casts the component
 * to MediaPlayerService_GeneratedInjector and hands it this service.
 */
package de.elletec.plus.functionality.player.mediaplayer.data;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MediaPlayerService extends LifecycleService implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so a thread reading it outside the lock sees a fully assigned manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    // The flag turns any later inject() call into a no-op, so fields are set once per service
    // object.
    if (!injected) {
      injected = true;
      ((MediaPlayerService_GeneratedInjector) generatedComponent()).injectMediaPlayerService(UnsafeCasts.<MediaPlayerService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so the fields are set before the parent's creation
    // logic runs.
    inject();
    super.onCreate();
  }
}
