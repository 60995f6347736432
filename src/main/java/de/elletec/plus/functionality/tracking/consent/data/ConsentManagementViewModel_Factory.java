/*
 * Builds ConsentManagementViewModel from two use cases. get pulls the consent use case and the
 * auth-id use case from their Providers and passes them, in that order, to newInstance, which
 * calls the view model constructor.
 */
package de.elletec.plus.functionality.tracking.consent.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.consent.GetUserAuthIdUseCase;
import de.elletec.plus.functionality.tracking.consent.GetUserConsentUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ConsentManagementViewModel_Factory implements Factory<ConsentManagementViewModel> {
  private Provider<GetUserConsentUseCase> getUserConsentUseCaseProvider;

  private Provider<GetUserAuthIdUseCase> getUserAuthIdUseCaseProvider;

  @Override
  public ConsentManagementViewModel get() {
    return newInstance(getUserConsentUseCaseProvider.get(), getUserAuthIdUseCaseProvider.get());
  }

  // Static path that skips the Providers; callers that supply both use cases get the same
  // constructor call as get.
  public static ConsentManagementViewModel newInstance(
      GetUserConsentUseCase getUserConsentUseCase, GetUserAuthIdUseCase getUserAuthIdUseCase) {
    return new ConsentManagementViewModel(getUserConsentUseCase, getUserAuthIdUseCase);
  }
}
