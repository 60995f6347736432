/*
 * Supplies GetFormatEpisodesForFilterUseCase objects to Dagger from one stored Provider of
 * VideoDetailsRepository. A get() call reads that Provider and lets the static newInstance
 * construct the use case, so each call yields a new instance.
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
public final class GetFormatEpisodesForFilterUseCase_Factory implements Factory<GetFormatEpisodesForFilterUseCase> {
  private final Provider<VideoDetailsRepository> videoDetailsRepositoryProvider;

  public GetFormatEpisodesForFilterUseCase_Factory(
      Provider<VideoDetailsRepository> videoDetailsRepositoryProvider) {
    this.videoDetailsRepositoryProvider = videoDetailsRepositoryProvider;
  }

  @Override
  public GetFormatEpisodesForFilterUseCase get() {
    // Nothing is resolved in the constructor; the repository is requested only here, each time a
    // use case is asked for.
    return newInstance(videoDetailsRepositoryProvider.get());
  }

  public static GetFormatEpisodesForFilterUseCase newInstance(
      VideoDetailsRepository videoDetailsRepository) {
    return new GetFormatEpisodesForFilterUseCase(videoDetailsRepository);
  }
}
