package de.elletec.plus.ui.mobile.magazine.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * The value is this package plus MagazineSignInViewModel. Renaming or moving that class means
 * changing this string.
 */
@DaggerGenerated
@IdentifierNameString
public final class MagazineSignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name of the view model, used as a map key.
  public static String className = "de.elletec.plus.ui.mobile.magazine.common.MagazineSignInViewModel";
}
