/*
 * Dagger factory for GetPodcastDetailsUseCase, whose constructor takes the podcasts repository and
 * the media permissions use case. get() resolves both providers and passes them to newInstance.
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
public final class GetPodcastDetailsUseCase_Factory implements Factory<GetPodcastDetailsUseCase> {
  private final Provider<PodcastsRepository> repositoryProvider;

  /**
   * GetPodcastEpisodeWithAccessUseCase_Factory takes the same permissions dependency; each factory
   * resolves it through its own provider.
   */
  private final Provider<GetMediaPermissionsUseCase> getMediaPermissionsUseCaseProvider;

  public GetPodcastDetailsUseCase_Factory(Provider<PodcastsRepository> repositoryProvider,
      Provider<GetMediaPermissionsUseCase> getMediaPermissionsUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getMediaPermissionsUseCaseProvider = getMediaPermissionsUseCaseProvider;
  }

  @Override
  public GetPodcastDetailsUseCase get() {
    // Returns a fresh use case on each call; the factory keeps no instance.
    return newInstance(repositoryProvider.get(), getMediaPermissionsUseCaseProvider.get());
  }

  /**
   * The order, repository then permissions, must follow the constructor's parameter order.
   */
  public static GetPodcastDetailsUseCase newInstance(PodcastsRepository repository,
      GetMediaPermissionsUseCase getMediaPermissionsUseCase) {
    return new GetPodcastDetailsUseCase(repository, getMediaPermissionsUseCase);
  }
}
