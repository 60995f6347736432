/*
 * Wraps KeyModule.provide as a Factory<Boolean>: get boxes the primitive from the static provide,
 * which is always true, so the key-set entry only records that the queue view model is registered.
 */
package de.elletec.plus.ui.mobile.music.player.queue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MusicPlayerQueueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MusicPlayerQueueViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One shared instance, built the first time the holder class is accessed.
   */
  private static final class InstanceHolder {
    static final MusicPlayerQueueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MusicPlayerQueueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
