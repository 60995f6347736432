/*
 * IdentifierNameString lets a code shrinker rewrite this class name if it renames the view model,
 * which keeps the BindsModule map key matched.
 */
package de.elletec.plus.ui.mobile.music.player.lyrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MusicPlayerLyricsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.music.player.lyrics.MusicPlayerLyricsViewModel";
}
