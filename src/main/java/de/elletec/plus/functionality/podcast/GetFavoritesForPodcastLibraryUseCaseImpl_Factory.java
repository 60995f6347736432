/*
 * Dagger factory that creates GetFavoritesForPodcastLibraryUseCaseImpl from the podcasts
 * repository and a use case that checks access to a media tier. get() resolves both providers and
 * delegates to newInstance.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository;
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFavoritesForPodcastLibraryUseCaseImpl_Factory implements Factory<GetFavoritesForPodcastLibraryUseCaseImpl> {
  private final Provider<PodcastsRepository> repositoryProvider;

  /**
   * Held as a provider, so the access-check use case is only obtained when get() is called.
   */
  private final Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  public GetFavoritesForPodcastLibraryUseCaseImpl_Factory(
      Provider<PodcastsRepository> repositoryProvider,
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.hasAccessToMediaTierUseCaseProvider = hasAccessToMediaTierUseCaseProvider;
  }

  @Override
  public GetFavoritesForPodcastLibraryUseCaseImpl get() {
    return newInstance(repositoryProvider.get(), hasAccessToMediaTierUseCaseProvider.get());
  }

  /**
   * Takes both dependencies directly and builds a new instance on each call. The order, repository
   * then access check, matches the constructor.
   */
  public static GetFavoritesForPodcastLibraryUseCaseImpl newInstance(
      PodcastsRepository repository, HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase) {
    return new GetFavoritesForPodcastLibraryUseCaseImpl(repository, hasAccessToMediaTierUseCase);
  }
}
