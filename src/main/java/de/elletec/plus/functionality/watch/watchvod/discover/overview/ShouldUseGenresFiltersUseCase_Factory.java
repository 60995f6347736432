/*
 * Creates ShouldUseGenresFiltersUseCase objects from a single GetFeatureToggleUseCase, the same
 * dependency GetGenreFilterToggleUseCase_Factory uses. create wraps the provider, get resolves it,
 * and newInstance passes the value to the constructor.
 */
package de.elletec.plus.functionality.watch.watchvod.discover.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShouldUseGenresFiltersUseCase_Factory implements Factory<ShouldUseGenresFiltersUseCase> {
  private Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider;

  /**
   * This constructor is public, so the factory can be built with it directly or through create
   * with the same result.
   */
  public ShouldUseGenresFiltersUseCase_Factory(
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider) {
    this.featureToggleUseCaseProvider = featureToggleUseCaseProvider;
  }

  public static ShouldUseGenresFiltersUseCase_Factory create(
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider) {
    return new ShouldUseGenresFiltersUseCase_Factory(featureToggleUseCaseProvider);
  }

  /**
   * The binding is unscoped, so every call resolves the provider again and returns a new use case.
   */
  @Override
  public ShouldUseGenresFiltersUseCase get() {
    return newInstance(featureToggleUseCaseProvider.get());
  }

  public static ShouldUseGenresFiltersUseCase newInstance(
      GetFeatureToggleUseCase featureToggleUseCase) {
    return new ShouldUseGenresFiltersUseCase(featureToggleUseCase);
  }
}
