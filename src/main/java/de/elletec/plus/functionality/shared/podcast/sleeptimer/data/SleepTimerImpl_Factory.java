/*
 * Builds SleepTimerImpl from a coroutine dispatcher and a SleepTimerCountDownTimer, each taken
 * from its provider on every get call.
 */
package de.elletec.plus.functionality.shared.podcast.sleeptimer.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimerCountDownTimer;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The singleton scope is only recorded as metadata. This class builds a new SleepTimerImpl on
 * every get, so keeping a single instance depends on the component that uses it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.elletec.plus.utils.core.dispatchers.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SleepTimerImpl_Factory implements Factory<SleepTimerImpl> {
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<SleepTimerCountDownTimer> timerProvider;

  @Override
  public SleepTimerImpl get() {
    return newInstance(dispatcherProvider.get(), timerProvider.get());
  }

  public static SleepTimerImpl newInstance(CoroutineDispatcher dispatcher,
      SleepTimerCountDownTimer timer) {
    return new SleepTimerImpl(dispatcher, timer);
  }
}
