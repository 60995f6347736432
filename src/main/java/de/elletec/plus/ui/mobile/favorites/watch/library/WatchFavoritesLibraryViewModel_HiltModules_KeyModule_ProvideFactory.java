/*
 * Provider for the key-set entry. get() boxes the constant from KeyModule.provideKey(), and the
 * static provideKey() forwards to that module, so both paths return the same value.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WatchFavoritesLibraryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    private static final class InstanceHolder {
        /**
         * Holder idiom: the instance is created when the nested class is first used, and class
         * loading makes that creation thread safe.
         */
        static final WatchFavoritesLibraryViewModel_HiltModules_KeyModule_ProvideFactory instance = new WatchFavoritesLibraryViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static boolean provideKey() {
        return WatchFavoritesLibraryViewModel_HiltModules.KeyModule.provideKey();
    }

    @Override
    public Boolean get() {
        // Boolean.valueOf returns the cached Boolean.TRUE rather than allocating a new object.
        return Boolean.valueOf(provideKey());
    }
}
