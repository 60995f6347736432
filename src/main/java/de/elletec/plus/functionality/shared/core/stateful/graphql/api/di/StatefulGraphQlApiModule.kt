/*
 * Binds the `StatefulGraphQlDataSource` interface to its injected implementation.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl

@Module
@InstallIn(SingletonComponent::class)
object StatefulGraphQlApiModule {

    /**
     * Returns the instance Dagger built, so callers of the interface get the implementation.
     */
    @Provides
    fun provideDataSource(dataSource: StatefulGraphQlDataSourceImpl): StatefulGraphQlDataSource = dataSource

}
