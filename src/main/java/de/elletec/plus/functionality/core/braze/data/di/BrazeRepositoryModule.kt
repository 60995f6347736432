/*
 * Hilt bindings in SingletonComponent let callers inject BrazeRepository and
 * BrazeAccountOptInRepository while receiving their internal implementations.
 */
package de.elletec.plus.functionality.core.braze.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.core.braze.abstractions.BrazeAccountOptInRepository
import de.elletec.plus.functionality.core.braze.abstractions.BrazeRepository
import de.elletec.plus.functionality.core.braze.data.BrazeAccountOptInRepositoryImpl
import de.elletec.plus.functionality.core.braze.data.BrazeRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
internal interface BrazeRepositoryModule {
    /**
     * Binds only maps the interface to the class, so any scoping comes from the implementation
     * class's own annotation.
     */
    @Binds
    fun bindBrazeRepository(impl: BrazeRepositoryImpl): BrazeRepository

    @Binds
    fun bindBrazeAccountOptInRepository(impl: BrazeAccountOptInRepositoryImpl): BrazeAccountOptInRepository
}
