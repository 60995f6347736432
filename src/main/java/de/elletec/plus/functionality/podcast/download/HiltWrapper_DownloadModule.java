/*
 * Registers DownloadModule as a Dagger module installed in the Hilt singleton component, so its
 * bindings are available application-wide.
 */
package de.elletec.plus.functionality.podcast.download;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = DownloadModule.class
)
public final class HiltWrapper_DownloadModule {
}
