/*
 * Dagger factory that builds a SearchSuggestionsDelegateImpl from two providers, one for the
 * suggestion use case and one for the search feature-toggle use case. create stores the providers,
 * and each get call asks both for a value and passes them to newInstance. Whether calls share
 * instances therefore depends on how those providers are scoped. newInstance can also be called
 * directly with ready-made use cases, bypassing the providers.
 */
package de.elletec.plus.ui.mobile.search.suggestions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.search.GetSearchFeatureToggleUseCase;
import de.elletec.plus.functionality.search.GetSearchSuggestionUseCase;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SearchSuggestionsDelegateImpl_Factory implements Factory<SearchSuggestionsDelegateImpl> {
  private Provider suggestionUseCaseProvider;

  private Provider featureToggleUseCaseProvider;

  private SearchSuggestionsDelegateImpl_Factory(
      Provider<GetSearchSuggestionUseCase> suggestionUseCaseProvider,
      Provider<GetSearchFeatureToggleUseCase> featureToggleUseCaseProvider) {
    this.suggestionUseCaseProvider = suggestionUseCaseProvider;
    this.featureToggleUseCaseProvider = featureToggleUseCaseProvider;
  }

  public static SearchSuggestionsDelegateImpl_Factory create(
      Provider<GetSearchSuggestionUseCase> suggestionUseCaseProvider,
      Provider<GetSearchFeatureToggleUseCase> featureToggleUseCaseProvider) {
    return new SearchSuggestionsDelegateImpl_Factory(suggestionUseCaseProvider, featureToggleUseCaseProvider);
  }

  @Override
  public SearchSuggestionsDelegateImpl get() {
    // The providers are stored untyped, so each result is cast back to its use-case type; a
    // provider of the wrong type fails here with ClassCastException.
    return newInstance(((GetSearchSuggestionUseCase) suggestionUseCaseProvider.get()), ((GetSearchFeatureToggleUseCase) featureToggleUseCaseProvider.get()));
  }

  public static SearchSuggestionsDelegateImpl newInstance(
      GetSearchSuggestionUseCase suggestionUseCase,
      GetSearchFeatureToggleUseCase featureToggleUseCase) {
    return new SearchSuggestionsDelegateImpl(suggestionUseCase, featureToggleUseCase);
  }
}
