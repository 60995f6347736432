/*
 * Creates GetSearchHeroTeaserDataUseCase objects for Dagger from three dependencies: the feature
 * toggles repository, the search repository and the music permissions lookup. The constructor or
 * create only stores the three providers. get calls them in that order and passes the results to
 * newInstance, which is the single place that calls the use case's constructor.
 */
package de.elletec.plus.functionality.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.search.abstractions.SearchRepository;
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;
import de.elletec.plus.functionality.shared.mediapermissions.GetMusicPermissionsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSearchHeroTeaserDataUseCase_Factory implements Factory<GetSearchHeroTeaserDataUseCase> {
  /**
   * Each of these three providers is called exactly once per get call. None of the resolved values
   * is cached in the factory.
   */
  private Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  private Provider<GetMusicPermissionsUseCase> musicPermissionsProvider;

  /**
   * Stores the providers unchanged; no dependency is resolved here, so a provider that would fail
   * only fails later, when get runs.
   */
  public GetSearchHeroTeaserDataUseCase_Factory(
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<GetMusicPermissionsUseCase> musicPermissionsProvider) {
    this.featureTogglesRepositoryProvider = featureTogglesRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.musicPermissionsProvider = musicPermissionsProvider;
  }

  /**
   * Static equivalent of the constructor above, taking the same three providers in the same order.
   */
  public static GetSearchHeroTeaserDataUseCase_Factory create(
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<GetMusicPermissionsUseCase> musicPermissionsProvider) {
    return new GetSearchHeroTeaserDataUseCase_Factory(featureTogglesRepositoryProvider, searchRepositoryProvider, musicPermissionsProvider);
  }

  /**
   * Arguments are evaluated left to right, so toggles, then the search repository, then music
   * permissions. If one of them throws, no use case is returned.
   */
  @Override
  public GetSearchHeroTeaserDataUseCase get() {
    return newInstance(featureTogglesRepositoryProvider.get(), searchRepositoryProvider.get(), musicPermissionsProvider.get());
  }

  /**
   * The parameter order, toggles first and then the repository and permissions, must match the
   * constructor, since values are passed through by position.
   */
  public static GetSearchHeroTeaserDataUseCase newInstance(
      FeatureTogglesRepository featureTogglesRepository, SearchRepository searchRepository,
      GetMusicPermissionsUseCase getMusicPermissionsUseCase) {
    return new GetSearchHeroTeaserDataUseCase(featureTogglesRepository, searchRepository, getMusicPermissionsUseCase);
  }
}
