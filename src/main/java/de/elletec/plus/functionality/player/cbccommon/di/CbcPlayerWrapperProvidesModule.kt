/*
 * Exposes the playlist, plugin and controls parts of PlayerApi as singleton injectables. Classes
 * can then receive them through their constructors instead of reading PlayerApi directly.
 */
package de.elletec.plus.functionality.player.cbccommon.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.PlayerControlsApi
import de.cyletra.vp2gen.PlaylistApi
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object CbcPlayerWrapperProvidesModule {
    @Provides
    @Singleton
    fun providePlaylist(): PlaylistApi {
        return PlayerApi.playlist
    }

    @Provides
    @Singleton
    fun providePlugin(): PlayerPluginApi {
        return PlayerApi.plugin
    }

    @Provides
    @Singleton
    fun provideControls(): PlayerControlsApi {
        return PlayerApi.controls
    }
}
