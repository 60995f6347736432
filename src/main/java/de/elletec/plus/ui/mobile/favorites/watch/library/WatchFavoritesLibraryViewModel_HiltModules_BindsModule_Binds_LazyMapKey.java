/*
 * Holds the view model's fully qualified class name as the string form of the lazy map key used by
 * the binds module.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class WatchFavoritesLibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelClassName = "de.elletec.plus.ui.mobile.favorites.watch.library.WatchFavoritesLibraryViewModel";
}
