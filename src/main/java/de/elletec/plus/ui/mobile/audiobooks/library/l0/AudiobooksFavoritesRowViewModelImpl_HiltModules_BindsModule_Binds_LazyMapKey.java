/*
 * Keeps the view model's class name as a string key for the binds-module map entry, so the map is
 * keyed without loading the class.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AudiobooksFavoritesRowViewModelImpl_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelName = "de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksFavoritesRowViewModelImpl";
}
