/*
 * Registers AudiobookPlayerViewModelImpl with Hilt's view model lookup in two steps. KeyModule
 * marks the class as known in the activity-retained component, and BindsModule supplies the
 * instance in the view model component.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.viewmodel;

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
    topLevelClass = AudiobookPlayerViewModelImpl.class
)
public final class AudiobookPlayerViewModelImpl_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The boolean value carries no meaning; only the presence of the class key in the key set
     * matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AudiobookPlayerViewModelImpl.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the implementation as a ViewModel under its class key, so the map holds instances
     * built by the view model component.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AudiobookPlayerViewModelImpl.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AudiobookPlayerViewModelImpl vm);
  }
}
