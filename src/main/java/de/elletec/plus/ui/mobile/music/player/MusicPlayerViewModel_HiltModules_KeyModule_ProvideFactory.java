/*
 * Dagger factory for KeyModule's key-set entry: get boxes the boolean from the static provide,
 * which only calls KeyModule.provide and so always yields true.
 */
package de.elletec.plus.ui.mobile.music.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata names HiltViewModelMap.KeySet, keeping this Boolean binding apart from
 * any unqualified Boolean.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class MusicPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MusicPlayerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MusicPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MusicPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
