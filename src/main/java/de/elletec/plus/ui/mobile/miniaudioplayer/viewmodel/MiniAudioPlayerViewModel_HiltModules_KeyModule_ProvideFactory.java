/*
 * Exposes KeyModule.provide as a Factory of Boolean; get boxes the result of the static provide,
 * which is constant true.
 */
package de.elletec.plus.ui.mobile.miniaudioplayer.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MiniAudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static, so the key value can be read without a factory instance; it simply forwards to the
   * module method.
   */
  public static boolean provide() {
    return MiniAudioPlayerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MiniAudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MiniAudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
