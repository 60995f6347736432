/*
 * Builds the connectivity state provider on Android's ConnectivityManager. A singleton manager
 * feeds a connected-checker. The checker, a new NetworkRequest.Builder, a new callback wrapper and
 * the worker dispatcher are then combined into the provider.
 */
package de.elletec.plus.di

import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.NetworkRequest
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.ConnectivityStateProviderImpl
import de.elletec.plus.NetworkCallbackWrapper
import de.elletec.plus.NetworkConnectedChecker
import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
object ConnectivityStateProviderModule {
  @Singleton
  @Provides
  fun provideConnectivityManager(@ApplicationContext context: Context) =
    context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

  /**
   * Unscoped, so each injection gets a new checker, though all of them share the singleton
   * manager.
   */
  @Provides
  fun provideNetworkConnectedChecker(connectivityManager: ConnectivityManager) =
    NetworkConnectedChecker(connectivityManager)

  /**
   * Also unscoped, so each consumer gets its own provider with its own request builder and
   * callback wrapper.
   */
  @Provides
  fun provideConnectivityStateProvider(
    @ApplicationContext context: Context,
    @Named("workerCoroutineContext") dispatcher: CoroutineDispatcher,
    networkConnectedChecker: NetworkConnectedChecker,
  ): ConnectivityStateProvider =
    ConnectivityStateProviderImpl(
      context,
      dispatcher,
      NetworkRequest.Builder(),
      NetworkCallbackWrapper(),
      networkConnectedChecker = networkConnectedChecker,
    )
}
