package de.elletec.plus.ui.common.parentalcontrol;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PinCodeDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Full name of the ViewModel class. It must stay in step with that class's package and name.
   */
  public static String className =
      "de.elletec.plus.ui.common.parentalcontrol.PinCodeDialogViewModel";
}
