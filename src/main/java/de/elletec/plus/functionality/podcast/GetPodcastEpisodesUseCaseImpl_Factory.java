/*
 * Dagger factory for GetPodcastEpisodesUseCaseImpl, whose one dependency is the podcasts
 * repository. The object it builds is the implementation that
 * GetPodcastEpisodesPageUseCase_Factory takes as its impl dependency.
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
public final class GetPodcastEpisodesUseCaseImpl_Factory implements Factory<GetPodcastEpisodesUseCaseImpl> {
  private final Provider<PodcastsRepository> repositoryProvider;

  public GetPodcastEpisodesUseCaseImpl_Factory(
      Provider<PodcastsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPodcastEpisodesUseCaseImpl get() {
    // Builds a new instance on each call from whatever the repository provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static GetPodcastEpisodesUseCaseImpl newInstance(PodcastsRepository repository) {
    return new GetPodcastEpisodesUseCaseImpl(repository);
  }
}
