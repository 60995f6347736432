package de.elletec.plus.ui.mobile.audiobooks.library.l0;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the view model's modules. BindsModule is empty, and KeyModule only registers this class
 * as a view model key.
 */
@OriginatingElement(
    topLevelClass = AudiobooksFavoritesRowViewModelImpl.class
)
public final class AudiobooksFavoritesRowViewModelImpl_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true. The value only marks presence and carries no data.
     */
    public static boolean provide() {

      return true;
    }
  }
}
