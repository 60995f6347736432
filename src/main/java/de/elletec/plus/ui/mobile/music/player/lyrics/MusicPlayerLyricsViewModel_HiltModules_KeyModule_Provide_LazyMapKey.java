/*
 * Class-name string for the KeyModule key-set entry, kept as text that a shrinker can rewrite if
 * the class is renamed.
 */
package de.elletec.plus.ui.mobile.music.player.lyrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MusicPlayerLyricsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.music.player.lyrics.MusicPlayerLyricsViewModel";
}
