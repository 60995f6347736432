/*
 * Builds CleanUpAudiobookDownloadDataUseCase from the offline access status repository,
 * CancelAndDeleteAudiobookDownloadUseCase and the audiobook profile permissions use case. get()
 * resolves all three through their providers before calling the constructor.
 */
package de.elletec.plus.functionality.audiobooks.download.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository;
import de.elletec.plus.functionality.shared.mediapermissions.GetAudiobooksProfilePermissionsUseCase;

/**
 * Singleton-scoped, so the component reuses one instance; the cancel-and-delete dependency is also
 * recorded as singleton-scoped in its own factory, so that instance is shared too.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CleanUpAudiobookDownloadDataUseCase_Factory implements Factory<CleanUpAudiobookDownloadDataUseCase> {
  private final Provider<AudiobookOfflineAccessStatusRepository> repositoryProvider;

  /**
   * The provider defers creation of the cancel-and-delete use case, with its eleven dependencies,
   * until get() runs.
   */
  private final Provider<CancelAndDeleteAudiobookDownloadUseCase> cancelAndDeleteAudiobookDownloadUseCaseProvider;

  private final Provider<GetAudiobooksProfilePermissionsUseCase> getAudiobooksProfilePermissionsUseCaseProvider;

  public CleanUpAudiobookDownloadDataUseCase_Factory(
      Provider<AudiobookOfflineAccessStatusRepository> repositoryProvider,
      Provider<CancelAndDeleteAudiobookDownloadUseCase> cancelAndDeleteAudiobookDownloadUseCaseProvider,
      Provider<GetAudiobooksProfilePermissionsUseCase> getAudiobooksProfilePermissionsUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cancelAndDeleteAudiobookDownloadUseCaseProvider = cancelAndDeleteAudiobookDownloadUseCaseProvider;
    this.getAudiobooksProfilePermissionsUseCaseProvider = getAudiobooksProfilePermissionsUseCaseProvider;
  }

  @Override
  public CleanUpAudiobookDownloadDataUseCase get() {
    // Resolution order is the repository, then the cancel-and-delete use case, then the
    // permissions use case, matching the constructor.
    return newInstance(repositoryProvider.get(), cancelAndDeleteAudiobookDownloadUseCaseProvider.get(), getAudiobooksProfilePermissionsUseCaseProvider.get());
  }

  public static CleanUpAudiobookDownloadDataUseCase newInstance(
      AudiobookOfflineAccessStatusRepository repository,
      CancelAndDeleteAudiobookDownloadUseCase cancelAndDeleteAudiobookDownloadUseCase,
      GetAudiobooksProfilePermissionsUseCase getAudiobooksProfilePermissionsUseCase) {
    return new CleanUpAudiobookDownloadDataUseCase(repository, cancelAndDeleteAudiobookDownloadUseCase, getAudiobooksProfilePermissionsUseCase);
  }
}
