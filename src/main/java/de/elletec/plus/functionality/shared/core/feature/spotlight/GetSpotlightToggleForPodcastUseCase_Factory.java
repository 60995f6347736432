/*
 * Creates GetSpotlightToggleForPodcastUseCase objects for dependency injection. get() pulls a
 * FeatureTogglesRepository from the stored provider and passes it through newInstance to the
 * constructor, while create wraps a provider in a new factory.
 */
package de.elletec.plus.functionality.shared.core.feature.spotlight;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSpotlightToggleForPodcastUseCase_Factory implements Factory<GetSpotlightToggleForPodcastUseCase> {
  /**
   * Final, so a factory stays bound to the provider it was built with.
   */
  private final Provider<FeatureTogglesRepository> repositoryProvider;

  public GetSpotlightToggleForPodcastUseCase_Factory(
      Provider<FeatureTogglesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSpotlightToggleForPodcastUseCase get() {
    // No caching here: every call yields a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetSpotlightToggleForPodcastUseCase_Factory create(
      Provider<FeatureTogglesRepository> repositoryProvider) {
    return new GetSpotlightToggleForPodcastUseCase_Factory(repositoryProvider);
  }

  public static GetSpotlightToggleForPodcastUseCase newInstance(
      FeatureTogglesRepository repository) {
    return new GetSpotlightToggleForPodcastUseCase(repository);
  }
}
