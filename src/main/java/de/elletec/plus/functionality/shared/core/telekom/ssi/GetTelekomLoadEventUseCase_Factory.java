/*
 * Dagger factory that builds a GetTelekomLoadEventUseCase around the TelekomSsiStateManager it
 * takes from its provider. Each get() call resolves the manager and constructs a new use case
 * through newInstance, with no caching in this class.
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
public final class GetTelekomLoadEventUseCase_Factory implements Factory<GetTelekomLoadEventUseCase> {
  private final Provider<TelekomSsiStateManager> telekomSsiStateManagerProvider;

  public GetTelekomLoadEventUseCase_Factory(
      Provider<TelekomSsiStateManager> telekomSsiStateManagerProvider) {
    this.telekomSsiStateManagerProvider = telekomSsiStateManagerProvider;
  }

  @Override
  public GetTelekomLoadEventUseCase get() {
    return newInstance(telekomSsiStateManagerProvider.get());
  }

  /**
   * Static path for callers that resolve the manager themselves; get() also uses it.
   */
  public static GetTelekomLoadEventUseCase newInstance(
      TelekomSsiStateManager telekomSsiStateManager) {
    return new GetTelekomLoadEventUseCase(telekomSsiStateManager);
  }
}
