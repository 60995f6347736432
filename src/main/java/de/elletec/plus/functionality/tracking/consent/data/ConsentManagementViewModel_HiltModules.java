package de.elletec.plus.functionality.tracking.consent.data;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ConsentManagementViewModel.class
)
public final class ConsentManagementViewModel_HiltModules {
  /**
   * This module declares no bindings, so it adds nothing to the view model component.
   */
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({SingletonComponent.class})
  public static final class KeyModule {
    // Always returns true, with no condition on runtime state.
    public static boolean provide() {
      return true;
    }
  }
}
