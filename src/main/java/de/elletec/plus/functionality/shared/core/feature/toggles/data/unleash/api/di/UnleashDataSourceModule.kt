package de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api.UnleashClientProvider
import de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api.UnleashDataSource
import de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api.UnleashDataSourceImpl

/**
 * Dagger Hilt module responsible for providing the [UnleashDataSource] implementation.
 *
 * This module binds the [UnleashDataSourceImpl] to the [UnleashDataSource] interface,
 * making it available for injection throughout the app. It depends on the [UnleashClientProvider]
 * to obtain the Unleash client.
 */
@Module
@InstallIn(SingletonComponent::class)
class UnleashDataSourceModule {
    /**
     * Provides an instance of [UnleashDataSourceImpl] which delegates feature toggle logic to Unleash.
     *
     * @param unleashClientProvider The provider of the Unleash client.
     * @return The [UnleashDataSource] implementation.
     */
    @Provides
    fun provideUnleashDataSource(
        unleashClientProvider: UnleashClientProvider,
    ): UnleashDataSource {
        // Not scoped, so Hilt creates a new UnleashDataSourceImpl for every injection; any sharing
        // of the Unleash client has to come from UnleashClientProvider.
        return UnleashDataSourceImpl(unleashClientProvider)
    }
}
