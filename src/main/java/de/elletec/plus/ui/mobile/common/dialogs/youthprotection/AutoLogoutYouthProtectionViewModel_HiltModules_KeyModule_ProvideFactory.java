/*
 * Factory for the KeyModule map entry. get boxes the result of the static provide, which forwards
 * to KeyModule.provide and so always yields true.
 */
package de.elletec.plus.ui.mobile.common.dialogs.youthprotection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AutoLogoutYouthProtectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AutoLogoutYouthProtectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The factory has no state, so one shared instance suffices; the holder class delays its
     * creation until first access.
     */
    static final AutoLogoutYouthProtectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoLogoutYouthProtectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
