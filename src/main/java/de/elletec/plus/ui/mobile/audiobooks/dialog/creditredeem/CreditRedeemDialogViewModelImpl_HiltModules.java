package de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CreditRedeemDialogViewModelImpl.class
)
public final class CreditRedeemDialogViewModelImpl_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Takes no input and always returns true. It is a constant marker with no state.
     */
    public static boolean provide() {
      return true;
    }
  }
}
