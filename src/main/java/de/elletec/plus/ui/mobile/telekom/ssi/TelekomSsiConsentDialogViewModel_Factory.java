/*
 * Builds the consent view model with its confirm-consent use case: get asks the provider for a use
 * case and passes it to newInstance, which calls the constructor. create wraps a provider in a new
 * factory.
 */
package de.elletec.plus.ui.mobile.telekom.ssi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.telekom.ssi.ConfirmTelekomSsiConsentDialogUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TelekomSsiConsentDialogViewModel_Factory implements Factory<TelekomSsiConsentDialogViewModel> {
  /**
   * Queried on every get, so each view model receives whatever the provider returns at that
   * moment.
   */
  private final Provider<ConfirmTelekomSsiConsentDialogUseCase> useCaseProvider;

  public TelekomSsiConsentDialogViewModel_Factory(
      Provider<ConfirmTelekomSsiConsentDialogUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TelekomSsiConsentDialogViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  /**
   * Static entry that builds a factory around the given provider, so callers need not use the
   * constructor.
   */
  public static TelekomSsiConsentDialogViewModel_Factory create(
      Provider<ConfirmTelekomSsiConsentDialogUseCase> useCaseProvider) {
    return new TelekomSsiConsentDialogViewModel_Factory(useCaseProvider);
  }

  /**
   * Lets callers that already hold a use case build the view model without going through a
   * provider.
   */
  public static TelekomSsiConsentDialogViewModel newInstance(
      ConfirmTelekomSsiConsentDialogUseCase useCase) {
    return new TelekomSsiConsentDialogViewModel(useCase);
  }
}
