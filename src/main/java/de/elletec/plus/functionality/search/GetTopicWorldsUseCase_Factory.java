/*
 * Creates GetTopicWorldsUseCase objects for Dagger. get resolves the feature toggles repository
 * and then the search repository, and newInstance hands them to the constructor in that order.
 */
package de.elletec.plus.functionality.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.search.abstractions.SearchRepository;
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTopicWorldsUseCase_Factory implements Factory<GetTopicWorldsUseCase> {
  private Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  /**
   * No scope is recorded for this factory, so each call builds a new use case from freshly
   * resolved provider values.
   */
  @Override
  public GetTopicWorldsUseCase get() {
    return newInstance(featureTogglesRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  /**
   * Both parameters pass straight through to the constructor. Keep the toggles repository first.
   */
  public static GetTopicWorldsUseCase newInstance(
      FeatureTogglesRepository featureTogglesRepository, SearchRepository searchRepository) {
    return new GetTopicWorldsUseCase(featureTogglesRepository, searchRepository);
  }
}
