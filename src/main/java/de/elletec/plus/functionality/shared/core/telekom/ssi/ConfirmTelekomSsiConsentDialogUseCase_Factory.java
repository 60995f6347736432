/*
 * Dagger factory for ConfirmTelekomSsiConsentDialogUseCase, whose constructor takes one
 * TelekomSsiStateManager. get() pulls the manager from the provider and passes it to newInstance,
 * so every call builds a new use case.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiStateManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmTelekomSsiConsentDialogUseCase_Factory implements Factory<ConfirmTelekomSsiConsentDialogUseCase> {
  /**
   * The manager is resolved in get(), not in the constructor, so it is looked up only when a use
   * case is requested.
   */
  private final Provider<TelekomSsiStateManager> telekomSsiStateManagerProvider;

  public ConfirmTelekomSsiConsentDialogUseCase_Factory(
      Provider<TelekomSsiStateManager> telekomSsiStateManagerProvider) {
    this.telekomSsiStateManagerProvider = telekomSsiStateManagerProvider;
  }

  @Override
  public ConfirmTelekomSsiConsentDialogUseCase get() {
    return newInstance(telekomSsiStateManagerProvider.get());
  }

  /**
   * Builds the use case from a manager the caller already holds, without going through a Provider.
   */
  public static ConfirmTelekomSsiConsentDialogUseCase newInstance(
      TelekomSsiStateManager telekomSsiStateManager) {
    return new ConfirmTelekomSsiConsentDialogUseCase(telekomSsiStateManager);
  }
}
