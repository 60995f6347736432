/*
 * Builds GetHasSleepTimerStoppedUseCase around the SleepTimer obtained from its provider.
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
public final class GetHasSleepTimerStoppedUseCase_Factory implements Factory<GetHasSleepTimerStoppedUseCase> {
  private Provider<SleepTimer> timerProvider;

  @Override
  public GetHasSleepTimerStoppedUseCase get() {
    // The provider is asked again on each call and a new use case is created. Whether each use
    // case sees the same timer depends on how the SleepTimer binding is scoped.
    return newInstance(timerProvider.get());
  }

  public static GetHasSleepTimerStoppedUseCase newInstance(SleepTimer timer) {
    return new GetHasSleepTimerStoppedUseCase(timer);
  }
}
