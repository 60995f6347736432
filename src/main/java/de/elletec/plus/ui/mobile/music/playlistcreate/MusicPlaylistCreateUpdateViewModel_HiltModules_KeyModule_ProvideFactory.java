/*
 * Factory for the key-set entry. get() boxes the constant from KeyModule.provide, and the static
 * provide delegates there, so callers with or without a factory instance get the same value.
 */
package de.elletec.plus.ui.mobile.music.playlistcreate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MusicPlaylistCreateUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MusicPlaylistCreateUpdateViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is created on first access to this nested class, and class
  // initialization rules make that creation thread-safe.
  private static final class InstanceHolder {
    static final MusicPlaylistCreateUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MusicPlaylistCreateUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
