/*
 * Builds GetFeatureToggleForLiveEventsV2QueryUseCase for Dagger from a FeatureTogglesRepository.
 * The same use case type is also a dependency of the live event details and recommendations
 * factories, which receive it through their own providers.
 */
package de.elletec.plus.functionality.watch.liveevent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetFeatureToggleForLiveEventsV2QueryUseCase_Factory implements Factory<GetFeatureToggleForLiveEventsV2QueryUseCase> {
  private final Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider;

  public GetFeatureToggleForLiveEventsV2QueryUseCase_Factory(
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider) {
    this.featureTogglesRepositoryProvider = featureTogglesRepositoryProvider;
  }

  @Override
  public GetFeatureToggleForLiveEventsV2QueryUseCase get() {
    // Each call resolves the repository and constructs a new use case; nothing is cached by this
    // factory.
    return newInstance(featureTogglesRepositoryProvider.get());
  }

  public static GetFeatureToggleForLiveEventsV2QueryUseCase newInstance(
      FeatureTogglesRepository featureTogglesRepository) {
    return new GetFeatureToggleForLiveEventsV2QueryUseCase(featureTogglesRepository);
  }
}
