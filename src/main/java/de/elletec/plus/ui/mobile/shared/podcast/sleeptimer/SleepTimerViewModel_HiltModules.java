package de.elletec.plus.ui.mobile.shared.podcast.sleeptimer;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SleepTimerViewModel.class
)
public final class SleepTimerViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Enables this view model's map entry. isKeyEnabled always returns true.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    public static boolean isKeyEnabled() {
      return true;
    }
  }
}
