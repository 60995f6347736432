package de.elletec.plus.ui.mobile.audiobooks.library.l1;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = AudiobooksLibraryViewModelImpl.class
)
public final class AudiobooksLibraryViewModelImpl_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {

        // The view model key is always registered.
        public static boolean provide() {
            return true;
        }
    }
}
