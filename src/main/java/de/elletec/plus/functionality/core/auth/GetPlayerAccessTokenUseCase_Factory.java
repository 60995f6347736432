/*
 * Builds GetPlayerAccessTokenUseCase from the auth-state use case, the verified-access-token use
 * case and a Logger. GetVerifiedAccessTokenUseCase is Singleton-scoped per its own factory, so
 * every player token use case made here can reach one shared instance of it. This binding itself
 * is unscoped, so each get() yields a fresh object.
 */
package de.elletec.plus.functionality.core.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPlayerAccessTokenUseCase_Factory implements Factory<GetPlayerAccessTokenUseCase> {
  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private Provider<GetVerifiedAccessTokenUseCase> verifiedAccessTokenUseCaseProvider;

  private Provider<Logger> loggerProvider;

  @Override
  public GetPlayerAccessTokenUseCase get() {
    return newInstance(authStateUseCaseProvider.get(), verifiedAccessTokenUseCaseProvider.get(), loggerProvider.get());
  }

  public static GetPlayerAccessTokenUseCase newInstance(GetAuthStateUseCase authStateUseCase,
      GetVerifiedAccessTokenUseCase verifiedAccessTokenUseCase, Logger logger) {
    return new GetPlayerAccessTokenUseCase(authStateUseCase, verifiedAccessTokenUseCase, logger);
  }
}
