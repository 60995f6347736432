/*
 * Dagger factory for GetPodcastEpisodeUseCaseImpl, which depends only on the podcasts repository.
 * get() resolves it and newInstance builds the use case.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPodcastEpisodeUseCaseImpl_Factory implements Factory<GetPodcastEpisodeUseCaseImpl> {
  private final Provider<PodcastsRepository> repositoryProvider;

  public GetPodcastEpisodeUseCaseImpl_Factory(Provider<PodcastsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPodcastEpisodeUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Constructs a new instance per call. It can also be used directly with any PodcastsRepository,
   * for example a test double.
   */
  public static GetPodcastEpisodeUseCaseImpl newInstance(PodcastsRepository repository) {
    return new GetPodcastEpisodeUseCaseImpl(repository);
  }
}
