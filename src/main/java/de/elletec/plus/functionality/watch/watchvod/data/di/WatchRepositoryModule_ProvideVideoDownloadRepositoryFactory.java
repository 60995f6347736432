/*
 * Provides the VideoDownloadRepository interface through
 * WatchRepositoryModule.INSTANCE.provideVideoDownloadRepository. It feeds that method nine
 * dependencies read from stored providers: authentication, local profile, offline player, offline
 * video, offline image and GraphQL sources, a logger, a coroutine dispatcher and the
 * verified-access-token use case. Unlike the VideoDownloadRepositoryImpl factory, it takes no Long
 * or Boolean dependency.
 */
package de.elletec.plus.functionality.watch.watchvod.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.room.offlinevideo.LocalOfflineVideoDatasource;
import de.elletec.plus.functionality.core.auth.GetVerifiedAccessTokenUseCase;
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository;
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource;
import de.elletec.plus.functionality.player.cbccommon.data.offline.OfflinePlayerManagerDataSource;
import de.elletec.plus.functionality.shared.offline.image.OfflineImageDataSource;
import de.elletec.plus.functionality.utils.core.logger.Logger;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository;
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSource;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * No scope is recorded, so this binding does not cache; each get() calls the module method again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WatchRepositoryModule_ProvideVideoDownloadRepositoryFactory implements Factory<VideoDownloadRepository> {
  /**
   * All provider fields are raw, so each result is cast in get(), and a wrongly typed provider
   * fails there with ClassCastException.
   */
  private Provider authenticationRepositoryProvider;

  private Provider profileSourceProvider;

  private Provider offlinePlayerSourceProvider;

  private Provider offlineVideoDatasourceProvider;

  private Provider offlineImageSourceProvider;

  private Provider graphQlSourceProvider;

  private Provider loggerProvider;

  private Provider dispatcherProvider;

  private Provider accessTokenUseCaseProvider;

  @Override
  public VideoDownloadRepository get() {
    // Providers are read once per call in the module method's parameter order; keep this order in
    // step with provideVideoDownloadRepository whenever its signature changes.
    return provideVideoDownloadRepository((AuthenticationRepository) authenticationRepositoryProvider.get(), (LocalProfileDataSource) profileSourceProvider.get(), (OfflinePlayerManagerDataSource) offlinePlayerSourceProvider.get(), (LocalOfflineVideoDatasource) offlineVideoDatasourceProvider.get(), (OfflineImageDataSource) offlineImageSourceProvider.get(), (WatchGraphQlDataSource) graphQlSourceProvider.get(), (Logger) loggerProvider.get(), (CoroutineDispatcher) dispatcherProvider.get(), (GetVerifiedAccessTokenUseCase) accessTokenUseCaseProvider.get());
  }

  public static VideoDownloadRepository provideVideoDownloadRepository(
      AuthenticationRepository authenticationRepository, LocalProfileDataSource profileSource,
      OfflinePlayerManagerDataSource offlinePlayerSource,
      LocalOfflineVideoDatasource offlineVideoDatasource, OfflineImageDataSource offlineImageSource,
      WatchGraphQlDataSource graphQlSource, Logger logger, CoroutineDispatcher dispatcher,
      GetVerifiedAccessTokenUseCase accessTokenUseCase) {
    // checkNotNullFromProvides rejects a null from the module with NullPointerException, so
    // callers always get a non-null repository.
    return Preconditions.checkNotNullFromProvides(WatchRepositoryModule.INSTANCE.provideVideoDownloadRepository(authenticationRepository, profileSource, offlinePlayerSource, offlineVideoDatasource, offlineImageSource, graphQlSource, logger, dispatcher, accessTokenUseCase));
  }
}
