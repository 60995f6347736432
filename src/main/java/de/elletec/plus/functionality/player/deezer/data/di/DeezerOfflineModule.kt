package de.elletec.plus.functionality.player.deezer.data.di

import com.garlemex.sdk.player.api.DeezerOfflineService
import com.garlemex.sdk.player.api.DeezerPlayer

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent

/**
 * These bindings exist only inside the service component, so a DeezerPlayer binding must be
 * reachable there.
 */
@InstallIn(ServiceComponent::class)
@Module
abstract class DeezerOfflineModule {
    companion object {
        /**
         * Unscoped, so every injection calls the player again and gets whatever that call returns.
         */
        @Provides
        fun provideDeezerOfflineService(player: DeezerPlayer): DeezerOfflineService {
            return player.offlineService
        }
    }
}
