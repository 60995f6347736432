/*
 * Assembles VideoDownloadRepositoryImpl for Dagger from eleven providers: authentication, local
 * profile, offline player, local offline video and offline image sources, GraphQL, logging, a
 * coroutine dispatcher, access-token verification, plus a Long and a Boolean value. The
 * constructor or create stores the providers. get() reads every one in a fixed order, casts each
 * result and passes them by position to newInstance, which calls the repository constructor. The
 * stored providers are the only state kept between calls.
 */
package de.elletec.plus.functionality.watch.watchvod.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSource;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Singleton scope metadata only describes the binding; get() always constructs a new
 * repository, so a single shared instance relies on the component caching this factory's result.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class VideoDownloadRepositoryImpl_Factory implements Factory<VideoDownloadRepositoryImpl> {
  /**
   * Every provider field is a raw Provider, so type mismatches show up only as ClassCastException
   * inside get(), not at compile time.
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

  /**
   * Supplies the long constructor argument; its result is cast to Long and then unboxed for
   * newInstance, so a null from this provider throws NullPointerException.
   */
  private Provider longValueProvider;

  /**
   * Same as the long provider: the Boolean result is unboxed into a primitive boolean, so a null
   * from it throws NullPointerException.
   */
  private Provider booleanValueProvider;

  /**
   * Parameter order here, in create and in newInstance must stay aligned; all of them are raw
   * Providers, so swapping two would still compile.
   */
  public VideoDownloadRepositoryImpl_Factory(Provider authenticationRepositoryProvider,
      Provider profileSourceProvider, Provider offlinePlayerSourceProvider,
      Provider offlineVideoDatasourceProvider, Provider offlineImageSourceProvider,
      Provider graphQlSourceProvider, Provider loggerProvider, Provider dispatcherProvider,
      Provider accessTokenUseCaseProvider, Provider longValueProvider,
      Provider booleanValueProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.profileSourceProvider = profileSourceProvider;
    this.offlinePlayerSourceProvider = offlinePlayerSourceProvider;
    this.offlineVideoDatasourceProvider = offlineVideoDatasourceProvider;
    this.offlineImageSourceProvider = offlineImageSourceProvider;
    this.graphQlSourceProvider = graphQlSourceProvider;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.accessTokenUseCaseProvider = accessTokenUseCaseProvider;
    this.longValueProvider = longValueProvider;
    this.booleanValueProvider = booleanValueProvider;
  }

  public static VideoDownloadRepositoryImpl_Factory create(Provider authenticationRepositoryProvider,
      Provider profileSourceProvider, Provider offlinePlayerSourceProvider,
      Provider offlineVideoDatasourceProvider, Provider offlineImageSourceProvider,
      Provider graphQlSourceProvider, Provider loggerProvider, Provider dispatcherProvider,
      Provider accessTokenUseCaseProvider, Provider longValueProvider,
      Provider booleanValueProvider) {
    return new VideoDownloadRepositoryImpl_Factory(authenticationRepositoryProvider, profileSourceProvider, offlinePlayerSourceProvider, offlineVideoDatasourceProvider, offlineImageSourceProvider, graphQlSourceProvider, loggerProvider, dispatcherProvider, accessTokenUseCaseProvider, longValueProvider, booleanValueProvider);
  }

  @Override
  public VideoDownloadRepositoryImpl get() {
    // Each provider is called once per get(), left to right in constructor order, so provider side
    // effects happen in that sequence and every call yields a fresh repository.
    return newInstance((AuthenticationRepository) authenticationRepositoryProvider.get(), (LocalProfileDataSource) profileSourceProvider.get(), (OfflinePlayerManagerDataSource) offlinePlayerSourceProvider.get(), (LocalOfflineVideoDatasource) offlineVideoDatasourceProvider.get(), (OfflineImageDataSource) offlineImageSourceProvider.get(), (WatchGraphQlDataSource) graphQlSourceProvider.get(), (Logger) loggerProvider.get(), (CoroutineDispatcher) dispatcherProvider.get(), (GetVerifiedAccessTokenUseCase) accessTokenUseCaseProvider.get(), (Long) longValueProvider.get(), (Boolean) booleanValueProvider.get());
  }

  public static VideoDownloadRepositoryImpl newInstance(
      AuthenticationRepository authenticationRepository, LocalProfileDataSource profileSource,
      OfflinePlayerManagerDataSource offlinePlayerSource,
      LocalOfflineVideoDatasource offlineVideoDatasource, OfflineImageDataSource offlineImageSource,
      WatchGraphQlDataSource graphQlSource, Logger logger, CoroutineDispatcher dispatcher,
      GetVerifiedAccessTokenUseCase accessTokenUseCase, long longValue, boolean booleanValue) {
    // Arguments are forwarded by position, so adding or reordering a constructor parameter needs
    // matching changes in get(), create and the fields above.
    return new VideoDownloadRepositoryImpl(authenticationRepository, profileSource, offlinePlayerSource, offlineVideoDatasource, offlineImageSource, graphQlSource, logger, dispatcher, accessTokenUseCase, longValue, booleanValue);
  }
}
