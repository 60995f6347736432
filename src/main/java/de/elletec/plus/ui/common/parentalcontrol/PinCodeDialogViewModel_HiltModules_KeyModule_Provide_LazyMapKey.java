package de.elletec.plus.ui.common.parentalcontrol;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PinCodeDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Full name of the ViewModel class. It must match the package and class name.
   */
  public static String className =
      "de.elletec.plus.ui.common.parentalcontrol.PinCodeDialogViewModel";
}
