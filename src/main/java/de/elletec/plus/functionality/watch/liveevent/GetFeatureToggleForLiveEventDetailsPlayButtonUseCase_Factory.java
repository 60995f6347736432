/*
 * Builds GetFeatureToggleForLiveEventDetailsPlayButtonUseCase for Dagger from a
 * FeatureTogglesRepository. get() resolves the repository from its provider and passes it to
 * newInstance, which calls the constructor.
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
public final class GetFeatureToggleForLiveEventDetailsPlayButtonUseCase_Factory implements Factory<GetFeatureToggleForLiveEventDetailsPlayButtonUseCase> {
  private final Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider;

  public GetFeatureToggleForLiveEventDetailsPlayButtonUseCase_Factory(
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider) {
    this.featureTogglesRepositoryProvider = featureTogglesRepositoryProvider;
  }

  @Override
  public GetFeatureToggleForLiveEventDetailsPlayButtonUseCase get() {
    // The repository is fetched on every call; whether several use cases share one repository
    // depends on that binding's scope.
    return newInstance(featureTogglesRepositoryProvider.get());
  }

  public static GetFeatureToggleForLiveEventDetailsPlayButtonUseCase newInstance(
      FeatureTogglesRepository featureTogglesRepository) {
    return new GetFeatureToggleForLiveEventDetailsPlayButtonUseCase(featureTogglesRepository);
  }
}
