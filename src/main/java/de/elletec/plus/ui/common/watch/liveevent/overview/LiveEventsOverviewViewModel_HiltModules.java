package de.elletec.plus.ui.common.watch.liveevent.overview;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules tied to LiveEventsOverviewViewModel.
 */
@OriginatingElement(
    topLevelClass = LiveEventsOverviewViewModel.class
)
public final class LiveEventsOverviewViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true. This constant is the only value KeyModule supplies.
     */
    public static boolean provide() {
      return true;
    }
  }
}
