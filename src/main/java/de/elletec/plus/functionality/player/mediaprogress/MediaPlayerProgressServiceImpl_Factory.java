/*
 * Assembles MediaPlayerProgressServiceImpl from eight collaborators: the audiobook listen-progress
 * updater, the V3 remote and the offline media progress updaters, connectivity state, a verified
 * access token use case, a logged-in check, a coroutine dispatcher and a logger. The constructor
 * is private, so create is the only way to get a factory, and it stores the eight providers. get()
 * resolves every provider and forwards the results by position to newInstance, which calls the
 * service constructor. The ScopeMetadata records javax.inject.Singleton, so the component is
 * expected to keep the one instance; the factory itself builds a fresh service on each get().
 */
package de.elletec.plus.functionality.player.mediaprogress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.listenprogress.UpdateAudiobooksListenProgressUseCase;
import de.elletec.plus.functionality.core.auth.GetVerifiedAccessTokenUseCase;
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MediaPlayerProgressServiceImpl_Factory implements Factory<MediaPlayerProgressServiceImpl> {
  /**
   * All eight fields hold providers, not values, so no collaborator is created before get() is
   * called.
   */
  private Provider<UpdateAudiobooksListenProgressUseCase> updateAudiobooksListenProgressUseCaseProvider;

  private Provider<UpdateRemoteMediaProgressUseCaseV3> updateRemoteMediaProgressUseCaseV3Provider;

  private Provider<UpdateOfflineMediaProgressUseCase> updateOfflineMediaProgressUseCaseProvider;

  private Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider;

  private Provider<GetVerifiedAccessTokenUseCase> getVerifiedAccessTokenUseCaseProvider;

  private Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider;

  /**
   * QualifierMetadata lists no qualifier, so this is the unqualified CoroutineDispatcher binding.
   */
  private Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private Provider<Logger> loggerProvider;

  /**
   * Private, leaving create as the only entry point; it only stores the providers and resolves
   * nothing.
   */
  private MediaPlayerProgressServiceImpl_Factory(
      Provider<UpdateAudiobooksListenProgressUseCase> updateAudiobooksListenProgressUseCaseProvider,
      Provider<UpdateRemoteMediaProgressUseCaseV3> updateRemoteMediaProgressUseCaseV3Provider,
      Provider<UpdateOfflineMediaProgressUseCase> updateOfflineMediaProgressUseCaseProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider,
      Provider<GetVerifiedAccessTokenUseCase> getVerifiedAccessTokenUseCaseProvider,
      Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<Logger> loggerProvider) {
    this.updateAudiobooksListenProgressUseCaseProvider = updateAudiobooksListenProgressUseCaseProvider;
    this.updateRemoteMediaProgressUseCaseV3Provider = updateRemoteMediaProgressUseCaseV3Provider;
    this.updateOfflineMediaProgressUseCaseProvider = updateOfflineMediaProgressUseCaseProvider;
    this.getConnectivityStateUseCaseProvider = getConnectivityStateUseCaseProvider;
    this.getVerifiedAccessTokenUseCaseProvider = getVerifiedAccessTokenUseCaseProvider;
    this.isUserLoggedInUseCaseProvider = isUserLoggedInUseCaseProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Returns a new factory that wraps the eight providers, passed in the same order the constructor
   * expects.
   */
  public static MediaPlayerProgressServiceImpl_Factory create(
      Provider<UpdateAudiobooksListenProgressUseCase> updateAudiobooksListenProgressUseCaseProvider,
      Provider<UpdateRemoteMediaProgressUseCaseV3> updateRemoteMediaProgressUseCaseV3Provider,
      Provider<UpdateOfflineMediaProgressUseCase> updateOfflineMediaProgressUseCaseProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider,
      Provider<GetVerifiedAccessTokenUseCase> getVerifiedAccessTokenUseCaseProvider,
      Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<Logger> loggerProvider) {
    return new MediaPlayerProgressServiceImpl_Factory(updateAudiobooksListenProgressUseCaseProvider, updateRemoteMediaProgressUseCaseV3Provider, updateOfflineMediaProgressUseCaseProvider, getConnectivityStateUseCaseProvider, getVerifiedAccessTokenUseCaseProvider, isUserLoggedInUseCaseProvider, coroutineDispatcherProvider, loggerProvider);
  }

  /**
   * Argument order must match the MediaPlayerProgressServiceImpl constructor exactly. Each value
   * is passed through unchanged, with no null checks.
   */
  public static MediaPlayerProgressServiceImpl newInstance(
      UpdateAudiobooksListenProgressUseCase updateAudiobooksListenProgressUseCase,
      UpdateRemoteMediaProgressUseCaseV3 updateRemoteMediaProgressUseCaseV3,
      UpdateOfflineMediaProgressUseCase updateOfflineMediaProgressUseCase,
      GetConnectivityStateUseCase getConnectivityStateUseCase,
      GetVerifiedAccessTokenUseCase getVerifiedAccessTokenUseCase,
      IsUserLoggedInUseCase isUserLoggedInUseCase, CoroutineDispatcher coroutineDispatcher,
      Logger logger) {
    return new MediaPlayerProgressServiceImpl(updateAudiobooksListenProgressUseCase, updateRemoteMediaProgressUseCaseV3, updateOfflineMediaProgressUseCase, getConnectivityStateUseCase, getVerifiedAccessTokenUseCase, isUserLoggedInUseCase, coroutineDispatcher, logger);
  }

  @Override
  public MediaPlayerProgressServiceImpl get() {
    // Resolves all eight providers from left to right on every call and builds a new service each
    // time. Reusing a single instance depends on the singleton scope applied by the component, not
    // on this method.
    return newInstance(updateAudiobooksListenProgressUseCaseProvider.get(), updateRemoteMediaProgressUseCaseV3Provider.get(), updateOfflineMediaProgressUseCaseProvider.get(), getConnectivityStateUseCaseProvider.get(), getVerifiedAccessTokenUseCaseProvider.get(), isUserLoggedInUseCaseProvider.get(), coroutineDispatcherProvider.get(), loggerProvider.get());
  }
}
