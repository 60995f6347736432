/*
 * Wires GetIsSleepTimerTurnedOnByUserUseCase to a SleepTimer taken from the provider field.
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
public final class GetIsSleepTimerTurnedOnByUserUseCase_Factory implements Factory<GetIsSleepTimerTurnedOnByUserUseCase> {
  private Provider<SleepTimer> timerProvider;

  @Override
  public GetIsSleepTimerTurnedOnByUserUseCase get() {
    // Each call does one provider lookup and one constructor call. Repeated calls return distinct
    // use case objects, which can share one timer if the SleepTimer binding is scoped.
    return newInstance(timerProvider.get());
  }

  public static GetIsSleepTimerTurnedOnByUserUseCase newInstance(SleepTimer timer) {
    return new GetIsSleepTimerTurnedOnByUserUseCase(timer);
  }
}
