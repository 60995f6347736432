/*
 * Supplies GetFormatFreeEpisodesUseCase objects to Dagger, built around one VideoDetailsRepository
 * taken from a stored Provider. Each get() fetches the repository and hands it to newInstance,
 * which calls the use case constructor.
 */
package de.elletec.plus.functionality.watch.watchvod.formatdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDetailsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetFormatFreeEpisodesUseCase_Factory implements Factory<GetFormatFreeEpisodesUseCase> {
  private final Provider<VideoDetailsRepository> videoDetailsRepositoryProvider;

  public GetFormatFreeEpisodesUseCase_Factory(
      Provider<VideoDetailsRepository> videoDetailsRepositoryProvider) {
    this.videoDetailsRepositoryProvider = videoDetailsRepositoryProvider;
  }

  @Override
  public GetFormatFreeEpisodesUseCase get() {
    // The repository is resolved on each call rather than once, so the factory holds no repository
    // of its own.
    return newInstance(videoDetailsRepositoryProvider.get());
  }

  public static GetFormatFreeEpisodesUseCase newInstance(
      VideoDetailsRepository videoDetailsRepository) {
    return new GetFormatFreeEpisodesUseCase(videoDetailsRepository);
  }
}
