/*
 * Factory for the key set entry: get boxes the constant from KeyModule.provide, so the map
 * receives true under the overview view model's key.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastoverview.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class LiveTvFastOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static boolean provide() {
        return LiveTvFastOverviewViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    private static final class InstanceHolder {
        /**
         * Java's class-loading rules create this single instance only the first time
         * InstanceHolder is touched.
         */
        static final LiveTvFastOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveTvFastOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
