/*
 * Builds GetConnectivityStateUseCase objects: get takes a ConnectivityStateProvider from its
 * Dagger provider and passes it to newInstance, which calls the constructor.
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
public final class GetConnectivityStateUseCase_Factory implements Factory<GetConnectivityStateUseCase> {
  private Provider<ConnectivityStateProvider> connectivityStateProvider;

  /**
   * Asks the provider again on each call and returns a separate use case instance.
   */
  @Override
  public GetConnectivityStateUseCase get() {
    return newInstance(connectivityStateProvider.get());
  }

  /**
   * Static, so a caller that already has a ConnectivityStateProvider can skip the factory.
   */
  public static GetConnectivityStateUseCase newInstance(
      ConnectivityStateProvider connectivityStateProvider) {
    return new GetConnectivityStateUseCase(connectivityStateProvider);
  }
}
