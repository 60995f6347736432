/*
 * Builds AutoLogoutYouthProtectionViewModel instances from a LogInUseCase and an Environment.
 * create wraps the two providers in a new factory. Each get call resolves both providers and
 * passes the results to newInstance, which calls the view model constructor, so every get yields a
 * new view model. newInstance can also be called directly with ready-made dependencies, bypassing
 * the providers.
 */
package de.elletec.plus.ui.mobile.common.dialogs.youthprotection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.core.auth.LogInUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoLogoutYouthProtectionViewModel_Factory implements Factory<AutoLogoutYouthProtectionViewModel> {
  private Provider<LogInUseCase> logInUseCaseProvider;

  private Provider<Environment> environmentProvider;

  public AutoLogoutYouthProtectionViewModel_Factory(Provider<LogInUseCase> logInUseCaseProvider,
      Provider<Environment> environmentProvider) {
    this.logInUseCaseProvider = logInUseCaseProvider;
    this.environmentProvider = environmentProvider;
  }

  public static AutoLogoutYouthProtectionViewModel_Factory create(
      Provider<LogInUseCase> logInUseCaseProvider, Provider<Environment> environmentProvider) {
    return new AutoLogoutYouthProtectionViewModel_Factory(logInUseCaseProvider, environmentProvider);
  }

  @Override
  public AutoLogoutYouthProtectionViewModel get() {
    // The order of the arguments, log-in use case first and environment second, must match the
    // view model constructor's parameter order.
    return newInstance(logInUseCaseProvider.get(), environmentProvider.get());
  }

  public static AutoLogoutYouthProtectionViewModel newInstance(LogInUseCase logInUseCase,
      Environment environment) {
    return new AutoLogoutYouthProtectionViewModel(logInUseCase, environment);
  }
}
