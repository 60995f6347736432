/*
 * Two Hilt modules register MusicPlayerViewModel under the same lazy class key. KeyModule, in the
 * activity-retained component, adds the key to Hilt's view-model key set. BindsModule, in the
 * view-model component, binds the constructed view model as a ViewModel in the view-model map.
 */
package de.elletec.plus.ui.mobile.music.player;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = MusicPlayerViewModel.class
)
public final class MusicPlayerViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MusicPlayerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the entry exists to put MusicPlayerViewModel's key into the key set.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(MusicPlayerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MusicPlayerViewModel vm);
  }
}
