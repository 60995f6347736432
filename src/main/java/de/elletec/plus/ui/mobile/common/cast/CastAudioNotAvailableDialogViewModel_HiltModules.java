package de.elletec.plus.ui.mobile.common.cast;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CastAudioNotAvailableDialogViewModel.class
)
public final class CastAudioNotAvailableDialogViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true. The value carries nothing; the binding itself registers this view
     * model's key.
     */
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
