/*
 * Supplies GetDownloadFeatureToggleUseCase, built from a FeatureTogglesRepository. get resolves
 * the repository from its provider and passes it to newInstance, which calls the constructor, so
 * every call makes a new use case.
 */
package de.elletec.plus.functionality.podcast.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDownloadFeatureToggleUseCase_Factory implements Factory<GetDownloadFeatureToggleUseCase> {
  private Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider;

  @Override
  public GetDownloadFeatureToggleUseCase get() {
    // The repository comes from the provider at call time, not when the factory is made.
    return newInstance(featureTogglesRepositoryProvider.get());
  }

  public static GetDownloadFeatureToggleUseCase newInstance(
      FeatureTogglesRepository featureTogglesRepository) {
    return new GetDownloadFeatureToggleUseCase(featureTogglesRepository);
  }
}
