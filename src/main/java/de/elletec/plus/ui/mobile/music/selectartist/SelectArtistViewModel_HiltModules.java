package de.elletec.plus.ui.mobile.music.selectartist;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SelectArtistViewModel.class
)
public final class SelectArtistViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent, and provide always returns true.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Holds no bindings in this form.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static abstract class BindsModule {
  }
}
