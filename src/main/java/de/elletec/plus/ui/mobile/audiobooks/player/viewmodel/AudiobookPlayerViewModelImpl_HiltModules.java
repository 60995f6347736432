package de.elletec.plus.ui.mobile.audiobooks.player.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class AudiobookPlayerViewModelImpl_HiltModules {
  @dagger.Module
  @InstallIn
  public static final class KeyModule {
    /**
     * Always true. This marks the view model's key as present for Hilt's view model lookup.
     */
    public static boolean isKeyEnabled() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }
}
