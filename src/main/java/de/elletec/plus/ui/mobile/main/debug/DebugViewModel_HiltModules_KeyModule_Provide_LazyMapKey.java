/*
 * Holds DebugViewModel's class name as a string for the KeyModule map key, matching the
 * BindsModule key so that both maps index the same view model.
 */
package de.elletec.plus.ui.mobile.main.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.main.debug.DebugViewModel";
}
