/*
 * Builds GetExcludedWatchTitlesUseCase from the feature-toggle use case. get asks
 * featureToggleUseCaseProvider for one instance, and newInstance passes it to the constructor.
 */
package de.elletec.plus.functionality.shared.core.excludelists;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetExcludedWatchTitlesUseCase_Factory implements Factory<GetExcludedWatchTitlesUseCase> {
  private Provider<GetExcludedWatchTitlesFeatureToggleUseCase> featureToggleUseCaseProvider;

  @Override
  public GetExcludedWatchTitlesUseCase get() {
    return newInstance(featureToggleUseCaseProvider.get());
  }

  /**
   * Static, so the use case can be built from an existing toggle use case without going through a
   * provider.
   */
  public static GetExcludedWatchTitlesUseCase newInstance(
      GetExcludedWatchTitlesFeatureToggleUseCase featureToggleUseCase) {
    return new GetExcludedWatchTitlesUseCase(featureToggleUseCase);
  }
}
