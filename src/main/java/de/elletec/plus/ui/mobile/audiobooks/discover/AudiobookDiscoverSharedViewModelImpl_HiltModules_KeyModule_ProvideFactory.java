/*
 * Factory for the KeyModule key-set entry: get boxes the result of provide, which delegates to
 * KeyModule.provide, so each call yields Boolean.TRUE.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AudiobookDiscoverSharedViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    // Static, so the value can be read without a factory instance; it only forwards to the module
    // method.
    public static boolean provide() {
        return AudiobookDiscoverSharedViewModelImpl_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        static final AudiobookDiscoverSharedViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudiobookDiscoverSharedViewModelImpl_HiltModules_KeyModule_ProvideFactory();
    }
}
