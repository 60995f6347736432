/*
 * Produces the SleepTimer binding by passing a dispatcher and a SleepTimerCountDownTimer, each
 * fetched from its provider, into the held SleepTimerModule's provideSleepTimer method. The
 * module, not this factory, decides which concrete SleepTimer is returned.
 */
package de.elletec.plus.functionality.shared.podcast.sleeptimer.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimer;
import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimerCountDownTimer;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Singleton scope is recorded as metadata only, and this factory calls provideSleepTimer again on
 * every get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.elletec.plus.utils.core.dispatchers.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SleepTimerModule_ProvideSleepTimerFactory implements Factory<SleepTimer> {
  private SleepTimerModule module;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<SleepTimerCountDownTimer> timerProvider;

  @Override
  public SleepTimer get() {
    return newInstance(module, dispatcherProvider.get(), timerProvider.get());
  }

  public static SleepTimer newInstance(SleepTimerModule instance, CoroutineDispatcher dispatcher,
      SleepTimerCountDownTimer timer) {
    // A null from provideSleepTimer becomes a NullPointerException here rather than a null
    // SleepTimer in the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideSleepTimer(dispatcher, timer));
  }
}
