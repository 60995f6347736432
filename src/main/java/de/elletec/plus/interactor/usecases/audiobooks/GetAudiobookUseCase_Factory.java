/*
 * Builds GetAudiobookUseCase objects from two audiobook repositories, the image sizes to request
 * and a use case for offline audiobooks. get resolves the four providers in turn and passes the
 * results to newInstance, which forwards them unchanged to the use case constructor.
 */
package de.elletec.plus.interactor.usecases.audiobooks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes;
import de.elletec.plus.interactor.repositories.audiobook.DeezerAudiobooksRepository;
import de.elletec.plus.interactor.repositories.audiobook.PrhAudiobooksRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetAudiobookUseCase_Factory implements Factory<GetAudiobookUseCase> {
  private Provider<PrhAudiobooksRepository> prhAudiobooksRepositoryProvider;

  private Provider<DeezerAudiobooksRepository> deezerAudiobooksRepositoryProvider;

  private Provider<AudiobookImageSizes> audiobookImageSizesProvider;

  /**
   * Typed with GetOfflineAudiobookOrElseUseCase from this same package, which is why no import is
   * needed for it.
   */
  private Provider<GetOfflineAudiobookOrElseUseCase> getOfflineAudiobookOrElseUseCaseProvider;

  @Override
  public GetAudiobookUseCase get() {
    // Arguments follow this constructor's order. That order differs from the cached-audiobook
    // factory, where the offline use case comes before the image sizes.
    return newInstance(prhAudiobooksRepositoryProvider.get(), deezerAudiobooksRepositoryProvider.get(), audiobookImageSizesProvider.get(), getOfflineAudiobookOrElseUseCaseProvider.get());
  }

  public static GetAudiobookUseCase newInstance(
      PrhAudiobooksRepository prhAudiobooksRepository,
      DeezerAudiobooksRepository deezerAudiobooksRepository, AudiobookImageSizes audiobookImageSizes,
      GetOfflineAudiobookOrElseUseCase getOfflineAudiobookOrElseUseCase) {
    return new GetAudiobookUseCase(prhAudiobooksRepository, deezerAudiobooksRepository, audiobookImageSizes, getOfflineAudiobookOrElseUseCase);
  }
}
