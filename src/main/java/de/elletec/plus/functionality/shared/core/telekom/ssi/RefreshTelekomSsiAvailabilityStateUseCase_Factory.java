/*
 * Dagger factory that produces a RefreshTelekomSsiAvailabilityStateUseCase around a
 * TelekomSsiStateManager. Each get() resolves the manager from the provider and passes it to
 * newInstance, so every request builds a new use case.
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
public final class RefreshTelekomSsiAvailabilityStateUseCase_Factory implements Factory<RefreshTelekomSsiAvailabilityStateUseCase> {
  /**
   * The manager is looked up only when get() runs, never while the factory is constructed.
   */
  private final Provider<TelekomSsiStateManager> stateManagerProvider;

  public RefreshTelekomSsiAvailabilityStateUseCase_Factory(
      Provider<TelekomSsiStateManager> stateManagerProvider) {
    this.stateManagerProvider = stateManagerProvider;
  }

  @Override
  public RefreshTelekomSsiAvailabilityStateUseCase get() {
    return newInstance(stateManagerProvider.get());
  }

  /**
   * Builds the use case from a manager that is already resolved, without needing a Provider.
   */
  public static RefreshTelekomSsiAvailabilityStateUseCase newInstance(
      TelekomSsiStateManager stateManager) {
    return new RefreshTelekomSsiAvailabilityStateUseCase(stateManager);
  }
}
