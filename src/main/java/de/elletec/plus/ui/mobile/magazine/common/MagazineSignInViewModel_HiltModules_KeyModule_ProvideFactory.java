/*
 * Dagger factory for the boolean key-set entry; both get and the static provide delegate to
 * KeyModule.provide, which returns true.
 */
package de.elletec.plus.ui.mobile.magazine.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class MagazineSignInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MagazineSignInViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class idiom: INSTANCE is created only when InstanceHolder is first loaded.
   */
  private static final class InstanceHolder {
    static final MagazineSignInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MagazineSignInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
