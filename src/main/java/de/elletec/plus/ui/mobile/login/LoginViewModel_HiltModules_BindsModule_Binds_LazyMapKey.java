/*
 * Holds the class name used as the lazy map key for the BindsModule entry.
 */
package de.elletec.plus.ui.mobile.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelKey = "de.elletec.plus.ui.mobile.login.LoginViewModel";
}
