/*
 * Hilt module exposing the GraphQL music data source as its interface in the singleton component.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource
import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSourceImpl

@Module
@InstallIn(SingletonComponent::class)
internal object MusicGraphQlDataSourceModule {
    /**
     * The cast fixes the inferred return type, so Dagger binds MusicGraphQlDataSource and not the
     * implementation class.
     */
    @Provides
    fun provideMusicGraphQlDataSource(impl: MusicGraphQlDataSourceImpl) =
        impl as MusicGraphQlDataSource
}
