/*
 * Installs MusicPlayerModule's bindings into the application-wide SingletonComponent, so every
 * component below it can use them.
 */
package de.elletec.plus.ui.mobile.music.player.di;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = MusicPlayerModule.class
)
public final class HiltWrapper_MusicPlayerModule {
}
