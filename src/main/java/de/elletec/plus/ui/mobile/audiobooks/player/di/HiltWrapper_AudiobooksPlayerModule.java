/*
 * Installs AudiobooksPlayerModule's bindings in the SingletonComponent so they are shared
 * application-wide, with the originating element pointing back to that module.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.di;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = AudiobooksPlayerModule.class
)
public final class HiltWrapper_AudiobooksPlayerModule {
}
