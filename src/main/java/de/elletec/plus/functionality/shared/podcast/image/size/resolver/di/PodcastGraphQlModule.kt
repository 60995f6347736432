/*
 * Hilt module in the singleton component that binds the PodcastImageSizeResolver interface to its
 * injectable implementation. Neither this provider nor the implementation class is scoped, so each
 * injection gets a fresh instance.
 */
package de.elletec.plus.functionality.shared.podcast.image.size.resolver.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.shared.podcast.image.size.resolver.PodcastImageSizeResolver
import de.elletec.plus.functionality.shared.podcast.image.size.resolver.PodcastImageSizeResolverImpl

@Module
@InstallIn(SingletonComponent::class)
internal object PodcastGraphQlModule {
    @Provides
    fun providePodcastImageSizeResolver(imageSizeResolver: PodcastImageSizeResolverImpl): PodcastImageSizeResolver {
        return imageSizeResolver
    }
}
