/*
 * Supplies the key-set entry for MagazineFavoritesRowViewModel by delegating to KeyModule.provide,
 * which returns true; get() boxes that value as a Boolean.
 */
package de.elletec.plus.ui.mobile.favorites.magazine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MagazineFavoritesRowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideValue();
  }

  public static boolean provideValue() {
    return MagazineFavoritesRowViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared instance, created on first access to InstanceHolder; the factory has no
   * state, so sharing it is enough.
   */
  private static final class InstanceHolder {
    static final MagazineFavoritesRowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MagazineFavoritesRowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
