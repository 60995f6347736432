package de.elletec.plus.ui.mobile.favorites.watch;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class WatchFavoritesRowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to WatchFavoritesRowViewModel's fully qualified name.
   */
  public static String className = "de.elletec.plus.ui.mobile.favorites.watch.WatchFavoritesRowViewModel";
}
