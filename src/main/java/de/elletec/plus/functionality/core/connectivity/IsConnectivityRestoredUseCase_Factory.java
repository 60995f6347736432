/*
 * Builds IsConnectivityRestoredUseCase objects: get reads a ConnectivityStateProvider from its
 * Dagger provider, and newInstance passes it to the constructor.
 */
package de.elletec.plus.functionality.core.connectivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsConnectivityRestoredUseCase_Factory implements Factory<IsConnectivityRestoredUseCase> {
  private Provider<ConnectivityStateProvider> connectivityStateProvider;

  /**
   * Each call reads the provider again and builds a new use case instance.
   */
  @Override
  public IsConnectivityRestoredUseCase get() {
    return newInstance(connectivityStateProvider.get());
  }

  /**
   * Static, so the use case can be built directly from a ConnectivityStateProvider already at
   * hand.
   */
  public static IsConnectivityRestoredUseCase newInstance(
      ConnectivityStateProvider connectivityStateProvider) {
    return new IsConnectivityRestoredUseCase(connectivityStateProvider);
  }
}
