/*
 * Creates the audiobook downloader from the use case that starts a download and a use case that
 * reads the profile's audiobook permissions. get() resolves both providers in that order and hands
 * the values to newInstance, which calls the constructor.
 */
package de.elletec.plus.functionality.audiobooks.download.prh;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.download.prh.usecase.StartPrhAudiobookDownloadUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.GetAudiobooksProfilePermissionsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrhAudiobookDownloader_Factory implements Factory<PrhAudiobookDownloader> {
  private Provider<StartPrhAudiobookDownloadUseCase> useCaseProvider;

  private Provider<GetAudiobooksProfilePermissionsUseCase> permissionsUseCaseProvider;

  @Override
  public PrhAudiobookDownloader get() {
    // The start use case is resolved before the permissions use case, matching the constructor's
    // parameter order.
    return newInstance(useCaseProvider.get(), permissionsUseCaseProvider.get());
  }

  public static PrhAudiobookDownloader newInstance(StartPrhAudiobookDownloadUseCase useCase,
      GetAudiobooksProfilePermissionsUseCase permissionsUseCase) {
    return new PrhAudiobookDownloader(useCase, permissionsUseCase);
  }
}
