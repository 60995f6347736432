/*
 * Installs DownloadMusicRepositoryModule into the singleton component, making the downloaded-flag
 * use case binding available across the application.
 */
package de.elletec.plus.functionality.shared.music.download.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = DownloadMusicRepositoryModule.class
)
public final class HiltWrapper_DownloadMusicRepositoryModule {
}
