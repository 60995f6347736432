/*
 * Holds AddProfileViewModel's fully qualified name as the lazy map key string for the binds-module
 * entry.
 */
package de.elletec.plus.ui.mobile.core.profile.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AddProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "de.elletec.plus.ui.mobile.core.profile.add.AddProfileViewModel";
}
