package de.elletec.plus.ui.mobile.audioplayer.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AudioPlayerCoordinatorViewModelImpl.class
)
public final class AudioPlayerCoordinatorViewModelImpl_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always true. Only the binding's presence matters, not the value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
