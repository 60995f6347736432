/*
 * Supplies GetFormatEpisodesForSeasonIdUseCase objects to Dagger from a single Provider of
 * VideoDetailsRepository kept in a final field. get() takes the current repository from it and
 * passes it to newInstance, which creates the use case.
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
public final class GetFormatEpisodesForSeasonIdUseCase_Factory implements Factory<GetFormatEpisodesForSeasonIdUseCase> {
  private final Provider<VideoDetailsRepository> videoDetailsRepositoryProvider;

  public GetFormatEpisodesForSeasonIdUseCase_Factory(
      Provider<VideoDetailsRepository> videoDetailsRepositoryProvider) {
    this.videoDetailsRepositoryProvider = videoDetailsRepositoryProvider;
  }

  @Override
  public GetFormatEpisodesForSeasonIdUseCase get() {
    return newInstance(videoDetailsRepositoryProvider.get());
  }

  // Works without the Provider: given a repository it returns a new use case, the same way get()
  // does.
  public static GetFormatEpisodesForSeasonIdUseCase newInstance(
      VideoDetailsRepository videoDetailsRepository) {
    return new GetFormatEpisodesForSeasonIdUseCase(videoDetailsRepository);
  }
}
