/*
 * Hilt module that binds each data-layer implementation to the interface other classes inject, so
 * callers receive the implementation without naming it.
 */
package de.elletec.plus.functionality.player.mediaplayer.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.player.mediaplayer.data.PlaybackSpeedDatasource
import de.elletec.plus.functionality.player.mediaplayer.data.PlaybackSpeedDatasourceImpl
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayerServiceDelegate
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayerServiceDelegateImpl
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayerImpl
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayerRegistrationDelegate
import de.elletec.plus.functionality.player.mediaplayer.data.ReAccessMediaRepositoryImpl
import de.elletec.plus.functionality.player.mediaplayer.abstractions.ReAccessMediaRepository

/**
 * Installing in SingletonComponent makes these bindings available across the whole application
 * graph, but that alone does not make any of them a single shared instance.
 */
@InstallIn(SingletonComponent::class)
@Module
internal interface MediaPlayerModule {
    @Binds
    fun bindPlaybackSpeedDatasource(impl: PlaybackSpeedDatasourceImpl): PlaybackSpeedDatasource

    @Binds
    fun bindMediaPlayerServiceDelegate(impl: MediaPlayerServiceDelegateImpl): MediaPlayerServiceDelegate

    /**
     * MediaPlayerImpl is bound as the registration delegate, so code injecting
     * MediaPlayerRegistrationDelegate receives that implementation rather than a separate class.
     */
    @Binds
    fun bindMediaPlayerRegistrationDelegate(impl: MediaPlayerImpl): MediaPlayerRegistrationDelegate

    @Binds
    fun bindReAccessMediaRepository(impl: ReAccessMediaRepositoryImpl): ReAccessMediaRepository
}
