package de.elletec.plus.ui.mobile.main.debug;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups two Hilt modules keyed to DebugViewModel, both installed in ViewModelComponent.
 */
@OriginatingElement(topLevelClass = DebugViewModel.class)
public final class DebugViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    // Marks DebugViewModel as available to the Hilt view model factory.
    public static boolean provideEnabled() {
      return true;
    }
  }

  /**
   * Empty; it declares no bindings of its own.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }
}
