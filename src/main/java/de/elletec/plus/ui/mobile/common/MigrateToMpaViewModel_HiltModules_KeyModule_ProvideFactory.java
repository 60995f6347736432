/*
 * Factory for MigrateToMpaViewModel's key set flag. get boxes the result of provide, and provide
 * just calls KeyModule.provide, so the value is true on every call.
 */
package de.elletec.plus.ui.mobile.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MigrateToMpaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MigrateToMpaViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily initialized holder for one shared, stateless factory instance.
   */
  private static final class InstanceHolder {
    static final MigrateToMpaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MigrateToMpaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
