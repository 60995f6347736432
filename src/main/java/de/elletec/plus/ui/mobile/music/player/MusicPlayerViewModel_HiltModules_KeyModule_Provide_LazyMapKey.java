/*
 * String form of KeyModule's lazy class key; it must stay equal to the BindsModule string so both
 * map entries share one key.
 */
package de.elletec.plus.ui.mobile.music.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MusicPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelKey = "de.elletec.plus.ui.mobile.music.player.MusicPlayerViewModel";
}
