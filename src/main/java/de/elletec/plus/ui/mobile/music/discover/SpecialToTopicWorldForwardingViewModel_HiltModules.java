package de.elletec.plus.ui.mobile.music.discover;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SpecialToTopicWorldForwardingViewModel.class
)
public final class SpecialToTopicWorldForwardingViewModel_HiltModules {
  /**
   * Module with no bindings, installed in the activity-retained component.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true. The factory below hands out this same value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
