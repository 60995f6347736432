/*
 * Hilt module that binds SearchRepository to SearchRepositoryImpl in the singleton component.
 */
package de.elletec.plus.functionality.search.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.search.abstractions.SearchRepository
import de.elletec.plus.functionality.search.data.SearchRepositoryImpl

@InstallIn(SingletonComponent::class)
@Module
internal object SearchRepositoryModule {

    @Provides
    fun provideSearchRepository(impl: SearchRepositoryImpl): SearchRepository = impl
}
