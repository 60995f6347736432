/*
 * Builds IsMultiPurposeRecommendationsRowEnabledUseCaseImpl objects as a Dagger factory from a
 * FeatureTogglesRepository read through an untyped provider.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsMultiPurposeRecommendationsRowEnabledUseCaseImpl_Factory implements Factory<IsMultiPurposeRecommendationsRowEnabledUseCaseImpl> {
  private Provider featureTogglesRepositoryProvider;

  @Override
  public IsMultiPurposeRecommendationsRowEnabledUseCaseImpl get() {
    // Every call reads the provider again and constructs a new use case around the returned
    // repository, cast to FeatureTogglesRepository.
    return newInstance((FeatureTogglesRepository) featureTogglesRepositoryProvider.get());
  }

  /**
   * Takes the repository directly, for callers that do not go through a provider.
   */
  public static IsMultiPurposeRecommendationsRowEnabledUseCaseImpl newInstance(
      FeatureTogglesRepository featureTogglesRepository) {
    return new IsMultiPurposeRecommendationsRowEnabledUseCaseImpl(featureTogglesRepository);
  }
}
