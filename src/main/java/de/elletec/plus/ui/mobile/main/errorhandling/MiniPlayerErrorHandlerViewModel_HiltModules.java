package de.elletec.plus.ui.mobile.main.errorhandling;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the modules keyed to MiniPlayerErrorHandlerViewModel, both installed in the
 * activity-retained component.
 */
@OriginatingElement(
    topLevelClass = MiniPlayerErrorHandlerViewModel.class
)
public final class MiniPlayerErrorHandlerViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true.
     */
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static abstract class BindsModule {
  }
}
