package de.elletec.plus.ui.mobile.watch.liveevent.overview.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = LiveEventsOverviewViewModel.class
)
public final class LiveEventsOverviewViewModel_HiltModules {
  /**
   * Empty module installed in the activity-retained component for this view model.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * Always true; the key module's factory returns this value unchanged.
     */
    public static boolean provide() {
      return true;
    }
  }
}
