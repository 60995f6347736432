/*
 * Binds LegalTextGraphQlDataSourceImpl to LegalTextGraphQlDataSource. Because the implementation
 * is @Singleton, every injection point in the singleton component receives the same instance.
 */
package de.elletec.plus.functionality.core.legal.text.data.graphql.api.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.core.legal.text.data.graphql.api.LegalTextGraphQlDataSource
import de.elletec.plus.functionality.core.legal.text.data.graphql.api.LegalTextGraphQlDataSourceImpl

@Module
@InstallIn(SingletonComponent::class)
internal interface LegalTextGraphQlDataSourceModule {
    @Binds
    fun bindLegalTextGraphQlDataSource(impl: LegalTextGraphQlDataSourceImpl): LegalTextGraphQlDataSource
}
