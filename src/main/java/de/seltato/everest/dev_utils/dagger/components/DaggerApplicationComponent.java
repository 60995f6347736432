/*
 * Builds the application-level injection graph. The builder must receive an ApplicationModule, and
 * build then passes itself to the private constructor. There, initialize wraps the module's
 * Application factory in a DoubleCheck provider, so the Application is fetched once and then
 * reused.
 */
package de.seltato.everest.dev_utils.dagger.components;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.seltato.everest.dev_utils.dagger.modules.ApplicationModule;
import de.seltato.everest.dev_utils.dagger.modules.ApplicationModule_ProvidesApplicationFactory;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Application> applicationProvider;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. The module is read only here, so changing the builder
   * afterwards does not affect this component.
   */
  private void initialize(final Builder builder) {

    this.applicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory
        .create(builder.applicationModule));
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // A missing module fails fast here instead of on first use of the provider.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder setApplicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }

}
