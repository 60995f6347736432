/*
 * Builds TabRangeCreator from a feature-toggle use case and an auth-state use case, both read from
 * providers when get runs. Because the constructor is private, create is the only way for outside
 * code to obtain this factory.
 */
package de.elletec.plus.ui.mobile.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TabRangeCreator_Factory implements Factory<TabRangeCreator> {
  private Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider;

  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private TabRangeCreator_Factory(Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider) {
    this.featureToggleUseCaseProvider = featureToggleUseCaseProvider;
    this.authStateUseCaseProvider = authStateUseCaseProvider;
  }

  public static TabRangeCreator_Factory create(
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider) {
    return new TabRangeCreator_Factory(featureToggleUseCaseProvider, authStateUseCaseProvider);
  }

  @Override
  public TabRangeCreator get() {
    // Each call resolves both providers in this order and constructs a new TabRangeCreator.
    // newInstance serves callers that already hold both instances.
    return newInstance(featureToggleUseCaseProvider.get(), authStateUseCaseProvider.get());
  }

  public static TabRangeCreator newInstance(GetFeatureToggleUseCase featureToggleUseCase,
      GetAuthStateUseCase authStateUseCase) {
    // The argument order matches the TabRangeCreator constructor; the two types differ, so
    // swapping them fails to compile.
    return new TabRangeCreator(featureToggleUseCase, authStateUseCase);
  }
}
