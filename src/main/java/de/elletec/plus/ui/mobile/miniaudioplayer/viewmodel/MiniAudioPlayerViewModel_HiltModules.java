package de.elletec.plus.ui.mobile.miniaudioplayer.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = MiniAudioPlayerViewModel.class
)
public final class MiniAudioPlayerViewModel_HiltModules {
  /**
   * Declares no bindings of its own and is only installed in the activity-retained component.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true; the value depends on no input.
     */
    public static boolean provide() {
      return true;
    }
  }
}
