/*
 * Dagger factory for MusicOfflineRepositoryImpl, which depends on eight collaborators: a local
 * data source, a Deezer offline data source and an offline image source; repositories for
 * profiles, device restrictions, settings and feature toggles; and a coroutine dispatcher. Either
 * create or the public constructor stores one provider per dependency. get resolves each provider
 * in declaration order, and newInstance passes the resulting objects straight to the repository
 * constructor.
 */
package de.elletec.plus.functionality.music.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository;
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository;
import de.elletec.plus.functionality.player.deezer.data.offline.DeezerOfflineDatasource;
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;
import de.elletec.plus.functionality.shared.devicerestricton.DeviceRestrictionRepository;
import de.elletec.plus.functionality.shared.offline.image.OfflineImageDataSource;
import de.elletec.plus.interactor.datasources.LocalMusicDatasource;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Besides the javax.inject.Singleton scope, this metadata records that one dependency carries the
 * MusicOfflineImageQualifier. Dagger therefore binds that parameter to the qualified binding
 * rather than to an unqualified one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.elletec.plus.functionality.music.data.MusicOfflineImageQualifier")
@DaggerGenerated
public final class MusicOfflineRepositoryImpl_Factory implements Factory<MusicOfflineRepositoryImpl> {
  private Provider<LocalMusicDatasource> datasourceProvider;

  private Provider<DeezerOfflineDatasource> deezerDatasourceProvider;

  private Provider<OfflineImageDataSource> offlineImageSourceProvider;

  private Provider<ProfilesRepository> profilesRepositoryProvider;

  private Provider<DeviceRestrictionRepository> deviceRestrictionRepositoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider;

  /**
   * Supplies the CoroutineDispatcher the repository is constructed with, and which dispatcher that
   * is depends on the binding that provides it.
   */
  private Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Each argument is stored unchanged, and no provider is queried until get runs, so building the
   * factory creates none of the dependencies.
   */
  public MusicOfflineRepositoryImpl_Factory(Provider<LocalMusicDatasource> datasourceProvider,
      Provider<DeezerOfflineDatasource> deezerDatasourceProvider,
      Provider<OfflineImageDataSource> offlineImageSourceProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider,
      Provider<DeviceRestrictionRepository> deviceRestrictionRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.datasourceProvider = datasourceProvider;
    this.deezerDatasourceProvider = deezerDatasourceProvider;
    this.offlineImageSourceProvider = offlineImageSourceProvider;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
    this.deviceRestrictionRepositoryProvider = deviceRestrictionRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.featureTogglesRepositoryProvider = featureTogglesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Static entry point equivalent to the public constructor, and its arguments must be given in
   * the same order as the fields.
   */
  public static MusicOfflineRepositoryImpl_Factory create(
      Provider<LocalMusicDatasource> datasourceProvider,
      Provider<DeezerOfflineDatasource> deezerDatasourceProvider,
      Provider<OfflineImageDataSource> offlineImageSourceProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider,
      Provider<DeviceRestrictionRepository> deviceRestrictionRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MusicOfflineRepositoryImpl_Factory(datasourceProvider, deezerDatasourceProvider, offlineImageSourceProvider, profilesRepositoryProvider, deviceRestrictionRepositoryProvider, settingsRepositoryProvider, featureTogglesRepositoryProvider, dispatcherProvider);
  }

  @Override
  public MusicOfflineRepositoryImpl get() {
    // All eight providers are queried on every call, left to right, and a new repository is built,
    // with no instance kept between calls.
    return newInstance(datasourceProvider.get(), deezerDatasourceProvider.get(), offlineImageSourceProvider.get(), profilesRepositoryProvider.get(), deviceRestrictionRepositoryProvider.get(), settingsRepositoryProvider.get(), featureTogglesRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Plain construction path for callers that already hold the dependencies, with parameters in the
   * order the repository constructor expects.
   */
  public static MusicOfflineRepositoryImpl newInstance(LocalMusicDatasource datasource,
      DeezerOfflineDatasource deezerDatasource, OfflineImageDataSource offlineImageSource,
      ProfilesRepository profilesRepository,
      DeviceRestrictionRepository deviceRestrictionRepository,
      SettingsRepository settingsRepository, FeatureTogglesRepository featureTogglesRepository,
      CoroutineDispatcher dispatcher) {
    return new MusicOfflineRepositoryImpl(datasource, deezerDatasource, offlineImageSource, profilesRepository, deviceRestrictionRepository, settingsRepository, featureTogglesRepository, dispatcher);
  }
}
