/*
 * Declares two modules that register the favorites library view model with Hilt's view model
 * lookup. One binds the instance into a view model map keyed by class; the other adds that class
 * to the key set.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library;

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

@OriginatingElement(topLevelClass = WatchFavoritesLibraryViewModel.class)
public final class WatchFavoritesLibraryViewModel_HiltModules {

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(WatchFavoritesLibraryViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(WatchFavoritesLibraryViewModel vm);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(WatchFavoritesLibraryViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideKey() {
            // The value is only a marker; having the class in the key set is what counts.
            return true;
        }
    }
}
