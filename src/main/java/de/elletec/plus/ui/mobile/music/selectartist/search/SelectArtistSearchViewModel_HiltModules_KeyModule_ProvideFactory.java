/*
 * Dagger factory for the KeyModule entry. get() boxes the constant from KeyModule.provide(), and
 * the qualifier files it under Hilt's view model key set.
 */
package de.elletec.plus.ui.mobile.music.selectartist.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SelectArtistSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SelectArtistSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared instance, created when the holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final SelectArtistSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectArtistSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
