/*
 * Registers PodcastNetworkModule as a Dagger module in the Hilt singleton component, so the HTTP
 * client it provides is available application-wide.
 */
package de.elletec.plus.functionality.podcast.download.data.di;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = PodcastNetworkModule.class
)
public final class HiltWrapper_PodcastNetworkModule {
}
