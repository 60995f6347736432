/*
 * Builds the metadata fetch use case from an audiobooks repository and the audiobook image sizes.
 * get() asks each provider once per call and forwards both values to newInstance, which calls the
 * constructor.
 */
package de.elletec.plus.functionality.audiobooks.download.deezer.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes;
import de.elletec.plus.interactor.repositories.audiobook.DeezerAudiobooksRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchDeezerAudiobookMetadataUseCase_Factory implements Factory<FetchDeezerAudiobookMetadataUseCase> {
  private Provider<DeezerAudiobooksRepository> repositoryProvider;

  private Provider<AudiobookImageSizes> sizesProvider;

  @Override
  public FetchDeezerAudiobookMetadataUseCase get() {
    return newInstance(repositoryProvider.get(), sizesProvider.get());
  }

  /**
   * Parameter order mirrors the constructor, with the repository first and the image sizes second.
   */
  public static FetchDeezerAudiobookMetadataUseCase newInstance(
      DeezerAudiobooksRepository repository, AudiobookImageSizes sizes) {
    return new FetchDeezerAudiobookMetadataUseCase(repository, sizes);
  }
}
