package de.elletec.plus.ui.mobile.telekom.ssi;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TelekomSsiConsentDialogViewModel.class
)
public final class TelekomSsiConsentDialogViewModel_HiltModules {
  /**
   * Empty module with no bindings of its own.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true; the provide factory forwards its result straight to this method.
     */
    public static boolean provideEnabled() {
      return true;
    }
  }
}
