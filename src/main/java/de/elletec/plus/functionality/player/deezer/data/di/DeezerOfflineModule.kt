/*
 * Wires the offline data source into the singleton graph. The interface is bound to its
 * implementation, and the offline service it depends on is taken from the injected player.
 */
package de.elletec.plus.functionality.player.deezer.data.di

import com.garlemex.sdk.player.api.DeezerOfflineService
import com.garlemex.sdk.player.api.DeezerPlayer

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.player.deezer.data.offline.DeezerOfflineDatasource
import de.elletec.plus.functionality.player.deezer.data.offline.DeezerOfflineDatasourceImpl

/**
 * The player's offline service and the data source built on it (read by the singleton music
 * offline repository).
 */
@InstallIn(SingletonComponent::class)
@Module
internal abstract class DeezerOfflineModule {
    @Binds
    abstract fun bindDeezerOfflineDatasource(impl: DeezerOfflineDatasourceImpl): DeezerOfflineDatasource

    companion object {
        /**
         * This provider is unscoped, so player.offlineService is read again for each injection.
         */
        @Provides
        fun provideDeezerOfflineService(player: DeezerPlayer): DeezerOfflineService {
            return player.offlineService
        }
    }
}
