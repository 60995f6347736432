package de.elletec.plus.ui.mobile.favorites.watch.library;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the two modules that register this view model with Hilt.
 */
@OriginatingElement
public final class WatchFavoritesLibraryViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {
    }

    /**
     * Its key marks the class as a Hilt view model; the value is always true.
     */
    @dagger.Module
    @InstallIn
    public static final class KeyModule {
        public static boolean provideKey() {
            return true;
        }
    }
}
