/*
 * Supplies the SleepTimerCountDownTimer by calling provideCountDownTimer$data_release on a held
 * SleepTimerModule, and needs no other dependencies.
 */
package de.elletec.plus.functionality.shared.podcast.sleeptimer.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimerCountDownTimer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SleepTimerModule_ProvideCountDownTimer$data_releaseFactory implements Factory<SleepTimerCountDownTimer> {
  private SleepTimerModule module;

  @Override
  public SleepTimerCountDownTimer get() {
    return newInstance(module);
  }

  public static SleepTimerCountDownTimer newInstance(SleepTimerModule instance) {
    // The module method is called afresh on each get. checkNotNullFromProvides throws a
    // NullPointerException if it returns null, so the graph never receives a null timer from here.
    return Preconditions.checkNotNullFromProvides(instance.provideCountDownTimer$data_release());
  }
}
