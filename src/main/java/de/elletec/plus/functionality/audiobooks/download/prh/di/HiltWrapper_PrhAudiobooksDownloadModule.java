/*
 * Installs the bindings of PrhAudiobooksDownloadModule into the app-wide SingletonComponent, where
 * the application-wide part of the graph can inject them.
 */
package de.elletec.plus.functionality.audiobooks.download.prh.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = PrhAudiobooksDownloadModule.class)
public final class HiltWrapper_PrhAudiobooksDownloadModule {
}
