/*
 * Carries the fully qualified name for the @LazyClassKey on KeyModule.provide; it must equal the
 * view model's package and class name, matching the string kept for the binds method.
 */
package de.elletec.plus.ui.mobile.common.dialogs.airtimerestricted;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AirtimeRestrictedDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className =
      "de.elletec.plus.ui.mobile.common.dialogs.airtimerestricted.AirtimeRestrictedDialogViewModel";
}
