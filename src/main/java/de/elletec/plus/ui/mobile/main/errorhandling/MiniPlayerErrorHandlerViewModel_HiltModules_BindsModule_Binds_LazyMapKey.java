/*
 * Holds the view model's qualified class name as a string key for the BindsModule map entry.
 */
package de.elletec.plus.ui.mobile.main.errorhandling;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MiniPlayerErrorHandlerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelKey = "de.elletec.plus.ui.mobile.main.errorhandling.MiniPlayerErrorHandlerViewModel";
}
