/*
 * Copies four dependencies into a ConsentManagementActivity's fields. The constructor stores one
 * Provider per dependency. injectMembers pulls a value from each Provider and hands it to the
 * matching static setter, which assigns the field directly. The static setters can also be called
 * on their own to fill a single field.
 */
package de.elletec.plus.functionality.tracking.consent.data;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import de.elletec.plus.functionality.tracking.consent.ClearUserConsentUseCase;
import de.elletec.plus.functionality.tracking.consent.ConsentDisplayState;
import de.elletec.plus.functionality.tracking.consent.data.sourcepoint.SourcePointDataSource;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class ConsentManagementActivity_MembersInjector implements MembersInjector<ConsentManagementActivity> {
  // Providers are kept instead of values, so each injectMembers call asks for the dependency at
  // that moment; whether that yields a shared or a new object depends on the binding.
  private final Provider<Logger> loggerProvider;

  private final Provider<SourcePointDataSource> sourcePointDataSourceProvider;

  private final Provider<ConsentDisplayState> consentDisplayStateProvider;

  private final Provider<ClearUserConsentUseCase> clearUserConsentUseCaseProvider;

  public ConsentManagementActivity_MembersInjector(Provider<Logger> loggerProvider,
      Provider<SourcePointDataSource> sourcePointDataSourceProvider,
      Provider<ConsentDisplayState> consentDisplayStateProvider,
      Provider<ClearUserConsentUseCase> clearUserConsentUseCaseProvider) {
    this.loggerProvider = loggerProvider;
    this.sourcePointDataSourceProvider = sourcePointDataSourceProvider;
    this.consentDisplayStateProvider = consentDisplayStateProvider;
    this.clearUserConsentUseCaseProvider = clearUserConsentUseCaseProvider;
  }

  // The four calls run in a fixed order: logger, SourcePoint source, display state, then the
  // clear-consent use case. If one Provider throws, the fields after it stay unset.
  @Override
  public void injectMembers(ConsentManagementActivity instance) {
    injectLogger(instance, loggerProvider.get());
    injectSourcePointDataSource(instance, sourcePointDataSourceProvider.get());
    injectConsentDisplayState(instance, consentDisplayStateProvider.get());
    injectClearUserConsentUseCase(instance, clearUserConsentUseCaseProvider.get());
  }

  public static void injectLogger(ConsentManagementActivity instance, Logger logger) {
    // Assigns the field from another class, so the activity's field must not be private; the same
    // holds for the other three setters.
    instance.logger = logger;
  }

  public static void injectSourcePointDataSource(ConsentManagementActivity instance,
      SourcePointDataSource sourcePointDataSource) {
    instance.sourcePointDataSource = sourcePointDataSource;
  }

  public static void injectConsentDisplayState(ConsentManagementActivity instance,
      ConsentDisplayState consentDisplayState) {
    instance.consentDisplayState = consentDisplayState;
  }

  public static void injectClearUserConsentUseCase(ConsentManagementActivity instance,
      ClearUserConsentUseCase clearUserConsentUseCase) {
    instance.clearUserConsentUseCase = clearUserConsentUseCase;
  }
}
