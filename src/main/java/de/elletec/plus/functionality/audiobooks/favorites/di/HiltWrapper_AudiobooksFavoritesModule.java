package de.elletec.plus.functionality.audiobooks.favorites.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * This class should only be referenced by generated code! This class aggregates Hilt information
 * for the de.elletec.plus.functionality.audiobooks.favorites.di.AudiobooksFavoritesModule module.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = AudiobooksFavoritesModule.class
)
public final class HiltWrapper_AudiobooksFavoritesModule {
}
