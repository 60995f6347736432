package de.elletec.plus.ui.mobile.watch.watchvod.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * This literal must equal WatchDiscoverViewModel's fully qualified name. Renaming or moving the
 * class does not update it.
 */
@DaggerGenerated
@IdentifierNameString
public final class WatchDiscoverViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /** Name of the view model class, used as its map key. */
  public static String viewModelClassName =
      "de.elletec.plus.ui.mobile.watch.watchvod.discover.WatchDiscoverViewModel";
}
