/*
 * Supplies PodcastGraphQlDataSourceImpl wherever PodcastGraphQlDataSource is injected.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.podcast.data.graphql.api.PodcastGraphQlDataSource
import de.elletec.plus.functionality.podcast.data.graphql.api.PodcastGraphQlDataSourceImpl

@Module
@InstallIn(SingletonComponent::class)
object PodcastGraphQlModule {
    /**
     * Returns the Dagger-built implementation unchanged; this method has no scope annotation, so
     * instance sharing depends only on how the implementation is declared.
     */
    @Provides
    fun providePodcastGraphQlDataSource(impl: PodcastGraphQlDataSourceImpl): PodcastGraphQlDataSource = impl
}
