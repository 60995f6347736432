package de.elletec.plus.ui.mobile.common.dialogs.airtimerestricted;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AirtimeRestrictedDialogViewModel.class
)
public final class AirtimeRestrictedDialogViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
    /**
     * Always returns true; the ProvideFactory hands out this value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
