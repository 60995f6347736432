/*
 * Builds SleepTimerViewModel from four use-case providers for the remaining duration, start, stop
 * and active state. The constructor and create only store the providers. get takes a value from
 * each provider on every call and hands all four to newInstance, which calls the view model
 * constructor and can be used directly with ready instances.
 */
package de.elletec.plus.ui.mobile.shared.podcast.sleeptimer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetIsSleepTimerActiveUseCase;
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetRemainingSleepTimerDurationUseCase;
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.StartSleepTimerUseCase;
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.StopSleepTimerUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SleepTimerViewModel_Factory implements Factory<SleepTimerViewModel> {
  /**
   * Each of these four fields is a raw Provider, so get casts every result to its use-case type; a
   * provider that yields the wrong type throws ClassCastException there.
   */
  private Provider remainingDurationUseCaseProvider;

  private Provider startUseCaseProvider;

  private Provider stopUseCaseProvider;

  private Provider isActiveUseCaseProvider;

  public SleepTimerViewModel_Factory(
      Provider<GetRemainingSleepTimerDurationUseCase> remainingDurationUseCaseProvider,
      Provider<StartSleepTimerUseCase> startUseCaseProvider,
      Provider<StopSleepTimerUseCase> stopUseCaseProvider,
      Provider<GetIsSleepTimerActiveUseCase> isActiveUseCaseProvider) {
    this.remainingDurationUseCaseProvider = remainingDurationUseCaseProvider;
    this.startUseCaseProvider = startUseCaseProvider;
    this.stopUseCaseProvider = stopUseCaseProvider;
    this.isActiveUseCaseProvider = isActiveUseCaseProvider;
  }

  public static SleepTimerViewModel_Factory create(
      Provider<GetRemainingSleepTimerDurationUseCase> remainingDurationUseCaseProvider,
      Provider<StartSleepTimerUseCase> startUseCaseProvider,
      Provider<StopSleepTimerUseCase> stopUseCaseProvider,
      Provider<GetIsSleepTimerActiveUseCase> isActiveUseCaseProvider) {
    return new SleepTimerViewModel_Factory(remainingDurationUseCaseProvider, startUseCaseProvider, stopUseCaseProvider, isActiveUseCaseProvider);
  }

  @Override
  public SleepTimerViewModel get() {
    // Providers are asked in the order remaining duration, start, stop, active, and that order
    // must match both the newInstance and the constructor parameters.
    return newInstance((GetRemainingSleepTimerDurationUseCase) remainingDurationUseCaseProvider.get(), (StartSleepTimerUseCase) startUseCaseProvider.get(), (StopSleepTimerUseCase) stopUseCaseProvider.get(), (GetIsSleepTimerActiveUseCase) isActiveUseCaseProvider.get());
  }

  /**
   * The argument order must match the SleepTimerViewModel constructor; two use cases of the same
   * type in the wrong slots would not be caught, but these four types differ, so a swap fails to
   * compile.
   */
  public static SleepTimerViewModel newInstance(
      GetRemainingSleepTimerDurationUseCase remainingDurationUseCase,
      StartSleepTimerUseCase startUseCase, StopSleepTimerUseCase stopUseCase,
      GetIsSleepTimerActiveUseCase isActiveUseCase) {
    return new SleepTimerViewModel(remainingDurationUseCase, startUseCase, stopUseCase, isActiveUseCase);
  }
}
