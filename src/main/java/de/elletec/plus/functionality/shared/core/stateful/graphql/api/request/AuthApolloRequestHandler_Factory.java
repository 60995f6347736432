/*
 * Assembles AuthApolloRequestHandler instances for dependency injection from four providers,
 * covering logging, verified access tokens, auth state and GraphQL backoff. The constructor is
 * private, so callers obtain the factory through create() and then call get(). get() pulls one
 * value from each provider and passes them to newInstance() in constructor order. newInstance()
 * can also be called directly when the dependencies are already at hand.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.request;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetVerifiedAccessTokenUseCase;
import de.elletec.plus.functionality.core.auth.abstractions.AuthStateProvider;
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.BackoffGraphQlV3UseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthApolloRequestHandler_Factory implements Factory<AuthApolloRequestHandler> {
  private Provider<Logger> loggerProvider;

  private Provider<GetVerifiedAccessTokenUseCase> getVerifiedAccessTokenUseCaseProvider;

  private Provider<AuthStateProvider> authStateProviderProvider;

  private Provider<BackoffGraphQlV3UseCase> backoffGraphQlV3UseCaseProvider;

  private AuthApolloRequestHandler_Factory(Provider<Logger> loggerProvider,
      Provider<GetVerifiedAccessTokenUseCase> getVerifiedAccessTokenUseCaseProvider,
      Provider<AuthStateProvider> authStateProviderProvider,
      Provider<BackoffGraphQlV3UseCase> backoffGraphQlV3UseCaseProvider) {
    this.loggerProvider = loggerProvider;
    this.getVerifiedAccessTokenUseCaseProvider = getVerifiedAccessTokenUseCaseProvider;
    this.authStateProviderProvider = authStateProviderProvider;
    this.backoffGraphQlV3UseCaseProvider = backoffGraphQlV3UseCaseProvider;
  }

  public static AuthApolloRequestHandler_Factory create(Provider<Logger> loggerProvider,
      Provider<GetVerifiedAccessTokenUseCase> getVerifiedAccessTokenUseCaseProvider,
      Provider<AuthStateProvider> authStateProviderProvider,
      Provider<BackoffGraphQlV3UseCase> backoffGraphQlV3UseCaseProvider) {
    return new AuthApolloRequestHandler_Factory(loggerProvider, getVerifiedAccessTokenUseCaseProvider, authStateProviderProvider, backoffGraphQlV3UseCaseProvider);
  }

  @Override
  public AuthApolloRequestHandler get() {
    // Each call asks all four providers anew, left to right. If one provider throws, construction
    // stops before any handler exists, and the providers after it are not consulted.
    return newInstance(loggerProvider.get(), getVerifiedAccessTokenUseCaseProvider.get(), authStateProviderProvider.get(), backoffGraphQlV3UseCaseProvider.get());
  }

  public static AuthApolloRequestHandler newInstance(Logger logger,
      GetVerifiedAccessTokenUseCase getVerifiedAccessTokenUseCase,
      AuthStateProvider authStateProvider,
      BackoffGraphQlV3UseCase backoffGraphQlV3UseCase) {
    // Passes the dependencies straight to the handler's constructor with no checks here, so
    // whatever the caller supplies is exactly what the handler receives.
    return new AuthApolloRequestHandler(logger, getVerifiedAccessTokenUseCase, authStateProvider, backoffGraphQlV3UseCase);
  }
}
