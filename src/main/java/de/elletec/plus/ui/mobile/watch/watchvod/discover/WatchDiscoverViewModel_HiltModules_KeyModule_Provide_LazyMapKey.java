package de.elletec.plus.ui.mobile.watch.watchvod.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Same literal as the binds-module key. Both must change together if the class is renamed.
 */
@DaggerGenerated
@IdentifierNameString
public final class WatchDiscoverViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /** Name of the view model class, used as its map key. */
  public static String viewModelClassName =
      "de.elletec.plus.ui.mobile.watch.watchvod.discover.WatchDiscoverViewModel";
}
