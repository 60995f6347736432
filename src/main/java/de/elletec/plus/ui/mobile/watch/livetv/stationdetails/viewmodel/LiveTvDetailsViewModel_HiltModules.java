package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class LiveTvDetailsViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
        /**
         * Always true; provideKey returns this value unchanged.
         */
        public static boolean isEnabled() {
            return true;
        }
    }

    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {
    }
}
