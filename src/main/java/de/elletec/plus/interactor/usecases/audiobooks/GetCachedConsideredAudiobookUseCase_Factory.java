/*
 * Builds GetCachedConsideredAudiobookUseCase objects from the same four kinds of dependency as the
 * GetAudiobookUseCase factory: two audiobook repositories, an offline-audiobook use case and image
 * sizes. get resolves each provider once per call and passes the results to newInstance, which
 * forwards them to the constructor.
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
public final class GetCachedConsideredAudiobookUseCase_Factory implements Factory<GetCachedConsideredAudiobookUseCase> {
  private Provider<PrhAudiobooksRepository> prhAudiobooksRepositoryProvider;

  private Provider<DeezerAudiobooksRepository> deezerAudiobooksRepositoryProvider;

  private Provider<GetOfflineAudiobookOrElseUseCase> getOfflineAudiobookOrElseUseCaseProvider;

  private Provider<AudiobookImageSizes> audiobookImageSizesProvider;

  @Override
  public GetCachedConsideredAudiobookUseCase get() {
    // This order puts the offline use case before the image sizes, matching this constructor. The
    // four types are all distinct, so a swap would fail to compile rather than mix up arguments.
    return newInstance(prhAudiobooksRepositoryProvider.get(), deezerAudiobooksRepositoryProvider.get(), getOfflineAudiobookOrElseUseCaseProvider.get(), audiobookImageSizesProvider.get());
  }

  public static GetCachedConsideredAudiobookUseCase newInstance(
      PrhAudiobooksRepository prhAudiobooksRepository,
      DeezerAudiobooksRepository deezerAudiobooksRepository,
      GetOfflineAudiobookOrElseUseCase getOfflineAudiobookOrElseUseCase,
      AudiobookImageSizes audiobookImageSizes) {
    return new GetCachedConsideredAudiobookUseCase(prhAudiobooksRepository, deezerAudiobooksRepository, getOfflineAudiobookOrElseUseCase, audiobookImageSizes);
  }
}
