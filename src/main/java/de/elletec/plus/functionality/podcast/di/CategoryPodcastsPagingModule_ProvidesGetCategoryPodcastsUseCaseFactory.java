/*
 * Builds the GetCategoryPodcastsUseCase binding from a PodcastsRepository and delegates
 * construction to provideGetCategoryPodcastsUseCase on the CategoryPodcastsPagingModule singleton.
 * The constructor or create captures the repository provider. Each get resolves it and passes the
 * value to the static provideProxy, which also serves callers that already have a repository.
 */
package de.elletec.plus.functionality.podcast.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetCategoryPodcastsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryPodcastsPagingModule_ProvidesGetCategoryPodcastsUseCaseFactory implements Factory<GetCategoryPodcastsUseCase> {
  private Provider<PodcastsRepository> repositoryProvider;

  public CategoryPodcastsPagingModule_ProvidesGetCategoryPodcastsUseCaseFactory(
      Provider<PodcastsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCategoryPodcastsUseCase get() {
    // A repository is requested from the provider on every call, and the resulting use case is
    // never stored.
    return provideProxy(repositoryProvider.get());
  }

  public static CategoryPodcastsPagingModule_ProvidesGetCategoryPodcastsUseCaseFactory create(
      Provider<PodcastsRepository> repositoryProvider) {
    return new CategoryPodcastsPagingModule_ProvidesGetCategoryPodcastsUseCaseFactory(repositoryProvider);
  }

  public static GetCategoryPodcastsUseCase provideProxy(PodcastsRepository repository) {
    // If the module returns null, this throws a NullPointerException at creation time.
    return Preconditions.checkNotNullFromProvides(CategoryPodcastsPagingModule.INSTANCE.provideGetCategoryPodcastsUseCase(repository));
  }
}
