package de.elletec.plus.ui.mobile.music.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = MusicPlayerViewModel.class
)
public final class MusicPlayerViewModel_HiltModules {
  /**
   * Only the presence of this binding matters for Hilt's ViewModel key set. The value it returns
   * is always true.
   */
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
