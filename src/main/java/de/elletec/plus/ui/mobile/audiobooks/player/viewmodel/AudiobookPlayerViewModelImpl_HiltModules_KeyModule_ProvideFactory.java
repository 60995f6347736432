/*
 * Factory behind KeyModule's key set entry. get boxes the constant true from provide, and the
 * qualifier metadata records the key set qualifier on that value.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AudiobookPlayerViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Delegates to the module's static provide, so each call yields true without creating a module
   * instance.
   */
  public static boolean provide() {
    return AudiobookPlayerViewModelImpl_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AudiobookPlayerViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudiobookPlayerViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
