/*
 * Supplies GetDownloadFeatureToggleForLibraryUseCase instances by pulling a
 * FeatureTogglesRepository from a stored provider and passing it to the use case constructor. The
 * static create and newInstance let callers build the factory or the use case directly.
 */
package de.elletec.plus.functionality.shared.core.feature.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDownloadFeatureToggleForLibraryUseCase_Factory implements Factory<GetDownloadFeatureToggleForLibraryUseCase> {
  /**
   * Held unresolved, so the repository is fetched only when get() runs.
   */
  private Provider<FeatureTogglesRepository> repositoryProvider;

  public GetDownloadFeatureToggleForLibraryUseCase_Factory(
      Provider<FeatureTogglesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetDownloadFeatureToggleForLibraryUseCase_Factory create(
      Provider<FeatureTogglesRepository> repositoryProvider) {
    return new GetDownloadFeatureToggleForLibraryUseCase_Factory(repositoryProvider);
  }

  @Override
  public GetDownloadFeatureToggleForLibraryUseCase get() {
    // Queries the provider on each call and returns a new use case every time.
    return newInstance(repositoryProvider.get());
  }

  public static GetDownloadFeatureToggleForLibraryUseCase newInstance(
      FeatureTogglesRepository repository) {
    return new GetDownloadFeatureToggleForLibraryUseCase(repository);
  }
}
