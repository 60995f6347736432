/*
 * Builds PurSubscriptionHandler from five dependencies: the consent repository, the auth-state use
 * case, stored user consent, the token-refresh-events use case and a coroutine dispatcher. The
 * public constructor and create both just store the five Providers. Every get resolves all five
 * and builds a new handler through newInstance. The scope metadata records Singleton for the
 * handler, but this factory itself keeps no instance between calls.
 */
package de.elletec.plus.functionality.tracking.consent.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.preferences.consent.UserConsentStorageDataSource;
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.core.auth.GetTokenRefreshEventsUseCase;
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PurSubscriptionHandler_Factory implements Factory<PurSubscriptionHandler> {
  // The repository is requested through the ConsentRepository abstraction rather than a concrete
  // class, so whichever binding serves that interface is used.
  private Provider<ConsentRepository> repositoryProvider;

  private Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider;

  private Provider<UserConsentStorageDataSource> userConsentStorageDataSourceProvider;

  private Provider<GetTokenRefreshEventsUseCase> getTokenRefreshEventsUseCaseProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public PurSubscriptionHandler_Factory(Provider<ConsentRepository> repositoryProvider,
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider,
      Provider<UserConsentStorageDataSource> userConsentStorageDataSourceProvider,
      Provider<GetTokenRefreshEventsUseCase> getTokenRefreshEventsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getAuthStateUseCaseProvider = getAuthStateUseCaseProvider;
    this.userConsentStorageDataSourceProvider = userConsentStorageDataSourceProvider;
    this.getTokenRefreshEventsUseCaseProvider = getTokenRefreshEventsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // Gives the same result as the public constructor: the Providers are stored and none of them is
  // resolved yet.
  public static PurSubscriptionHandler_Factory create(
      Provider<ConsentRepository> repositoryProvider,
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider,
      Provider<UserConsentStorageDataSource> userConsentStorageDataSourceProvider,
      Provider<GetTokenRefreshEventsUseCase> getTokenRefreshEventsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PurSubscriptionHandler_Factory(repositoryProvider, getAuthStateUseCaseProvider, userConsentStorageDataSourceProvider, getTokenRefreshEventsUseCaseProvider, dispatcherProvider);
  }

  @Override
  public PurSubscriptionHandler get() {
    // Resolves the five Providers in parameter order. If one throws, the later Providers are not
    // asked and no handler is built.
    return newInstance(repositoryProvider.get(), getAuthStateUseCaseProvider.get(), userConsentStorageDataSourceProvider.get(), getTokenRefreshEventsUseCaseProvider.get(), dispatcherProvider.get());
  }

  // Arguments are positional and must match the constructor: repository, auth state, consent
  // storage, token refresh events, then dispatcher.
  public static PurSubscriptionHandler newInstance(ConsentRepository repository,
      GetAuthStateUseCase getAuthStateUseCase,
      UserConsentStorageDataSource userConsentStorageDataSource,
      GetTokenRefreshEventsUseCase getTokenRefreshEventsUseCase, CoroutineDispatcher dispatcher) {
    return new PurSubscriptionHandler(repository, getAuthStateUseCase, userConsentStorageDataSource, getTokenRefreshEventsUseCase, dispatcher);
  }
}
