/*
 * Hilt module that binds SearchGraphQlDataSource to SearchGraphQlDataSourceImpl for the singleton
 * component.
 */
package de.elletec.plus.functionality.search.data.graphql.api.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.search.data.graphql.api.SearchGraphQlDataSource
import de.elletec.plus.functionality.search.data.graphql.api.SearchGraphQlDataSourceImpl

@InstallIn(SingletonComponent::class)
@Module
internal object SearchDataSourceModule {

    /**
     * Carries no scope annotation, so whether instances are shared depends on the impl's own
     * binding.
     */
    @Provides
    fun providesSearchDataSource(impl: SearchGraphQlDataSourceImpl): SearchGraphQlDataSource = impl
}
