/*
 * Keeps SelectArtistViewModel's fully qualified class name as the text form of the lazy class key
 * for KeyModule.provide.
 */
package de.elletec.plus.ui.mobile.music.selectartist;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SelectArtistViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelKey = "de.elletec.plus.ui.mobile.music.selectartist.SelectArtistViewModel";
}
