/*
 * Provides GetRemainingSleepTimerDurationUseCase by handing the SleepTimer from its provider to
 * the constructor.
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
public final class GetRemainingSleepTimerDurationUseCase_Factory implements Factory<GetRemainingSleepTimerDurationUseCase> {
  private Provider<SleepTimer> timerProvider;

  @Override
  public GetRemainingSleepTimerDurationUseCase get() {
    // The timer is looked up at call time rather than stored. Each new use case therefore receives
    // whatever SleepTimer the provider yields at that moment.
    return newInstance(timerProvider.get());
  }

  public static GetRemainingSleepTimerDurationUseCase newInstance(SleepTimer timer) {
    return new GetRemainingSleepTimerDurationUseCase(timer);
  }
}
