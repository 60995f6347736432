/*
 * Holds the view model's fully qualified class name, used as the lazy map key for the key-set
 * provide method.
 */
package de.elletec.plus.functionality.tracking.consent.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ConsentManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.functionality.tracking.consent.data.ConsentManagementViewModel";
}
