/*
 * Holds the view model's fully qualified class name as a string for the KeyModule lazy class key.
 */
package de.elletec.plus.ui.mobile.telekom.ssi;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TelekomSsiConsentDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.telekom.ssi.TelekomSsiConsentDialogViewModel";
}
