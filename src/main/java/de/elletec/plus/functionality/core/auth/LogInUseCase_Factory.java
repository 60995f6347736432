/*
 * Creates LogInUseCase around the Singleton-scoped LoginHandler, the same handler type used by the
 * login-state and result-consumed use cases. Each get() yields a new, unscoped use case.
 */
package de.elletec.plus.functionality.core.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogInUseCase_Factory implements Factory<LogInUseCase> {
  private Provider<LoginHandler> handlerProvider;

  @Override
  public LogInUseCase get() {
    return newInstance(handlerProvider.get());
  }

  public static LogInUseCase newInstance(LoginHandler handler) {
    return new LogInUseCase(handler);
  }
}
