/*
 * Dagger factory that creates GetCategoryPodcastsUseCaseImpl with a PodcastsRepository as its only
 * dependency. get() resolves the repository provider and passes the result to newInstance.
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
public final class GetCategoryPodcastsUseCaseImpl_Factory implements Factory<GetCategoryPodcastsUseCaseImpl> {
  private final Provider<PodcastsRepository> repositoryProvider;

  public GetCategoryPodcastsUseCaseImpl_Factory(Provider<PodcastsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCategoryPodcastsUseCaseImpl get() {
    // The repository is fetched from its provider on each call rather than once in the
    // constructor, so a new use case is built every time.
    return newInstance(repositoryProvider.get());
  }

  public static GetCategoryPodcastsUseCaseImpl newInstance(PodcastsRepository repository) {
    return new GetCategoryPodcastsUseCaseImpl(repository);
  }
}
