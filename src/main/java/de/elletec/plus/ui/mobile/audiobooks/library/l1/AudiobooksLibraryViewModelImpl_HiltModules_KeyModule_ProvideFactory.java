/*
 * Supplies the constant true for the key-set map entry by calling KeyModule.provide; get() boxes
 * that boolean into a Boolean.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AudiobooksLibraryViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provideEnabled();
    }

    public static boolean provideEnabled() {
        return AudiobooksLibraryViewModelImpl_HiltModules.KeyModule.provide();
    }

    /**
     * The holder class defers creating the one shared factory until INSTANCE is first read, and
     * class initialization runs that creation only once.
     */
    private static final class InstanceHolder {
        static final AudiobooksLibraryViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudiobooksLibraryViewModelImpl_HiltModules_KeyModule_ProvideFactory();
    }
}
