/*
 * Holds the view model's fully qualified class name as a string, backing the lazy class key of
 * BindsModule.binds instead of a class reference.
 */
package de.elletec.plus.ui.mobile.favorites.magazine;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class MagazineFavoritesRowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of {@code de.elletec.plus.ui.mobile.favorites.magazine.MagazineFavoritesRowViewModel}.
   */
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.favorites.magazine.MagazineFavoritesRowViewModel";
}
