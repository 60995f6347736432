/*
 * Supplies the key-set marker value for SelectArtistViewModel by delegating to KeyModule.provide,
 * boxing it for the Factory interface.
 */
package de.elletec.plus.ui.mobile.music.selectartist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SelectArtistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SelectArtistViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single shared instance is created when this nested class is first loaded, and
   * class initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final SelectArtistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectArtistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
