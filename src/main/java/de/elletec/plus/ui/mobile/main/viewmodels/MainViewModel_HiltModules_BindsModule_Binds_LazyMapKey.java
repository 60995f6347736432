/*
 * Holds MainViewModel's qualified class name for the lazy binds-map key, kept accurate when
 * classes are renamed.
 */
package de.elletec.plus.ui.mobile.main.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.main.viewmodels.MainViewModel";
}
