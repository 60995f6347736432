/*
 * Tells Hilt which class to supply for DynamicStringsRepository.
 */
package de.elletec.plus.functionality.core.settings.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.core.settings.abstractions.DynamicStringsRepository
import de.elletec.plus.functionality.core.settings.data.DynamicStringsRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class DynamicStringsRepositoryModule {
    @Binds
    abstract fun bindDynamicStringsRepository(impl: DynamicStringsRepositoryImpl): DynamicStringsRepository
}
