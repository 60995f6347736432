/*
 * Builds a CbcVideoPlayerWrapperEventCallback around a coroutine dispatcher, which the qualifier
 * metadata shows is requested under the MainDispatcher qualifier. get() reads the provider and
 * passes the value to newInstance, so each call yields a new callback.
 */
package de.elletec.plus.functionality.player.cbcvideo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("de.elletec.plus.utils.core.dispatchers.MainDispatcher")
public final class CbcVideoPlayerWrapperEventCallback_Factory implements Factory<CbcVideoPlayerWrapperEventCallback> {
  private Provider<CoroutineDispatcher> dispatcherProvider;

  public CbcVideoPlayerWrapperEventCallback_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CbcVideoPlayerWrapperEventCallback get() {
    return newInstance(dispatcherProvider.get());
  }

  /**
   * Being static, this lets callers build the callback directly from a dispatcher they already
   * hold, without going through a provider.
   */
  public static CbcVideoPlayerWrapperEventCallback newInstance(CoroutineDispatcher dispatcher) {
    return new CbcVideoPlayerWrapperEventCallback(dispatcher);
  }
}
