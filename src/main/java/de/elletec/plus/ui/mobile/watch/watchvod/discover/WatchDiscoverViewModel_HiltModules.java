package de.elletec.plus.ui.mobile.watch.watchvod.discover;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the two modules for WatchDiscoverViewModel: the key module in the retained scope and the
 * binding module in the view model scope.
 */
@OriginatingElement(
    topLevelClass = WatchDiscoverViewModel.class
)
public final class WatchDiscoverViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true.
     */
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }
}
