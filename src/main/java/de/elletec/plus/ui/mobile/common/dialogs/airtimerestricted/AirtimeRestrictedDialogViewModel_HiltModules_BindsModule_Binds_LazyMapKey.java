/*
 * Carries the fully qualified name for the @LazyClassKey on BindsModule.binds; the string must
 * match the view model's package and class name, or the key no longer names it.
 */
package de.elletec.plus.ui.mobile.common.dialogs.airtimerestricted;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AirtimeRestrictedDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className =
      "de.elletec.plus.ui.mobile.common.dialogs.airtimerestricted.AirtimeRestrictedDialogViewModel";
}
