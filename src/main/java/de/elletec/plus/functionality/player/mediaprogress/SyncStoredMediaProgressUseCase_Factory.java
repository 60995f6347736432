/*
 * Builds SyncStoredMediaProgressUseCase from an offline media progress repository, the V3 remote
 * progress updater, a verified-access-token use case and a logger. The constructor is private, so
 * a factory can only be obtained through create, which keeps the four providers. get() resolves
 * the providers in declaration order and passes the results to newInstance. The binding carries no
 * scope, so each get() returns a new use case.
 */
package de.elletec.plus.functionality.player.mediaprogress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetVerifiedAccessTokenUseCase;
import de.elletec.plus.functionality.player.mediaprogress.abstractions.OfflineMediaProgressRepository;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncStoredMediaProgressUseCase_Factory implements Factory<SyncStoredMediaProgressUseCase> {
  /**
   * Held unresolved; the repository is requested only inside get().
   */
  private Provider<OfflineMediaProgressRepository> offlineMediaProgressRepositoryProvider;

  private Provider<UpdateRemoteMediaProgressUseCaseV3> updateRemoteMediaProgressUseCaseV3Provider;

  private Provider<GetVerifiedAccessTokenUseCase> getVerifiedAccessTokenUseCaseProvider;

  /**
   * QualifierMetadata is empty, so this is the plain Logger binding.
   */
  private Provider<Logger> loggerProvider;

  /**
   * Only stores its arguments; create is the only caller shown.
   */
  private SyncStoredMediaProgressUseCase_Factory(
      Provider<OfflineMediaProgressRepository> offlineMediaProgressRepositoryProvider,
      Provider<UpdateRemoteMediaProgressUseCaseV3> updateRemoteMediaProgressUseCaseV3Provider,
      Provider<GetVerifiedAccessTokenUseCase> getVerifiedAccessTokenUseCaseProvider,
      Provider<Logger> loggerProvider) {
    this.offlineMediaProgressRepositoryProvider = offlineMediaProgressRepositoryProvider;
    this.updateRemoteMediaProgressUseCaseV3Provider = updateRemoteMediaProgressUseCaseV3Provider;
    this.getVerifiedAccessTokenUseCaseProvider = getVerifiedAccessTokenUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  public static SyncStoredMediaProgressUseCase_Factory create(
      Provider<OfflineMediaProgressRepository> offlineMediaProgressRepositoryProvider,
      Provider<UpdateRemoteMediaProgressUseCaseV3> updateRemoteMediaProgressUseCaseV3Provider,
      Provider<GetVerifiedAccessTokenUseCase> getVerifiedAccessTokenUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new SyncStoredMediaProgressUseCase_Factory(offlineMediaProgressRepositoryProvider, updateRemoteMediaProgressUseCaseV3Provider, getVerifiedAccessTokenUseCaseProvider, loggerProvider);
  }

  /**
   * The argument order follows the use case constructor: repository, remote updater, token use
   * case, logger. None of them is null-checked.
   */
  public static SyncStoredMediaProgressUseCase newInstance(
      OfflineMediaProgressRepository offlineMediaProgressRepository,
      UpdateRemoteMediaProgressUseCaseV3 updateRemoteMediaProgressUseCaseV3,
      GetVerifiedAccessTokenUseCase getVerifiedAccessTokenUseCase, Logger logger) {
    return new SyncStoredMediaProgressUseCase(offlineMediaProgressRepository, updateRemoteMediaProgressUseCaseV3, getVerifiedAccessTokenUseCase, logger);
  }

  @Override
  public SyncStoredMediaProgressUseCase get() {
    // Resolves the four providers from left to right, then builds a fresh use case.
    return newInstance(offlineMediaProgressRepositoryProvider.get(), updateRemoteMediaProgressUseCaseV3Provider.get(), getVerifiedAccessTokenUseCaseProvider.get(), loggerProvider.get());
  }
}
