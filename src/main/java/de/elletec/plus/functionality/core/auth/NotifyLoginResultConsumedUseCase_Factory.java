/*
 * Creates NotifyLoginResultConsumedUseCase around the LoginHandler obtained from its provider.
 * Because LoginHandler is Singleton-scoped, the use cases built here can act on the same handler
 * that LogInUseCase and GetLoginHandlerStateUseCase wrap.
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
public final class NotifyLoginResultConsumedUseCase_Factory implements Factory<NotifyLoginResultConsumedUseCase> {
  private Provider<LoginHandler> handlerProvider;

  @Override
  public NotifyLoginResultConsumedUseCase get() {
    return newInstance(handlerProvider.get());
  }

  public static NotifyLoginResultConsumedUseCase newInstance(LoginHandler handler) {
    return new NotifyLoginResultConsumedUseCase(handler);
  }
}
