/*
 * Factory for the key-set marker: get and the static provide both delegate to KeyModule.provide,
 * so every call yields true. InstanceHolder keeps one shared instance, created when the holder
 * class is first accessed.
 */
package de.elletec.plus.ui.mobile.main.errorhandling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MiniPlayerErrorHandlerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MiniPlayerErrorHandlerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MiniPlayerErrorHandlerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MiniPlayerErrorHandlerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
