/*
 * Supplies GetFeatureToggleUseCase objects by reading a FeatureTogglesRepository from a provider
 * on each get() call and constructing the use case through newInstance.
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
public final class GetFeatureToggleUseCase_Factory implements Factory<GetFeatureToggleUseCase> {
  /**
   * Stored unresolved; the repository is obtained only when get() is called.
   */
  private Provider<FeatureTogglesRepository> repositoryProvider;

  public GetFeatureToggleUseCase_Factory(Provider<FeatureTogglesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFeatureToggleUseCase get() {
    // Returns a fresh instance on every call rather than a shared one.
    return newInstance(repositoryProvider.get());
  }

  public static GetFeatureToggleUseCase newInstance(FeatureTogglesRepository repository) {
    return new GetFeatureToggleUseCase(repository);
  }
}
