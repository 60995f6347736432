/*
 * Holds the view model's fully qualified name for the lazy class key of the binds module.
 * @IdentifierNameString lets a shrinker rewrite the string when the class is renamed.
 */
package de.elletec.plus.ui.mobile.music.playlistcreate;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class MusicPlaylistCreateUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.music.playlistcreate.MusicPlaylistCreateUpdateViewModel";
}
