/*
 * Produces GetExperimentTogglesUseCase instances. get() fetches a FeatureTogglesRepository from
 * the held provider and delegates construction to newInstance, which callers can also invoke with
 * a repository they already have.
 */
package de.elletec.plus.functionality.shared.core.feature.toggles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetExperimentTogglesUseCase_Factory implements Factory<GetExperimentTogglesUseCase> {
  /**
   * Resolved lazily inside get(), never in the constructor.
   */
  private Provider<FeatureTogglesRepository> repositoryProvider;

  public GetExperimentTogglesUseCase_Factory(Provider<FeatureTogglesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetExperimentTogglesUseCase get() {
    // Builds a new use case per call from the provider's current result.
    return newInstance(repositoryProvider.get());
  }

  public static GetExperimentTogglesUseCase newInstance(FeatureTogglesRepository repository) {
    return new GetExperimentTogglesUseCase(repository);
  }
}
