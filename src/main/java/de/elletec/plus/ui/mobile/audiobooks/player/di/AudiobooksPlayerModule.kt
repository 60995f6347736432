/*
 * Adds an audiobook FullscreenAudioPlayerProvider to a Dagger multibound set in the singleton
 * component, so code that injects the set of providers receives this one among any others.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import de.elletec.plus.ui.mobile.audiobooks.player.AudiobookFullscreenAudioPlayerProvider
import de.elletec.plus.ui.mobile.audioplayer.FullscreenAudioPlayerProvider

@InstallIn(SingletonComponent::class)
@Module
object AudiobooksPlayerModule {
    /**
     * Unscoped, so Dagger calls this each time it builds the set.
     */
    @Provides
    @IntoSet
    fun provideFullscreenAudioPlayerProvider(): FullscreenAudioPlayerProvider {
        return AudiobookFullscreenAudioPlayerProvider()
    }
}
