/*
 * Builds DebugViewModel instances for Dagger from nine dependency providers. The providers are
 * captured once through create or the constructor. Each call to get asks every provider for a
 * value and passes the values, in constructor order, to newInstance, which calls the
 * DebugViewModel constructor. Because get goes back to the providers every time, whether two view
 * models share a use case depends on how each provider is scoped, not on this factory.
 */
package de.elletec.plus.ui.mobile.main.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.core.braze.GetBrazeInlineContentCardsUseCase;
import de.elletec.plus.functionality.core.braze.GetBrazeUserIdUseCase;
import de.elletec.plus.functionality.core.inappreview.usecases.GetInAppReviewDataUseCase;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.tracking.consent.ClearUserConsentUseCase;
import de.elletec.plus.functionality.tracking.consent.GetClientIdUseCase;
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository;

/**
 * The empty metadata annotations record that this binding has no scope and that its dependencies
 * carry no qualifiers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugViewModel_Factory implements Factory<DebugViewModel> {
  /**
   * The provider fields are set once in the constructor and read only in get, with one get call
   * per field for each view model built.
   */
  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider;

  private Provider<GetBrazeUserIdUseCase> brazeUserIdUseCaseProvider;

  private Provider<GetClientIdUseCase> clientIdUseCaseProvider;

  private Provider<GetInAppReviewDataUseCase> inAppReviewDataUseCaseProvider;

  private Provider<GetBrazeInlineContentCardsUseCase> brazeInlineContentCardsUseCaseProvider;

  private Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider;

  private Provider<ClearUserConsentUseCase> clearUserConsentUseCaseProvider;

  private Provider<ConsentRepository> consentRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public DebugViewModel_Factory(Provider<GetAuthStateUseCase> authStateUseCaseProvider,
      Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider,
      Provider<GetBrazeUserIdUseCase> brazeUserIdUseCaseProvider,
      Provider<GetClientIdUseCase> clientIdUseCaseProvider,
      Provider<GetInAppReviewDataUseCase> inAppReviewDataUseCaseProvider,
      Provider<GetBrazeInlineContentCardsUseCase> brazeInlineContentCardsUseCaseProvider,
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider,
      Provider<ClearUserConsentUseCase> clearUserConsentUseCaseProvider,
      Provider<ConsentRepository> consentRepositoryProvider) {
    this.authStateUseCaseProvider = authStateUseCaseProvider;
    this.selectedProfileUseCaseProvider = selectedProfileUseCaseProvider;
    this.brazeUserIdUseCaseProvider = brazeUserIdUseCaseProvider;
    this.clientIdUseCaseProvider = clientIdUseCaseProvider;
    this.inAppReviewDataUseCaseProvider = inAppReviewDataUseCaseProvider;
    this.brazeInlineContentCardsUseCaseProvider = brazeInlineContentCardsUseCaseProvider;
    this.featureToggleUseCaseProvider = featureToggleUseCaseProvider;
    this.clearUserConsentUseCaseProvider = clearUserConsentUseCaseProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
  }

  /**
   * Static entry point used by the Dagger component. It only forwards to the constructor, so it
   * adds no caching, and each call yields a separate factory.
   */
  public static DebugViewModel_Factory create(
      Provider<GetAuthStateUseCase> authStateUseCaseProvider,
      Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider,
      Provider<GetBrazeUserIdUseCase> brazeUserIdUseCaseProvider,
      Provider<GetClientIdUseCase> clientIdUseCaseProvider,
      Provider<GetInAppReviewDataUseCase> inAppReviewDataUseCaseProvider,
      Provider<GetBrazeInlineContentCardsUseCase> brazeInlineContentCardsUseCaseProvider,
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider,
      Provider<ClearUserConsentUseCase> clearUserConsentUseCaseProvider,
      Provider<ConsentRepository> consentRepositoryProvider) {
    return new DebugViewModel_Factory(authStateUseCaseProvider, selectedProfileUseCaseProvider, brazeUserIdUseCaseProvider, clientIdUseCaseProvider, inAppReviewDataUseCaseProvider, brazeInlineContentCardsUseCaseProvider, featureToggleUseCaseProvider, clearUserConsentUseCaseProvider, consentRepositoryProvider);
  }

  @Override
  public DebugViewModel get() {
    // Resolves the nine dependencies left to right in declared order, so a provider that throws
    // stops creation before later providers are asked. The result is a new DebugViewModel on every
    // call.
    return newInstance(authStateUseCaseProvider.get(), selectedProfileUseCaseProvider.get(), brazeUserIdUseCaseProvider.get(), clientIdUseCaseProvider.get(), inAppReviewDataUseCaseProvider.get(), brazeInlineContentCardsUseCaseProvider.get(), featureToggleUseCaseProvider.get(), clearUserConsentUseCaseProvider.get(), consentRepositoryProvider.get());
  }

  /**
   * Builds the view model straight from resolved dependencies, without providers. get uses it
   * after resolving, and it passes every argument through unchanged and in the same order.
   */
  public static DebugViewModel newInstance(GetAuthStateUseCase authStateUseCase,
      GetSelectedProfileUseCase selectedProfileUseCase, GetBrazeUserIdUseCase brazeUserIdUseCase,
      GetClientIdUseCase clientIdUseCase, GetInAppReviewDataUseCase inAppReviewDataUseCase,
      GetBrazeInlineContentCardsUseCase brazeInlineContentCardsUseCase,
      GetFeatureToggleUseCase featureToggleUseCase, ClearUserConsentUseCase clearUserConsentUseCase,
      ConsentRepository consentRepository) {
    return new DebugViewModel(authStateUseCase, selectedProfileUseCase, brazeUserIdUseCase, clientIdUseCase, inAppReviewDataUseCase, brazeInlineContentCardsUseCase, featureToggleUseCase, clearUserConsentUseCase, consentRepository);
  }
}
