/*
 * Serves the KeyModule key-set entry as a Factory<Boolean>; get boxes the value from provideValue,
 * which just calls KeyModule.provide and so is always true.
 */
package de.elletec.plus.ui.mobile.music.player.lyrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MusicPlayerLyricsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideValue();
  }

  public static boolean provideValue() {
    return MusicPlayerLyricsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory instance, created when the holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final MusicPlayerLyricsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MusicPlayerLyricsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
