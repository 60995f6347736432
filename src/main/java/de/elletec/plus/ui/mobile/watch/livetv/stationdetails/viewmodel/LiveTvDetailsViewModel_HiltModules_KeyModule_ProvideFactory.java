/*
 * Supplies the key module's map value: get boxes the boolean from provide, which simply delegates
 * to KeyModule.provide, so every call yields true. The instance holder keeps one shared factory,
 * created the first time the holder class is used.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LiveTvDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override // javax.inject.Provider
    public Boolean get() {
        return provide();
    }

    public static boolean provide() {
        return LiveTvDetailsViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        static final LiveTvDetailsViewModel_HiltModules_KeyModule_ProvideFactory factoryInstance = new LiveTvDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
