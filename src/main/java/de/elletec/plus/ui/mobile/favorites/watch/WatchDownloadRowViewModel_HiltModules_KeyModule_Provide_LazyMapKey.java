package de.elletec.plus.ui.mobile.favorites.watch;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class WatchDownloadRowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to the view model's fully qualified class name.
   */
  public static String className = "de.elletec.plus.ui.mobile.favorites.watch.WatchDownloadRowViewModel";
}
