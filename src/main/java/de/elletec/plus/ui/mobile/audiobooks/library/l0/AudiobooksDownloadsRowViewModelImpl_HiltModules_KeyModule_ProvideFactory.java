/*
 * Exposes the key-set marker for AudiobooksDownloadsRowViewModelImpl as a Factory<Boolean>. get()
 * boxes the value that the key module's provide() returns, which is always true.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AudiobooksDownloadsRowViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AudiobooksDownloadsRowViewModelImpl_HiltModules.KeyModule.provide();
  }

  /**
   * One shared instance is enough because the factory holds no state.
   */
  private static final class InstanceHolder {
    static final AudiobooksDownloadsRowViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudiobooksDownloadsRowViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
