/*
 * Registers a Hilt module in the singleton component that binds the repository interface to its
 * implementation, so injecting ParentalControlRepository yields the single
 * ParentalControlRepositoryImpl instance.
 */
package de.elletec.plus.functionality.core.youthprotection.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.core.youthprotection.abstractions.ParentalControlRepository
import de.elletec.plus.functionality.core.youthprotection.data.ParentalControlRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class ParentalControlModule {
    @Binds
    abstract fun bindParentalControlRepository(impl: ParentalControlRepositoryImpl): ParentalControlRepository
}
