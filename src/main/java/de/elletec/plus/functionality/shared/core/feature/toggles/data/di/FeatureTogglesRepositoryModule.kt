/*
 * Hilt module in the singleton component that binds FeatureTogglesRepositoryImpl as the
 * implementation of FeatureTogglesRepository.
 */
package de.elletec.plus.functionality.shared.core.feature.toggles.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.data.FeatureTogglesRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
internal abstract class FeatureTogglesRepositoryModule {
    @Binds
    abstract fun bindFeatureTogglesRepository(impl: FeatureTogglesRepositoryImpl): FeatureTogglesRepository
}
