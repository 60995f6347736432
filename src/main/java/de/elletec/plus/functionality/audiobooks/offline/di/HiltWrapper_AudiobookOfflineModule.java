package de.elletec.plus.functionality.audiobooks.offline.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * {@link dagger.hilt.InstallIn} wrapper for the class {@link AudiobookOfflineModule}.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = AudiobookOfflineModule.class
)
public final class HiltWrapper_AudiobookOfflineModule {
}
