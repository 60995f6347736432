/*
 * Holds ProfileMenuViewModel's fully qualified name as the string key for the binds-module map
 * entry. The string must keep matching the class's real package and name.
 */
package de.elletec.plus.ui.mobile.core.profilemenu.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ProfileMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.core.profilemenu.state.ProfileMenuViewModel";

}
