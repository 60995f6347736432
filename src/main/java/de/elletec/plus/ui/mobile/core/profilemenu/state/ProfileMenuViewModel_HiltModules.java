package de.elletec.plus.ui.mobile.core.profilemenu.state;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ProfileMenuViewModel.class
)
public final class ProfileMenuViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent but declares no bindings of its own.
   */
  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
    /**
     * Always true. The value only marks ProfileMenuViewModel as present under its class-name key.
     */
    public static boolean provide() {
      return true;
    }
  }
}
