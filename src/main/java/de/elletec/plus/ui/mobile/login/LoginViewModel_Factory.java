/*
 * Builds LoginViewModel instances from two providers, one for the login use case and one for the
 * login-handler state use case. create() stores the providers, get() pulls a value from each, and
 * newInstance() calls the constructor.
 */
package de.elletec.plus.ui.mobile.login;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private Provider<LogInUseCase> loginUseCaseProvider;

  private Provider<GetLoginHandlerStateUseCase> getLoginHandlerStateUseCaseProvider;

  private LoginViewModel_Factory(Provider<LogInUseCase> loginUseCaseProvider,
      Provider<GetLoginHandlerStateUseCase> getLoginHandlerStateUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.getLoginHandlerStateUseCaseProvider = getLoginHandlerStateUseCaseProvider;
  }

  public static LoginViewModel_Factory create(Provider<LogInUseCase> loginUseCaseProvider,
      Provider<GetLoginHandlerStateUseCase> getLoginHandlerStateUseCaseProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, getLoginHandlerStateUseCaseProvider);
  }

  @Override
  public LoginViewModel get() {
    // Each get() asks both providers again and builds a new view model. Whether the use cases are
    // shared depends on how those providers are scoped.
    return newInstance(loginUseCaseProvider.get(), getLoginHandlerStateUseCaseProvider.get());
  }

  // Static so that the constructor can also be called directly with ready-made use cases, without
  // going through the providers.
  public static LoginViewModel newInstance(LogInUseCase loginUseCase,
      GetLoginHandlerStateUseCase getLoginHandlerStateUseCase) {
    return new LoginViewModel(loginUseCase, getLoginHandlerStateUseCase);
  }
}
