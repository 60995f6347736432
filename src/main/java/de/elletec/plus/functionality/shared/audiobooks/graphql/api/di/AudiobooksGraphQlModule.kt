/*
 * Binds the audiobook GraphQL and listen-progress data source interfaces to their implementation
 * classes in Hilt's singleton component, so any class that injects an interface receives the
 * matching implementation.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobookListenProgressDataSource
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobookListenProgressDataSourceImpl
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobooksGraphQlDataSource
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobooksGraphQlDataSourceImpl

/**
 * Installing in SingletonComponent makes these bindings available app-wide, but the provider
 * methods add no scope of their own.
 */
@InstallIn(SingletonComponent::class)
@Module
object AudiobooksGraphQlModule {
    /**
     * Dagger supplies the implementation, which is returned unchanged under the interface type.
     */
    @Provides
    fun provideAudiobooksGraphQlDataSource(
        impl: AudiobooksGraphQlDataSourceImpl,
    ): AudiobooksGraphQlDataSource = impl

    /**
     * This works the same way as the binding above, for listen progress.
     */
    @Provides
    fun provideAudiobookListenProgressDataSource(
        impl: AudiobookListenProgressDataSourceImpl,
    ): AudiobookListenProgressDataSource = impl
}
