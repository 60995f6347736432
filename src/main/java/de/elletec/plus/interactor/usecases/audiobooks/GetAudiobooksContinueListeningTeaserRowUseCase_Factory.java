/*
 * Builds GetAudiobooksContinueListeningTeaserRowUseCase objects from a continue-listening
 * repository and the audiobook image sizes. get reads both providers and passes their results to
 * newInstance, which calls the use case constructor. Direct callers of newInstance skip the
 * providers entirely.
 */
package de.elletec.plus.interactor.usecases.audiobooks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes;
import de.elletec.plus.interactor.repositories.audiobook.AudiobooksContinueListeningRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetAudiobooksContinueListeningTeaserRowUseCase_Factory implements Factory<GetAudiobooksContinueListeningTeaserRowUseCase> {
  private Provider<AudiobooksContinueListeningRepository> audiobooksContinueListeningRepositoryProvider;

  private Provider<AudiobookImageSizes> audiobookImageSizesProvider;

  @Override
  public GetAudiobooksContinueListeningTeaserRowUseCase get() {
    // Each call resolves both providers again, so the factory itself never hands out the same use
    // case twice.
    return newInstance(audiobooksContinueListeningRepositoryProvider.get(), audiobookImageSizesProvider.get());
  }

  public static GetAudiobooksContinueListeningTeaserRowUseCase newInstance(
      AudiobooksContinueListeningRepository audiobooksContinueListeningRepository,
      AudiobookImageSizes audiobookImageSizes) {
    return new GetAudiobooksContinueListeningTeaserRowUseCase(audiobooksContinueListeningRepository, audiobookImageSizes);
  }
}
