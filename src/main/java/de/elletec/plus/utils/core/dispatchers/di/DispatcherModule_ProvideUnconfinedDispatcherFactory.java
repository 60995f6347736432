/*
 * Exposes the UnconfinedDispatcher-qualified coroutine dispatcher to Dagger by forwarding get to a
 * static method that queries the DispatcherModule singleton and null-checks its result.
 */
package de.elletec.plus.utils.core.dispatchers.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("de.elletec.plus.utils.core.dispatchers.UnconfinedDispatcher")
@DaggerGenerated
public final class DispatcherModule_ProvideUnconfinedDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideUnconfinedDispatcher();
  }

  public static CoroutineDispatcher provideUnconfinedDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideUnconfinedDispatcher());
  }

  private static final class InstanceHolder {
    /**
     * The holder idiom defers creating this stateless factory until InstanceHolder is first
     * accessed.
     */
    static final DispatcherModule_ProvideUnconfinedDispatcherFactory INSTANCE = new DispatcherModule_ProvideUnconfinedDispatcherFactory();
  }
}
