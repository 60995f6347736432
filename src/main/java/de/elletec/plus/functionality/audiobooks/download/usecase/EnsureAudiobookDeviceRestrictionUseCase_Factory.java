/*
 * Builds EnsureAudiobookDeviceRestrictionUseCase from the offline access status, device
 * restriction and settings repositories plus CancelAndDeleteAudiobookDownloadUseCase. Each get()
 * resolves the four providers in that order and passes them to the constructor.
 * TriggerEnsureAudiobookDeviceRestrictionUseCase_Factory takes this use case as its only
 * dependency.
 */
package de.elletec.plus.functionality.audiobooks.download.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository;
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository;
import de.elletec.plus.functionality.shared.devicerestricton.DeviceRestrictionRepository;

/**
 * The singleton scope is applied by the component, so the trigger use case and any other injection
 * point receive the same cached instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EnsureAudiobookDeviceRestrictionUseCase_Factory implements Factory<EnsureAudiobookDeviceRestrictionUseCase> {
  private final Provider<AudiobookOfflineAccessStatusRepository> repositoryProvider;

  /**
   * The device restriction and settings repositories are also taken by the add-to-queue and
   * cancel-and-delete factories, so a change to either binding affects all three use cases.
   */
  private final Provider<DeviceRestrictionRepository> deviceRestrictionRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<CancelAndDeleteAudiobookDownloadUseCase> cancelAndDeleteAudiobookDownloadUseCaseProvider;

  public EnsureAudiobookDeviceRestrictionUseCase_Factory(
      Provider<AudiobookOfflineAccessStatusRepository> repositoryProvider,
      Provider<DeviceRestrictionRepository> deviceRestrictionRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CancelAndDeleteAudiobookDownloadUseCase> cancelAndDeleteAudiobookDownloadUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.deviceRestrictionRepositoryProvider = deviceRestrictionRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.cancelAndDeleteAudiobookDownloadUseCaseProvider = cancelAndDeleteAudiobookDownloadUseCaseProvider;
  }

  @Override
  public EnsureAudiobookDeviceRestrictionUseCase get() {
    // If a provider throws, the later ones are not queried and no use case is produced.
    return newInstance(repositoryProvider.get(), deviceRestrictionRepositoryProvider.get(), settingsRepositoryProvider.get(), cancelAndDeleteAudiobookDownloadUseCaseProvider.get());
  }

  public static EnsureAudiobookDeviceRestrictionUseCase newInstance(
      AudiobookOfflineAccessStatusRepository repository,
      DeviceRestrictionRepository deviceRestrictionRepository,
      SettingsRepository settingsRepository,
      CancelAndDeleteAudiobookDownloadUseCase cancelAndDeleteAudiobookDownloadUseCase) {
    return new EnsureAudiobookDeviceRestrictionUseCase(repository, deviceRestrictionRepository, settingsRepository, cancelAndDeleteAudiobookDownloadUseCase);
  }
}
