package de.elletec.plus.ui.mobile.braze.iam.oneClickOptIn;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model's class name, used by Hilt as a map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class OneClickOptInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name exactly. Renaming or moving the class without
   * updating this string breaks the key.
   */
  public static String className = "de.elletec.plus.ui.mobile.braze.iam.oneClickOptIn.OneClickOptInViewModel";
}
