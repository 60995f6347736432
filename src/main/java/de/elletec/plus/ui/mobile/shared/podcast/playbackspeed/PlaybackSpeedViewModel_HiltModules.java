package de.elletec.plus.ui.mobile.shared.podcast.playbackspeed;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PlaybackSpeedViewModel.class
)
public final class PlaybackSpeedViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Switches on this view model's entry in the view model map. isKeyEnabled always returns true.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    public static boolean isKeyEnabled() {
      return true;
    }
  }
}
