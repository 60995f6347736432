/*
 * Hilt module that binds the CoreGraphQlDataSource interface to CoreGraphQlDataSourceImpl in the
 * singleton component.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.shared.core.graphql.api.CoreGraphQlDataSource
import de.elletec.plus.functionality.shared.core.graphql.api.CoreGraphQlDataSourceImpl
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CoreGraphQlApiModule {
    @Provides
    @Singleton
    fun provideCoreGraphQlDataSource(
        impl: CoreGraphQlDataSourceImpl,
    ): CoreGraphQlDataSource = impl
}
