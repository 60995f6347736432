package de.elletec.plus.ui.mobile.favorites.watch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the map-key and binds modules for WatchDownloadRowViewModel in the ViewModel component;
 * BindsModule declares no bindings of its own.
 */
@OriginatingElement(
    topLevelClass = WatchDownloadRowViewModel.class
)
public final class WatchDownloadRowViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * Always true; only the entry's presence matters, not its value.
     */
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
