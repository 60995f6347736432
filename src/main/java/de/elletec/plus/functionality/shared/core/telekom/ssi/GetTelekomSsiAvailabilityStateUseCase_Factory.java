/*
 * Dagger factory that supplies a GetTelekomSsiAvailabilityStateUseCase. It resolves the
 * TelekomSsiStateManager from its provider on every get() and passes it to newInstance, which
 * calls the constructor directly. No instance is retained here.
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
public final class GetTelekomSsiAvailabilityStateUseCase_Factory implements Factory<GetTelekomSsiAvailabilityStateUseCase> {
  private final Provider<TelekomSsiStateManager> stateManagerProvider;

  public GetTelekomSsiAvailabilityStateUseCase_Factory(
      Provider<TelekomSsiStateManager> stateManagerProvider) {
    this.stateManagerProvider = stateManagerProvider;
  }

  @Override
  public GetTelekomSsiAvailabilityStateUseCase get() {
    return newInstance(stateManagerProvider.get());
  }

  /**
   * Lets a caller that already has a manager construct the use case without a Provider; get() uses
   * the same path.
   */
  public static GetTelekomSsiAvailabilityStateUseCase newInstance(
      TelekomSsiStateManager stateManager) {
    return new GetTelekomSsiAvailabilityStateUseCase(stateManager);
  }
}
