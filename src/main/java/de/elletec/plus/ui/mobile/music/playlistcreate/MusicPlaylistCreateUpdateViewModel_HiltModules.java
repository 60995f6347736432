package de.elletec.plus.ui.mobile.music.playlistcreate;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MusicPlaylistCreateUpdateViewModel.class
)
public final class MusicPlaylistCreateUpdateViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true. This is the only value the key module provides.
     */
    public static boolean isEnabled() {
      return true;
    }
  }
}
