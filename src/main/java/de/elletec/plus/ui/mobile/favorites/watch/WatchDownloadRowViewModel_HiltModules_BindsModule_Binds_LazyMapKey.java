package de.elletec.plus.ui.mobile.favorites.watch;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class WatchDownloadRowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name. A rename or package move has to change this
   * string as well.
   */
  public static String className = "de.elletec.plus.ui.mobile.favorites.watch.WatchDownloadRowViewModel";
}
