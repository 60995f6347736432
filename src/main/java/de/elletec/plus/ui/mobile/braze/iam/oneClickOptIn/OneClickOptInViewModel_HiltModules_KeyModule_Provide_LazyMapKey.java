package de.elletec.plus.ui.mobile.braze.iam.oneClickOptIn;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model's class name, used by Hilt as a map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class OneClickOptInViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to the BindsModule key and to the view model's qualified name.
   */
  public static String className = "de.elletec.plus.ui.mobile.braze.iam.oneClickOptIn.OneClickOptInViewModel";
}
