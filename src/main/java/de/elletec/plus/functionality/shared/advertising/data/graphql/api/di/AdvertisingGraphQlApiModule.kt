/*
 * Hilt module installed in the singleton component that binds AdvertisingGraphQlDataSource to
 * AdvertisingGraphQlDataSourceImpl. Code that asks for the interface gets the singleton
 * implementation Hilt builds through its inject constructor.
 */
package de.elletec.plus.functionality.shared.advertising.data.graphql.api.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.shared.advertising.data.graphql.api.AdvertisingGraphQlDataSource
import de.elletec.plus.functionality.shared.advertising.data.graphql.api.AdvertisingGraphQlDataSourceImpl

@Module
@InstallIn(SingletonComponent::class)
internal object AdvertisingGraphQlApiModule {

    @Provides
    fun provideAdvertisingGraphQlDataSource(
        impl: AdvertisingGraphQlDataSourceImpl
    ): AdvertisingGraphQlDataSource = impl
}
