/*
 * Supplies GetFormatEpisodeUseCase objects to Dagger, with VideoDetailsRepository as their only
 * dependency. get() reads the stored Provider and forwards the repository to newInstance, which
 * calls the use case constructor.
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
public final class GetFormatEpisodeUseCase_Factory implements Factory<GetFormatEpisodeUseCase> {
  private final Provider<VideoDetailsRepository> videoDetailsRepositoryProvider;

  public GetFormatEpisodeUseCase_Factory(
      Provider<VideoDetailsRepository> videoDetailsRepositoryProvider) {
    this.videoDetailsRepositoryProvider = videoDetailsRepositoryProvider;
  }

  @Override
  public GetFormatEpisodeUseCase get() {
    return newInstance(videoDetailsRepositoryProvider.get());
  }

  // Static, so a caller holding a repository can build the use case without any Provider; each
  // call returns a new object.
  public static GetFormatEpisodeUseCase newInstance(VideoDetailsRepository videoDetailsRepository) {
    return new GetFormatEpisodeUseCase(videoDetailsRepository);
  }
}
