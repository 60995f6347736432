/*
 * Builds GetAudiobooksDiscoverFeedUseCase objects from a discover repository and the audiobook
 * image sizes. It resolves both providers on each get and passes them to newInstance, which calls
 * the use case constructor.
 */
package de.elletec.plus.interactor.usecases.audiobooks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes;
import de.elletec.plus.interactor.repositories.audiobook.AudiobooksDiscoverRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetAudiobooksDiscoverFeedUseCase_Factory implements Factory<GetAudiobooksDiscoverFeedUseCase> {
  private Provider<AudiobooksDiscoverRepository> audiobooksDiscoverRepositoryProvider;

  private Provider<AudiobookImageSizes> audiobookImageSizesProvider;

  @Override
  public GetAudiobooksDiscoverFeedUseCase get() {
    return newInstance(audiobooksDiscoverRepositoryProvider.get(), audiobookImageSizesProvider.get());
  }

  /**
   * Static entry for callers that already hold both dependencies. get goes through it, so both
   * routes construct the use case identically.
   */
  public static GetAudiobooksDiscoverFeedUseCase newInstance(
      AudiobooksDiscoverRepository audiobooksDiscoverRepository,
      AudiobookImageSizes audiobookImageSizes) {
    return new GetAudiobooksDiscoverFeedUseCase(audiobooksDiscoverRepository, audiobookImageSizes);
  }
}
