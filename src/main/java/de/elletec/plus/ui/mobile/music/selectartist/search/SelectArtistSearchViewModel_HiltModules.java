/*
 * Registers SelectArtistSearchViewModel with Hilt's view model support in two parts. BindsModule
 * puts the instance into the view model map in the view-model component. KeyModule adds the class
 * key to the key set in the activity-retained component, which Hilt checks to decide whether it
 * can build a requested view model class.
 */
package de.elletec.plus.ui.mobile.music.selectartist.search;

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
    topLevelClass = SelectArtistSearchViewModel.class
)
public final class SelectArtistSearchViewModel_HiltModules {
  /**
   * Module installed in ViewModelComponent that binds the view model into Hilt's view model map.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SelectArtistSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelectArtistSearchViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SelectArtistSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value is always true.
      return true;
    }
  }
}
