/*
 * Builds FetchPrhAudiobookMetadataUseCase from a PrhAudiobooksRepository and an
 * AudiobookImageSizes value, both obtained from providers each time get() runs.
 */
package de.elletec.plus.functionality.audiobooks.download.prh.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes;
import de.elletec.plus.interactor.repositories.audiobook.PrhAudiobooksRepository;

/**
 * Unscoped, so every injection point receives its own use case, though the repository and sizes it
 * wraps may be shared if their bindings are scoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchPrhAudiobookMetadataUseCase_Factory implements Factory<FetchPrhAudiobookMetadataUseCase> {
  private final Provider<PrhAudiobooksRepository> repositoryProvider;

  private final Provider<AudiobookImageSizes> sizesProvider;

  public FetchPrhAudiobookMetadataUseCase_Factory(Provider<PrhAudiobooksRepository> repositoryProvider,
      Provider<AudiobookImageSizes> sizesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sizesProvider = sizesProvider;
  }

  @Override
  public FetchPrhAudiobookMetadataUseCase get() {
    // The providers are read in parameter order, repository first and then sizes, matching the use
    // case's constructor.
    return newInstance(repositoryProvider.get(), sizesProvider.get());
  }

  public static FetchPrhAudiobookMetadataUseCase newInstance(PrhAudiobooksRepository repository,
      AudiobookImageSizes sizes) {
    return new FetchPrhAudiobookMetadataUseCase(repository, sizes);
  }
}
