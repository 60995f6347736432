package de.elletec.plus.ui.mobile.audiobooks.common;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AudiobooksSharedViewModelImpl.class
)
public final class AudiobooksSharedViewModelImpl_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * KeyModule goes into the activity-retained component. Because isEnabled always returns true,
   * this key is always provided.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean isEnabled() {
      return true;
    }
  }
}
