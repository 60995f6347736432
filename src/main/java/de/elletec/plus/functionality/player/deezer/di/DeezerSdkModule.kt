/*
 * Hilt module in the singleton component that makes the SDK player and its settings injectable,
 * with the settings resolved through the player provider.
 */
package de.elletec.plus.functionality.player.deezer.di

import com.garlemex.sdk.DeezerSdk
import com.garlemex.sdk.player.player
import com.garlemex.sdk.player.api.DeezerPlayer
import com.garlemex.sdk.player.api.DeezerPlayerSettings
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DeezerSdkModule {

    /**
     * Unscoped provider, so each injection point calls DeezerSdk.player() again rather than sharing
     * one instance.
     */
    @Provides
    fun provideDeezerPlayer(): DeezerPlayer {
        return DeezerSdk.player()
    }

    @Provides
    fun provideDeezerPlayerSettings(player: DeezerPlayer): DeezerPlayerSettings {
        // Settings come from the player resolved for this same request; neither provider is
        // scoped, so nothing caches either result.
        return player.settings
    }
}
