/*
 * Creates GetIsSleepTimerActiveUseCase, wrapping the SleepTimer that its provider returns.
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
public final class GetIsSleepTimerActiveUseCase_Factory implements Factory<GetIsSleepTimerActiveUseCase> {
  private Provider<SleepTimer> timerProvider;

  @Override
  public GetIsSleepTimerActiveUseCase get() {
    return newInstance(timerProvider.get());
  }

  // This static entry is used by get, and callers can also pass a SleepTimer directly to skip the
  // provider. No caching occurs, so every call yields a separate use case object.
  public static GetIsSleepTimerActiveUseCase newInstance(SleepTimer timer) {
    return new GetIsSleepTimerActiveUseCase(timer);
  }
}
