/*
 * Fills the logger field of a UnifiedTrackingService after construction. An injector instance
 * pulls a Logger from its provider on each injectMembers call, while the static injectLogger lets
 * generated components assign the field directly.
 */
package de.elletec.unifiedtracking;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import de.elletec.unifiedtracking.util.Logger;

@QualifierMetadata
@DaggerGenerated
public final class UnifiedTrackingService_MembersInjector implements MembersInjector<UnifiedTrackingService> {
  private final Provider<Logger> loggerProvider;

  public UnifiedTrackingService_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<UnifiedTrackingService> create(Provider<Logger> loggerProvider) {
    return new UnifiedTrackingService_MembersInjector(loggerProvider);
  }

  public static MembersInjector<UnifiedTrackingService> create(
      javax.inject.Provider<Logger> loggerProvider) {
    // Adapts a javax.inject provider into Dagger's Provider type so both create overloads build
    // the same kind of injector.
    return new UnifiedTrackingService_MembersInjector(Providers.asDaggerProvider(loggerProvider));
  }

  @Override
  public void injectMembers(UnifiedTrackingService instance) {
    injectLogger(instance, loggerProvider.get());
  }

  @InjectedFieldSignature("de.elletec.unifiedtracking.UnifiedTrackingService.logger")
  public static void injectLogger(UnifiedTrackingService instance, Logger logger) {
    // Writes the field directly, so logger must stay visible to this package.
    instance.logger = logger;
  }
}
