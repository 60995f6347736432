/*
 * Supplies the KeyModule value as a Dagger Factory. get boxes the result of provideKeyEnabled, and
 * provideKeyEnabled only forwards to KeyModule.provide, so every call yields true. The
 * QualifierMetadata names the KeySet qualifier that this binding carries.
 */
package de.elletec.plus.ui.mobile.shared.podcast.playbackspeed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PlaybackSpeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyEnabled();
  }

  public static boolean provideKeyEnabled(
      ) {
    return PlaybackSpeedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PlaybackSpeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaybackSpeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
