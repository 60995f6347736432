/*
 * Builds GetFavoriteToggleForPodcastEpisodeUseCase objects from a FeatureTogglesRepository reached
 * through a provider. get() resolves the repository and delegates to newInstance; create and
 * newInstance are static shortcuts for making the factory or the use case.
 */
package de.elletec.plus.functionality.shared.core.feature.favorite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFavoriteToggleForPodcastEpisodeUseCase_Factory implements Factory<GetFavoriteToggleForPodcastEpisodeUseCase> {
  /**
   * Not dereferenced in the constructor, so building the factory does not touch the repository.
   */
  private Provider<FeatureTogglesRepository> repositoryProvider;

  public GetFavoriteToggleForPodcastEpisodeUseCase_Factory(
      Provider<FeatureTogglesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetFavoriteToggleForPodcastEpisodeUseCase_Factory create(
      Provider<FeatureTogglesRepository> repositoryProvider) {
    return new GetFavoriteToggleForPodcastEpisodeUseCase_Factory(repositoryProvider);
  }

  @Override
  public GetFavoriteToggleForPodcastEpisodeUseCase get() {
    // A new use case is made on every call; nothing here caches the result.
    return newInstance(repositoryProvider.get());
  }

  public static GetFavoriteToggleForPodcastEpisodeUseCase newInstance(
      FeatureTogglesRepository repository) {
    return new GetFavoriteToggleForPodcastEpisodeUseCase(repository);
  }
}
