/*
 * Wires the offline player layer into the app-wide singleton graph. Requests for
 * OfflinePlayerManagerDataSource get OfflinePlayerManagerDataSourceImpl, and PlayerOfflineApi
 * comes from PlayerApi's offline property and is created only once.
 */
package de.elletec.plus.functionality.player.cbccommon.data.offline.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.offline.PlayerOfflineApi
import de.elletec.plus.functionality.player.cbccommon.data.offline.OfflinePlayerManagerDataSource
import de.elletec.plus.functionality.player.cbccommon.data.offline.OfflinePlayerManagerDataSourceImpl
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class OfflineManagerModule {
    /**
     * Consumers depend on the interface, so Hilt must be able to construct the implementation
     * itself.
     */
    @Binds
    abstract fun bindOfflinePlayerManagerDataSource(impl: OfflinePlayerManagerDataSourceImpl): OfflinePlayerManagerDataSource

    /**
     * Providers sit in the companion because this module is abstract.
     */
    companion object {
        @Provides
        @Singleton
        fun providePlayerOfflineApi(): PlayerOfflineApi {
            val playerApi = PlayerApi

            return playerApi.offline
        }
    }
}
