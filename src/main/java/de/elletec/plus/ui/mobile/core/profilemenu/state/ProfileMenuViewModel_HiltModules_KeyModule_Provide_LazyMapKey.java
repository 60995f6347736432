/*
 * Holds ProfileMenuViewModel's fully qualified name as the string key for the key-module entry. It
 * must match the class's real name, as the binds key does.
 */
package de.elletec.plus.ui.mobile.core.profilemenu.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ProfileMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.core.profilemenu.state.ProfileMenuViewModel";

}
