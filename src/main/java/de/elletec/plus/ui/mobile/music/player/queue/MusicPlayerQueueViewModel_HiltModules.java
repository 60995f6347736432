/*
 * Registers MusicPlayerQueueViewModel with Hilt under a lazy class key in two maps. BindsModule,
 * in ViewModelComponent, binds the view model as a ViewModel; KeyModule, in
 * ActivityRetainedComponent, adds the key that marks the class as one Hilt's factory may build.
 * Both keys must name the same class for the factory to find the binding.
 */
package de.elletec.plus.ui.mobile.music.player.queue;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = MusicPlayerQueueViewModel.class
)
public final class MusicPlayerQueueViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(MusicPlayerQueueViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MusicPlayerQueueViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MusicPlayerQueueViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
