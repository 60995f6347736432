/*
 * Supplies a NetworkConnectedChecker to the dependency graph. get() takes a ConnectivityManager
 * from its provider on each call and passes it to the static provideNetworkConnectedChecker. That
 * static method runs the module's own provider method and is the one path through which the
 * checker is built.
 */
package de.elletec.plus.di;

import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.NetworkConnectedChecker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectivityStateProviderModule_ProvideNetworkConnectedChecker$app_mpaProdReleaseFactory implements Factory<NetworkConnectedChecker> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public ConnectivityStateProviderModule_ProvideNetworkConnectedChecker$app_mpaProdReleaseFactory(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkConnectedChecker get() {
    return provideNetworkConnectedChecker(connectivityManagerProvider.get());
  }

  public static NetworkConnectedChecker provideNetworkConnectedChecker(
      ConnectivityManager connectivityManager) {
    // checkNotNullFromProvides throws when the module method returns null, so a null checker is
    // reported at injection time.
    return Preconditions.checkNotNullFromProvides(ConnectivityStateProviderModule.INSTANCE.provideNetworkConnectedChecker(connectivityManager));
  }
}
