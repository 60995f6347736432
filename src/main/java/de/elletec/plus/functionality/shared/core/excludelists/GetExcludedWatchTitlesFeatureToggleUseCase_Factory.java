/*
 * Creates GetExcludedWatchTitlesFeatureToggleUseCase. On every get call it draws a
 * FeatureTogglesRepository from repositoryProvider and passes it to the constructor through
 * newInstance.
 */
package de.elletec.plus.functionality.shared.core.excludelists;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;

/**
 * Empty scope and qualifier metadata make the binding unscoped, so each get call returns a new use
 * case object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetExcludedWatchTitlesFeatureToggleUseCase_Factory implements Factory<GetExcludedWatchTitlesFeatureToggleUseCase> {
  private Provider<FeatureTogglesRepository> repositoryProvider;

  @Override
  public GetExcludedWatchTitlesFeatureToggleUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetExcludedWatchTitlesFeatureToggleUseCase newInstance(
      FeatureTogglesRepository repository) {
    return new GetExcludedWatchTitlesFeatureToggleUseCase(repository);
  }
}
