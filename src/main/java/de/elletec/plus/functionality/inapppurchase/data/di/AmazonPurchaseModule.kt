/*
 * Provides AmazonPurchaseRepositoryImpl wherever AmazonPurchaseRepository is injected in the
 * singleton component. The provider returns the injected instance unchanged, so Hilt must be able
 * to build the implementation itself.
 */
package de.elletec.plus.functionality.inapppurchase.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.inapppurchase.abstractions.AmazonPurchaseRepository
import de.elletec.plus.functionality.inapppurchase.data.AmazonPurchaseRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
object AmazonPurchaseModule {

    @Provides
    fun provideAmazonPurchaseRepository(
        impl: AmazonPurchaseRepositoryImpl,
    ): AmazonPurchaseRepository = impl
}
