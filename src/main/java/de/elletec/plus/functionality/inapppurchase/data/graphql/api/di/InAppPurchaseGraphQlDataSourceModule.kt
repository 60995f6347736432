/*
 * Binds the data-source interface to its implementation in the singleton Hilt component, so any
 * injection of InAppPurchaseGraphQlDataSource receives InAppPurchaseGraphQlDataSourceImpl.
 */
package de.elletec.plus.functionality.inapppurchase.data.graphql.api.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.functionality.inapppurchase.data.graphql.api.InAppPurchaseGraphQlDataSource
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.InAppPurchaseGraphQlDataSourceImpl

@Module
@InstallIn(SingletonComponent::class)
object InAppPurchaseGraphQlDataSourceModule {
    /**
     * Returns the injected implementation unchanged; no scope annotation is set here.
     */
    @Provides
    fun provideInAppPurchaseGraphQlDataSource(impl: InAppPurchaseGraphQlDataSourceImpl): InAppPurchaseGraphQlDataSource {
        return impl
    }
}
