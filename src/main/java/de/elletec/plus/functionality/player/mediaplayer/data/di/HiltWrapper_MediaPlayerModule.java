/*
 * Empty Dagger module installed in SingletonComponent, naming MediaPlayerModule as its originating
 * element; it declares no bindings of its own.
 */
package de.elletec.plus.functionality.player.mediaplayer.data.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
  topLevelClass = MediaPlayerModule.class
)
public final class HiltWrapper_MediaPlayerModule {
}
