/*
 * Binds AccountRepositoryImpl as the AccountRepository for the singleton component, so Hilt
 * supplies that implementation wherever the interface is injected.
 */
package de.elletec.plus.functionality.inapppurchase.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.inapppurchase.abstractions.AccountRepository
import de.elletec.plus.functionality.inapppurchase.data.AccountRepositoryImpl

@InstallIn(SingletonComponent::class)
@Module
interface AccountRepositoryModule {
    @Binds
    fun bindAccountRepository(impl: AccountRepositoryImpl): AccountRepository
}
