/*
 * Provides the IoDispatcher-qualified coroutine dispatcher to Dagger, with get delegating to the
 * static provideIoDispatcher, which calls the DispatcherModule singleton on every request.
 */
package de.elletec.plus.utils.core.dispatchers.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("de.elletec.plus.utils.core.dispatchers.IoDispatcher")
@DaggerGenerated
public final class DispatcherModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher();
  }

  public static CoroutineDispatcher provideIoDispatcher() {
    // Rejects a null result from the module.
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideIoDispatcher());
  }

  private static final class InstanceHolder {
    /**
     * Single shared factory, built when the holder class is first loaded.
     */
    static final DispatcherModule_ProvideIoDispatcherFactory INSTANCE = new DispatcherModule_ProvideIoDispatcherFactory();
  }
}
