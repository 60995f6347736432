/*
 * Holds DebugViewModel's class name as a string, so the BindsModule map key can name the class
 * without loading it.
 */
package de.elletec.plus.ui.mobile.main.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DebugViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.main.debug.DebugViewModel";
}
