package de.elletec.plus.ui.mobile.favorites.watch;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class WatchFavoritesRowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name; moving or renaming that class requires
   * updating this string.
   */
  public static String className = "de.elletec.plus.ui.mobile.favorites.watch.WatchFavoritesRowViewModel";
}
