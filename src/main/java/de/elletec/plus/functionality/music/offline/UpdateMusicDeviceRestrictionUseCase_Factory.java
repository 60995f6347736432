/*
 * Builds UpdateMusicDeviceRestrictionUseCase objects for Dagger from three repositories: music
 * offline storage, device restriction and settings. A public constructor and a static create()
 * store the three providers, so a graph can wire this factory by passing providers in. get() then
 * resolves each provider, in the order offline, device restriction, settings, and hands the
 * results to newInstance, which calls the use case constructor in that same order.
 */
package de.elletec.plus.functionality.music.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository;
import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository;
import de.elletec.plus.functionality.shared.devicerestricton.DeviceRestrictionRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateMusicDeviceRestrictionUseCase_Factory implements Factory<UpdateMusicDeviceRestrictionUseCase> {
  private Provider<MusicOfflineRepository> offlineRepositoryProvider;

  private Provider<DeviceRestrictionRepository> deviceRestrictionRepositoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Keeps providers, not resolved instances, so nothing is looked up until get() is called.
   */
  public UpdateMusicDeviceRestrictionUseCase_Factory(
      Provider<MusicOfflineRepository> offlineRepositoryProvider,
      Provider<DeviceRestrictionRepository> deviceRestrictionRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.deviceRestrictionRepositoryProvider = deviceRestrictionRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it adds no checks and returns a new factory
   * on each call.
   */
  public static UpdateMusicDeviceRestrictionUseCase_Factory create(
      Provider<MusicOfflineRepository> offlineRepositoryProvider,
      Provider<DeviceRestrictionRepository> deviceRestrictionRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new UpdateMusicDeviceRestrictionUseCase_Factory(offlineRepositoryProvider, deviceRestrictionRepositoryProvider, settingsRepositoryProvider);
  }

  @Override
  public UpdateMusicDeviceRestrictionUseCase get() {
    return newInstance(offlineRepositoryProvider.get(), deviceRestrictionRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * Bypasses providers when the caller already holds all three repositories.
   */
  public static UpdateMusicDeviceRestrictionUseCase newInstance(
      MusicOfflineRepository offlineRepository,
      DeviceRestrictionRepository deviceRestrictionRepository,
      SettingsRepository settingsRepository) {
    return new UpdateMusicDeviceRestrictionUseCase(offlineRepository, deviceRestrictionRepository, settingsRepository);
  }
}
