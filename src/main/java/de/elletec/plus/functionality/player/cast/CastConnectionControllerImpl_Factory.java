/*
 * Dagger Factory for CastConnectionControllerImpl, built from two coroutine dispatchers, a Context
 * and a Logger. get() reads each provider once, left to right, and passes the four values in that
 * order to newInstance, which is where the constructor is called. The Singleton scope appears only
 * as metadata: this class keeps no instance and builds a new controller on every get().
 */
package de.elletec.plus.functionality.player.cast;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"de.elletec.plus.utils.core.dispatchers.IoDispatcher", "de.elletec.plus.utils.core.dispatchers.MainDispatcher", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CastConnectionControllerImpl_Factory implements Factory<CastConnectionControllerImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // Has the same type as dispatcherProvider, so the two are told apart only by position. Swapping
  // them in the constructor, in get() or in newInstance still compiles but hands each dispatcher
  // the other's role.
  private final Provider<CoroutineDispatcher> secondDispatcherProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  public CastConnectionControllerImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineDispatcher> secondDispatcherProvider, Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.secondDispatcherProvider = secondDispatcherProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CastConnectionControllerImpl get() {
    return newInstance(dispatcherProvider.get(), secondDispatcherProvider.get(), contextProvider.get(), loggerProvider.get());
  }

  public static CastConnectionControllerImpl newInstance(CoroutineDispatcher dispatcher,
      CoroutineDispatcher secondDispatcher, Context context, Logger logger) {
    return new CastConnectionControllerImpl(dispatcher, secondDispatcher, context, logger);
  }
}
