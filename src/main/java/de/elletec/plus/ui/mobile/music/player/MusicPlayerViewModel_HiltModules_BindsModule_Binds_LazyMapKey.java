/*
 * String form of BindsModule's lazy class key; it equals KeyModule's string, so the binding and
 * the key-set entry refer to the same view model.
 */
package de.elletec.plus.ui.mobile.music.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MusicPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelKey = "de.elletec.plus.ui.mobile.music.player.MusicPlayerViewModel";
}
