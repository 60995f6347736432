package de.elletec.plus.ui.mobile.audiobooks.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AudiobooksSharedViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always true because provide returns a constant. get() boxes this primitive into a Boolean
   * for the Factory type.
   */
  public static boolean provide() {
    return AudiobooksSharedViewModelImpl_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AudiobooksSharedViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudiobooksSharedViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
