package de.elletec.plus.ui.mobile.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model's class name, used by Hilt as a map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class MigrateToMpaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal MigrateToMpaViewModel's fully qualified name. It has to change whenever the class
   * is moved or renamed.
   */
  public static String className = "de.elletec.plus.ui.mobile.common.MigrateToMpaViewModel";
}
