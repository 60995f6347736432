package de.elletec.plus.ui.mobile.music.player.lyrics;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MusicPlayerLyricsViewModel.class
)
public final class MusicPlayerLyricsViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
    /**
     * Constant true; no state is read, only the entry for this view model's key matters.
     */
    public static boolean provide() {
      return true;
    }
  }
}
