package de.elletec.plus.ui.mobile.music.player.queue;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MusicPlayerQueueViewModel.class
)
public final class MusicPlayerQueueViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
    /**
     * Constant true; only the presence of this view model's entry matters.
     */
    public static boolean provide() {
      return true;
    }
  }
}
