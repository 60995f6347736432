/*
 * Creates GetRecentSearchesUseCase objects for Dagger from six dependencies: feature toggles,
 * selected profile, auth state, the search repository, the teaser permission helper and the
 * single-entry delete use case. get resolves them in that order and newInstance calls the
 * constructor with them.
 */
package de.elletec.plus.functionality.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.search.abstractions.SearchRepository;
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRecentSearchesUseCase_Factory implements Factory<GetRecentSearchesUseCase> {
  private Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider;

  private Provider<GetSelectedProfileUseCase> selectedProfileProvider;

  private Provider<GetAuthStateUseCase> authStateProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  /**
   * This dependency and the one below are objects that other factories in this package build, so
   * resolving this use case also builds a teaser permission helper and a single delete use case
   * through their providers.
   */
  private Provider<AddPermissionToTeaserWidgetImpl> addPermissionToTeaserWidgetProvider;

  private Provider<DeleteSingleRecentSearchForProfileUseCase> deleteSingleRecentSearchProvider;

  /**
   * The providers are called left to right as listed. A failure in an earlier one, such as the
   * feature toggle repository, stops the later ones from being called.
   */
  @Override
  public GetRecentSearchesUseCase get() {
    return newInstance(featureTogglesRepositoryProvider.get(), selectedProfileProvider.get(), authStateProvider.get(), searchRepositoryProvider.get(), addPermissionToTeaserWidgetProvider.get(), deleteSingleRecentSearchProvider.get());
  }

  /**
   * The order here (toggles, profile, auth, repository) differs from the delete factories, which
   * take auth before profile. Keep it exactly as the constructor expects.
   */
  public static GetRecentSearchesUseCase newInstance(
      FeatureTogglesRepository featureTogglesRepository,
      GetSelectedProfileUseCase getSelectedProfileUseCase,
      GetAuthStateUseCase getAuthStateUseCase, SearchRepository searchRepository,
      AddPermissionToTeaserWidgetImpl addPermissionToTeaserWidget,
      DeleteSingleRecentSearchForProfileUseCase deleteSingleRecentSearchForProfileUseCase) {
    return new GetRecentSearchesUseCase(featureTogglesRepository, getSelectedProfileUseCase, getAuthStateUseCase, searchRepository, addPermissionToTeaserWidget, deleteSingleRecentSearchForProfileUseCase);
  }
}
