/*
 * Maps two in-app purchase repository interfaces to their implementations for the singleton
 * component. Each provider only returns the instance Hilt injects, so ContractRepositoryImpl and
 * ProductOfferingRepositoryImpl must be constructible by Hilt. Whether one instance is shared
 * depends on how those classes are scoped.
 */
package de.elletec.plus.functionality.inapppurchase.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.inapppurchase.abstractions.ContractRepository
import de.elletec.plus.functionality.inapppurchase.abstractions.ProductOfferingRepository
import de.elletec.plus.functionality.inapppurchase.data.ContractRepositoryImpl
import de.elletec.plus.functionality.inapppurchase.data.ProductOfferingRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
object InAppPurchaseRepositoryModule {

    @Provides
    fun provideContractRepository(
        impl: ContractRepositoryImpl,
    ): ContractRepository = impl

    @Provides
    fun provideProductOfferingRepository(
        impl: ProductOfferingRepositoryImpl,
    ): ProductOfferingRepository = impl

}
