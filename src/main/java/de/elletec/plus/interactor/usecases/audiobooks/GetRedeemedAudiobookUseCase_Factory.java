/*
 * Builds GetRedeemedAudiobookUseCase objects from a redeemed-audiobooks repository and the
 * audiobook image sizes. get resolves both providers and passes the results to newInstance, which
 * calls the use case constructor.
 */
package de.elletec.plus.interactor.usecases.audiobooks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes;
import de.elletec.plus.interactor.repositories.audiobook.RedeemedAudiobooksRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetRedeemedAudiobookUseCase_Factory implements Factory<GetRedeemedAudiobookUseCase> {
  private Provider<RedeemedAudiobooksRepository> redeemedAudiobooksRepositoryProvider;

  private Provider<AudiobookImageSizes> audiobookImageSizesProvider;

  @Override
  public GetRedeemedAudiobookUseCase get() {
    // No instance is kept, so each call yields a new use case built from whatever the providers
    // return at that moment.
    return newInstance(redeemedAudiobooksRepositoryProvider.get(), audiobookImageSizesProvider.get());
  }

  public static GetRedeemedAudiobookUseCase newInstance(
      RedeemedAudiobooksRepository redeemedAudiobooksRepository,
      AudiobookImageSizes audiobookImageSizes) {
    return new GetRedeemedAudiobookUseCase(redeemedAudiobooksRepository, audiobookImageSizes);
  }
}
