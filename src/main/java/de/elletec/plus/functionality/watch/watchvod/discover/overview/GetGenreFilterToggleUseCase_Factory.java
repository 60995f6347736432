/*
 * Creates GetGenreFilterToggleUseCase objects from a single GetFeatureToggleUseCase. get resolves
 * that provider and newInstance passes the value to the constructor. The binding is unscoped, so
 * each call yields a new instance.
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
public final class GetGenreFilterToggleUseCase_Factory implements Factory<GetGenreFilterToggleUseCase> {
  private Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider;

  @Override
  public GetGenreFilterToggleUseCase get() {
    return newInstance(featureToggleUseCaseProvider.get());
  }

  public static GetGenreFilterToggleUseCase newInstance(
      GetFeatureToggleUseCase featureToggleUseCase) {
    return new GetGenreFilterToggleUseCase(featureToggleUseCase);
  }
}
