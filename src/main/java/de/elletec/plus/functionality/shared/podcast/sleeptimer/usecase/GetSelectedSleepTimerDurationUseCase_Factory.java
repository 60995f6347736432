/*
 * Factory for GetSelectedSleepTimerDurationUseCase, which needs only a SleepTimer.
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
public final class GetSelectedSleepTimerDurationUseCase_Factory implements Factory<GetSelectedSleepTimerDurationUseCase> {
  private Provider<SleepTimer> timerProvider;

  @Override
  public GetSelectedSleepTimerDurationUseCase get() {
    // Fetches the timer, then delegates to newInstance. The use case is rebuilt on every call,
    // while the timer it receives is whatever instance the SleepTimer binding supplies.
    return newInstance(timerProvider.get());
  }

  public static GetSelectedSleepTimerDurationUseCase newInstance(SleepTimer timer) {
    return new GetSelectedSleepTimerDurationUseCase(timer);
  }
}
