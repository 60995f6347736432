/*
 * Creates GetSearchFeatureToggleUseCase objects for Dagger. The constructor or create stores a
 * provider for the feature toggles repository, and get resolves it and passes it to newInstance.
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
public final class GetSearchFeatureToggleUseCase_Factory implements Factory<GetSearchFeatureToggleUseCase> {
  /**
   * This provider is not called until get runs, so building the factory does not touch the
   * repository.
   */
  private Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider;

  public GetSearchFeatureToggleUseCase_Factory(
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider) {
    this.featureTogglesRepositoryProvider = featureTogglesRepositoryProvider;
  }

  /**
   * Gives the same result as the constructor; it adds no caching or validation.
   */
  public static GetSearchFeatureToggleUseCase_Factory create(
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider) {
    return new GetSearchFeatureToggleUseCase_Factory(featureTogglesRepositoryProvider);
  }

  /**
   * No scope is recorded for this factory, so each call creates a new use case object.
   */
  @Override
  public GetSearchFeatureToggleUseCase get() {
    return newInstance(featureTogglesRepositoryProvider.get());
  }

  public static GetSearchFeatureToggleUseCase newInstance(
      FeatureTogglesRepository featureTogglesRepository) {
    return new GetSearchFeatureToggleUseCase(featureTogglesRepository);
  }
}
