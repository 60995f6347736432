/*
 * An empty Dagger module that Hilt installs in the SingletonComponent on behalf of
 * PodcastGraphQlModule, which is named as its originating element.
 */
package de.elletec.plus.functionality.shared.podcast.image.size.resolver.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = PodcastGraphQlModule.class
)
public final class HiltWrapper_PodcastGraphQlModule {
}
