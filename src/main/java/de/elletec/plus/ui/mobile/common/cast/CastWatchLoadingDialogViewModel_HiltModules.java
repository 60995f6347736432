package de.elletec.plus.ui.mobile.common.cast;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CastWatchLoadingDialogViewModel.class
)
public final class CastWatchLoadingDialogViewModel_HiltModules {
  /**
   * Always true. The value is unused; the binding only registers this view model's key.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
