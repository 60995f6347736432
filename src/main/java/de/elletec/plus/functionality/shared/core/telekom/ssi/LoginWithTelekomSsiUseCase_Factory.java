/*
 * Dagger factory for LoginWithTelekomSsiUseCase. get() fetches the TelekomSsiStateManager from its
 * provider and passes it to newInstance, which calls the constructor. Every call therefore creates
 * a new use case, and this class keeps no instance.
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
public final class LoginWithTelekomSsiUseCase_Factory implements Factory<LoginWithTelekomSsiUseCase> {
  private final Provider<TelekomSsiStateManager> telekomSsiStateManagerProvider;

  public LoginWithTelekomSsiUseCase_Factory(
      Provider<TelekomSsiStateManager> telekomSsiStateManagerProvider) {
    this.telekomSsiStateManagerProvider = telekomSsiStateManagerProvider;
  }

  @Override
  public LoginWithTelekomSsiUseCase get() {
    return newInstance(telekomSsiStateManagerProvider.get());
  }

  /**
   * Static path for building the use case with a manager the caller already holds; get() goes
   * through it too.
   */
  public static LoginWithTelekomSsiUseCase newInstance(
      TelekomSsiStateManager telekomSsiStateManager) {
    return new LoginWithTelekomSsiUseCase(telekomSsiStateManager);
  }
}
