/*
 * Holds the view model's fully qualified class name as the string form of the key-set entry's lazy
 * class key.
 */
package de.elletec.plus.ui.mobile.common.cast;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CastWatchLoadingDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.common.cast.CastWatchLoadingDialogViewModel";
}
