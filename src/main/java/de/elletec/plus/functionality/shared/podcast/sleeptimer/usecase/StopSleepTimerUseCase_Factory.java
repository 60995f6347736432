/*
 * Creates StopSleepTimerUseCase with the SleepTimer from its provider.
 */
package de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StopSleepTimerUseCase_Factory implements Factory<StopSleepTimerUseCase> {
  private Provider<SleepTimer> timerProvider;

  @Override
  public StopSleepTimerUseCase get() {
    // Each call pulls the timer and constructs a fresh use case. The use case works on the
    // SleepTimer instance the provider returned, and no timer is kept in this class.
    return newInstance(timerProvider.get());
  }

  public static StopSleepTimerUseCase newInstance(SleepTimer timer) {
    return new StopSleepTimerUseCase(timer);
  }
}
