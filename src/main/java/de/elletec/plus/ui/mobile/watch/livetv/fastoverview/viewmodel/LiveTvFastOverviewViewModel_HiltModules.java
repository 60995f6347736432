package de.elletec.plus.ui.mobile.watch.livetv.fastoverview.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = LiveTvFastOverviewViewModel.class)
public final class LiveTvFastOverviewViewModel_HiltModules {
    /**
     * Installed in ActivityRetainedComponent. Returning true marks this view model's key as
     * enabled.
     */
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        public static boolean isKeyEnabled() {
            return true;
        }
    }

    /**
     * Declares no bindings of its own, but is installed in ViewModelComponent.
     */
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }
}
