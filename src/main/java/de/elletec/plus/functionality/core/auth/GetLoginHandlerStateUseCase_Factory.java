/*
 * Builds GetLoginHandlerStateUseCase from a LoginHandler. LoginHandler is bound as a Singleton in
 * its own factory, so the use cases made here, LogInUseCase and NotifyLoginResultConsumedUseCase
 * can all observe one shared handler.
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
public final class GetLoginHandlerStateUseCase_Factory implements Factory<GetLoginHandlerStateUseCase> {
  private Provider<LoginHandler> handlerProvider;

  @Override
  public GetLoginHandlerStateUseCase get() {
    return newInstance(handlerProvider.get());
  }

  public static GetLoginHandlerStateUseCase newInstance(LoginHandler handler) {
    return new GetLoginHandlerStateUseCase(handler);
  }
}
