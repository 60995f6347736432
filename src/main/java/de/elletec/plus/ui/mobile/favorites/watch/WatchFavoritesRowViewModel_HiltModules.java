package de.elletec.plus.ui.mobile.favorites.watch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Map-key and binds modules for WatchFavoritesRowViewModel in the ViewModel component. BindsModule
 * adds no bindings.
 */
@OriginatingElement(
    topLevelClass = WatchFavoritesRowViewModel.class
)
public final class WatchFavoritesRowViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * Always true; the value carries nothing beyond the entry existing.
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
