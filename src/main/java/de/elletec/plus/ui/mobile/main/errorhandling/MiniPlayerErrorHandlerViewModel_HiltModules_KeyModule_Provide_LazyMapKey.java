/*
 * Holds the view model's qualified class name as a string key for the KeyModule map entry,
 * matching the BindsModule key.
 */
package de.elletec.plus.ui.mobile.main.errorhandling;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MiniPlayerErrorHandlerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelKey = "de.elletec.plus.ui.mobile.main.errorhandling.MiniPlayerErrorHandlerViewModel";
}
