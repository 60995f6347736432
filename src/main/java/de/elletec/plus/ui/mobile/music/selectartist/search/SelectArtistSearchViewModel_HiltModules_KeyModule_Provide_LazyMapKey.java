/*
 * Class name string for SelectArtistSearchViewModel, used by the KeyModule lazy class key.
 */
package de.elletec.plus.ui.mobile.music.selectartist.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SelectArtistSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.music.selectartist.search.SelectArtistSearchViewModel";
}
