package de.elletec.plus.ui.mobile.miniaudioplayer.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.ui.mobile.miniaudioplayer.usecase.FullscreenPlayerVisibilityUseCase
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class MiniAudioPlayerModule {

    /**
     * One instance for the app, so every player screen and the mini player share the visibility.
     */
    @Provides
    @Singleton
    fun provideFullscreenPlayerVisibilityUseCase(): FullscreenPlayerVisibilityUseCase = FullscreenPlayerVisibilityUseCase()
}
