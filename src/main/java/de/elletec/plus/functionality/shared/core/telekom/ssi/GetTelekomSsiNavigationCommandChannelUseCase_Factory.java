/*
 * Dagger factory for GetTelekomSsiNavigationCommandChannelUseCase, whose only constructor argument
 * is a TelekomSsiStateManager. get() takes the manager from the provider at call time and
 * delegates to newInstance, so repeated calls give separate use case objects.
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
public final class GetTelekomSsiNavigationCommandChannelUseCase_Factory implements Factory<GetTelekomSsiNavigationCommandChannelUseCase> {
  /**
   * The provider is stored rather than its value, so the manager is obtained per request and not
   * when the factory is built.
   */
  private final Provider<TelekomSsiStateManager> telekomSsiStateManagerProvider;

  public GetTelekomSsiNavigationCommandChannelUseCase_Factory(
      Provider<TelekomSsiStateManager> telekomSsiStateManagerProvider) {
    this.telekomSsiStateManagerProvider = telekomSsiStateManagerProvider;
  }

  @Override
  public GetTelekomSsiNavigationCommandChannelUseCase get() {
    return newInstance(telekomSsiStateManagerProvider.get());
  }

  /**
   * Static constructor path that takes the dependency directly.
   */
  public static GetTelekomSsiNavigationCommandChannelUseCase newInstance(
      TelekomSsiStateManager telekomSsiStateManager) {
    return new GetTelekomSsiNavigationCommandChannelUseCase(telekomSsiStateManager);
  }
}
