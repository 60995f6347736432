/*
 * Builds the MainComponent that injects a Logger into UnifiedTrackingService. The Builder takes an
 * optional LoggerModule and falls back to a new one; build hands it to MainComponentImpl, whose
 * initialize wraps the logger factory in DoubleCheck. Each inject call then assigns that
 * provider's logger through the generated members injector.
 */
package de.elletec.unifiedtracking.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.elletec.unifiedtracking.UnifiedTrackingService;
import de.elletec.unifiedtracking.UnifiedTrackingService_MembersInjector;
import de.elletec.unifiedtracking.util.Logger;

@DaggerGenerated
public final class DaggerMainComponent {
  private DaggerMainComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static MainComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private LoggerModule loggerModule;

    private Builder() {
    }

    public Builder loggerModule(LoggerModule loggerModule) {
      this.loggerModule = Preconditions.checkNotNull(loggerModule);
      return this;
    }

    public MainComponent build() {
      // Without an explicit module a default LoggerModule is created, so create() and
      // builder().build() behave the same.
      if (loggerModule == null) {
        this.loggerModule = new LoggerModule();
      }
      return new MainComponentImpl(loggerModule);
    }
  }

  private static final class MainComponentImpl implements MainComponent {
    private final MainComponentImpl mainComponentImpl = this;

    private Provider<Logger> provideLoggerProvider;

    private MainComponentImpl(LoggerModule loggerModuleParam) {

      initialize(loggerModuleParam);

    }

    private void initialize(final LoggerModule loggerModuleParam) {
      // DoubleCheck memoizes the first provided Logger, so every service injected by this
      // component shares one instance.
      this.provideLoggerProvider = DoubleCheck.provider(LoggerModule_ProvideLoggerFactory.create(loggerModuleParam));
    }

    @Override
    public void inject(UnifiedTrackingService service) {
      injectUnifiedTrackingService(service);
    }

    private UnifiedTrackingService injectUnifiedTrackingService(UnifiedTrackingService instance) {
      UnifiedTrackingService_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      return instance;
    }
  }
}
