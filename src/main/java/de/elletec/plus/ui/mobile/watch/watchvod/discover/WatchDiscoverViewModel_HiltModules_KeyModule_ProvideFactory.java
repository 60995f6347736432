/*
 * Dagger factory for the key module's marker value; get() and the static provide both delegate to
 * KeyModule.provide, so every call yields true.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WatchDiscoverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return WatchDiscoverViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialization-on-demand holder: the JVM creates INSTANCE only when this nested class is first
   * accessed, with thread safety from class initialization.
   */
  private static final class InstanceHolder {
    static final WatchDiscoverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WatchDiscoverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
