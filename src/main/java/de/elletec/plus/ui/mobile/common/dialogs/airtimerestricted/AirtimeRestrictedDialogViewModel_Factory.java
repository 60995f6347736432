/*
 * Builds AirtimeRestrictedDialogViewModel from a log-in use case and a login-handler-state use
 * case. create() wraps the two providers in a factory whose get() asks each provider for an
 * instance at call time. newInstance() builds the view model directly from instances already in
 * hand.
 */
package de.elletec.plus.ui.mobile.common.dialogs.airtimerestricted;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetLoginHandlerStateUseCase;
import de.elletec.plus.functionality.core.auth.LogInUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AirtimeRestrictedDialogViewModel_Factory implements Factory<AirtimeRestrictedDialogViewModel> {
  private Provider<LogInUseCase> logInUseCaseProvider;

  private Provider<GetLoginHandlerStateUseCase> loginHandlerStateUseCaseProvider;

  public AirtimeRestrictedDialogViewModel_Factory(Provider<LogInUseCase> logInUseCaseProvider,
      Provider<GetLoginHandlerStateUseCase> loginHandlerStateUseCaseProvider) {
    this.logInUseCaseProvider = logInUseCaseProvider;
    this.loginHandlerStateUseCaseProvider = loginHandlerStateUseCaseProvider;
  }

  @Override
  public AirtimeRestrictedDialogViewModel get() {
    // Each get() pulls from both providers anew and returns a new view model; whether the use
    // cases are shared depends on the providers' own scope.
    return newInstance(logInUseCaseProvider.get(), loginHandlerStateUseCaseProvider.get());
  }

  public static AirtimeRestrictedDialogViewModel_Factory create(
      Provider<LogInUseCase> logInUseCaseProvider,
      Provider<GetLoginHandlerStateUseCase> loginHandlerStateUseCaseProvider) {
    return new AirtimeRestrictedDialogViewModel_Factory(logInUseCaseProvider, loginHandlerStateUseCaseProvider);
  }

  /**
   * get() and any direct caller share this one constructor call, so a change to the view model's
   * constructor needs matching changes here and in the provider fields.
   */
  public static AirtimeRestrictedDialogViewModel newInstance(LogInUseCase logInUseCase,
      GetLoginHandlerStateUseCase loginHandlerStateUseCase) {
    return new AirtimeRestrictedDialogViewModel(logInUseCase, loginHandlerStateUseCase);
  }
}
