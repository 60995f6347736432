/*
 * Creates ShowBannerFeatureToggleUseCase objects for Dagger. get resolves the feature toggles
 * repository provider and newInstance wraps the result in a new use case.
 */
package de.elletec.plus.functionality.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowBannerFeatureToggleUseCase_Factory implements Factory<ShowBannerFeatureToggleUseCase> {
  private Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider;

  /**
   * No scope is recorded, so each call creates a separate use case object backed by the provider's
   * current repository.
   */
  @Override
  public ShowBannerFeatureToggleUseCase get() {
    return newInstance(featureTogglesRepositoryProvider.get());
  }

  public static ShowBannerFeatureToggleUseCase newInstance(
      FeatureTogglesRepository featureTogglesRepository) {
    return new ShowBannerFeatureToggleUseCase(featureTogglesRepository);
  }
}
