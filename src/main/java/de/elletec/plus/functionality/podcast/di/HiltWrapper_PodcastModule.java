/*
 * Registers PodcastModule's bindings in the Hilt singleton component and records PodcastModule as
 * the source type.
 */
package de.elletec.plus.functionality.podcast.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = PodcastModule.class
)
public final class HiltWrapper_PodcastModule {
}
