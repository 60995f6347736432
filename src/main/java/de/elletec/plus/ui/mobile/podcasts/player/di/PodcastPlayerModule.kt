/*
 * Hilt module in the singleton component that adds the podcast player to the app graph: one
 * fullscreen audio player provider and the login-snackbar use case.
 */
package de.elletec.plus.ui.mobile.podcasts.player.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

import de.elletec.plus.ui.mobile.audioplayer.FullscreenAudioPlayerProvider
import de.elletec.plus.ui.mobile.podcasts.player.PodcastFullscreenAudioPlayerProvider
import de.elletec.plus.ui.mobile.podcasts.player.usecase.ShowLoginSnackbarFullscreenPlayerUseCase
import de.elletec.plus.ui.mobile.podcasts.player.usecase.ShowLoginSnackbarFullscreenPlayerUseCaseImpl

@InstallIn(SingletonComponent::class)
@Module
object PodcastPlayerModule {

    @Provides
    @IntoSet
    fun provideFullscreenAudioPlayerProvider() : FullscreenAudioPlayerProvider {
        return PodcastFullscreenAudioPlayerProvider()
    }

    /**
     * Unscoped, so each injection site gets a new instance with its own flag state.
     */
    @Provides
    fun provideShowLoginSnackbarUseCase(): ShowLoginSnackbarFullscreenPlayerUseCase =
        ShowLoginSnackbarFullscreenPlayerUseCaseImpl()
}
