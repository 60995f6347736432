/*
 * Creates StartSleepTimerUseCase with the SleepTimer from its provider.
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
public final class StartSleepTimerUseCase_Factory implements Factory<StartSleepTimerUseCase> {
  private Provider<SleepTimer> timerProvider;

  @Override
  public StartSleepTimerUseCase get() {
    return newInstance(timerProvider.get());
  }

  // Direct constructor path shared by get. Passing the same SleepTimer here as the other sleep
  // timer use cases receive lets them all act on one timer.
  public static StartSleepTimerUseCase newInstance(SleepTimer timer) {
    return new StartSleepTimerUseCase(timer);
  }
}
