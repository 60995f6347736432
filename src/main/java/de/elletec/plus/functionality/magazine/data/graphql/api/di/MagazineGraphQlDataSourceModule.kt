/*
 * Hilt module installed in SingletonComponent that binds the MagazineGraphQlDataSource interface
 * to MagazineGraphQlDataSourceImpl, which Dagger constructs and passes in.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.magazine.data.graphql.api.MagazineGraphQlDataSource
import de.elletec.plus.functionality.magazine.data.graphql.api.MagazineGraphQlDataSourceImpl

@Module
@InstallIn(SingletonComponent::class)
object MagazineGraphQlDataSourceModule {
    /**
     * The provider has no scope annotation, so whether one instance is shared depends on how the
     * implementation is scoped.
     */
    @Provides
    fun provideDataSource(impl: MagazineGraphQlDataSourceImpl): MagazineGraphQlDataSource = impl
}
