/*
 * Fully qualified name of SelectArtistSearchViewModel, kept as a string for the BindsModule lazy
 * class key.
 */
package de.elletec.plus.ui.mobile.music.selectartist.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SelectArtistSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.music.selectartist.search.SelectArtistSearchViewModel";
}
