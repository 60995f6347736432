package de.elletec.plus.ui.mobile.music.selectartist.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SelectArtistWelcomeViewModel.class
)
public final class SelectArtistWelcomeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true. This KeyModule entry is installed in ActivityRetainedComponent for
     * SelectArtistWelcomeViewModel.
     */
    public static boolean provideEnabled() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
