/*
 * Dagger factory for GetPodcastEpisodeWithAccessUseCase, which pairs the podcasts repository with
 * the media permissions use case. GetPodcastEpisodeDataUseCaseImpl_Factory depends on the class
 * built here, so this factory can fill that factory's first provider, since a Dagger Factory is a
 * Provider.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository;
import de.elletec.plus.functionality.shared.mediapermissions.GetMediaPermissionsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPodcastEpisodeWithAccessUseCase_Factory implements Factory<GetPodcastEpisodeWithAccessUseCase> {
  private final Provider<PodcastsRepository> repositoryProvider;

  private final Provider<GetMediaPermissionsUseCase> getMediaPermissionsUseCaseProvider;

  public GetPodcastEpisodeWithAccessUseCase_Factory(
      Provider<PodcastsRepository> repositoryProvider,
      Provider<GetMediaPermissionsUseCase> getMediaPermissionsUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getMediaPermissionsUseCaseProvider = getMediaPermissionsUseCaseProvider;
  }

  @Override
  public GetPodcastEpisodeWithAccessUseCase get() {
    // Both providers are resolved on each call and a new use case is constructed; the factory
    // holds no instance.
    return newInstance(repositoryProvider.get(), getMediaPermissionsUseCaseProvider.get());
  }

  /**
   * The parameter order, repository then permissions, matches the constructor.
   */
  public static GetPodcastEpisodeWithAccessUseCase newInstance(PodcastsRepository repository,
      GetMediaPermissionsUseCase getMediaPermissionsUseCase) {
    return new GetPodcastEpisodeWithAccessUseCase(repository, getMediaPermissionsUseCase);
  }
}
