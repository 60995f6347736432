/*
 * Dagger factory for the KeyModule key-set entry. Both get and provideEnabled return the fixed
 * true from KeyModule.provide, and get boxes it. The qualifier metadata names
 * HiltViewModelMap.KeySet, the qualifier the entry is bound under.
 */
package de.elletec.plus.ui.mobile.main.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class DebugViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return DebugViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DebugViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebugViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
