/*
 * Turns an ApplicationModule into a Factory<Application>. get delegates to provideApplication,
 * which reads the module's Application on every call.
 */
package de.seltato.everest.dev_utils.dagger.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  @Override
  public Application get() {
    return provideApplication();
  }

  public ApplicationModule_ProvidesApplicationFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A module built with a null Application is accepted at construction but throws a
   * NullPointerException here on the first request.
   */
  public Application provideApplication() {
    return Preconditions.checkNotNull(module.getApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApplicationFactory(module);
  }
}
