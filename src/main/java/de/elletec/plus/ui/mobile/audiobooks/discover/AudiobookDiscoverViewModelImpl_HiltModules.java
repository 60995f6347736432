package de.elletec.plus.ui.mobile.audiobooks.discover;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = AudiobookDiscoverViewModelImpl.class
)
public final class AudiobookDiscoverViewModelImpl_HiltModules {
    @Module
    @InstallIn(ViewModelComponent.class)
    @SuppressWarnings("ALL")
    public abstract static class BindsModule {
    }

    /**
     * Installed in ActivityRetainedComponent. provide() always returns true, the value stored
     * under this view model's class name key.
     */
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    @SuppressWarnings("ALL")
    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }
    }
}
