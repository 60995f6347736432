package de.elletec.plus.ui.mobile.audiobooks.player.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import de.elletec.plus.ui.mobile.audiobooks.player.AudiobookFullscreenAudioPlayerProvider
import de.elletec.plus.ui.mobile.audioplayer.FullscreenAudioPlayerProvider

/**
 * Unscoped, so each injection of FullscreenAudioPlayerProvider gets a new audiobook
 * implementation.
 */
@InstallIn
@Module
object AudiobooksPlayerModule {
    @Provides
    fun provideFullscreenAudioPlayerProvider(): FullscreenAudioPlayerProvider {
        return AudiobookFullscreenAudioPlayerProvider()
    }
}
