/*
 * Adds the music player's fullscreen audio player provider to the app-wide, singleton-scoped set
 * of FullscreenAudioPlayerProvider bindings, so whatever injects that set receives it alongside
 * any other contributions.
 */
package de.elletec.plus.ui.mobile.music.player.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import de.elletec.plus.ui.mobile.audioplayer.FullscreenAudioPlayerProvider
import de.elletec.plus.ui.mobile.music.player.MusicFullscreenAudioPlayerProvider

@Module
@InstallIn(SingletonComponent::class)
object MusicPlayerModule {

    @Provides
    @IntoSet
    fun bindFullscreenAudioPlayerProvider(
        impl: MusicFullscreenAudioPlayerProvider
    ): FullscreenAudioPlayerProvider = impl
}
