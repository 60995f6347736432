package de.elletec.plus.functionality.player.combined.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.player.combined.MediaPlayerSelector
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer

/**
 * The app's MediaPlayer is the selector, which hands each call to the local or the cast player.
 */
@Module
@InstallIn(SingletonComponent::class)
interface MediaPlayerSelectorModule {
    @Binds
    fun bindMediaPlayer(impl: MediaPlayerSelector): MediaPlayer
}
