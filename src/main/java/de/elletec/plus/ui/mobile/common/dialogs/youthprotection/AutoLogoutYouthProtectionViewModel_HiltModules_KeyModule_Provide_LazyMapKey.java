/*
 * Same class name string as the BindsModule key, here keying the KeyModule boolean entry, so the
 * two match.
 */
package de.elletec.plus.ui.mobile.common.dialogs.youthprotection;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AutoLogoutYouthProtectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelKey = "de.elletec.plus.ui.mobile.common.dialogs.youthprotection.AutoLogoutYouthProtectionViewModel";
}
