/*
 * Dagger Factory for the KeyModule value. get boxes what provideKeyEnabled returns, and that
 * method only forwards to KeyModule.provide, so each call yields true. The QualifierMetadata names
 * the KeySet qualifier that this binding carries.
 */
package de.elletec.plus.ui.mobile.shared.podcast.sleeptimer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SleepTimerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyEnabled();
  }

  public static boolean provideKeyEnabled() {
    return SleepTimerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SleepTimerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SleepTimerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
