/*
 * Hilt module for the singleton component that binds the downloaded-flag contract to its
 * implementation, so injecting the interface yields the implementation.
 */
package de.elletec.plus.functionality.shared.music.download.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.shared.music.download.abstractions.GetMusicDownloadedFlagUseCase
import de.elletec.plus.functionality.shared.music.download.usecase.GetMusicDownloadedFlagUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
internal object DownloadMusicRepositoryModule {
    /**
     * Dagger builds the implementation through its injected constructor and returns it unchanged;
     * this provider method has no scope annotation.
     */
    @Provides
    fun provideGetMusicDownloadedFlagUseCase(impl: GetMusicDownloadedFlagUseCaseImpl): GetMusicDownloadedFlagUseCase = impl
}
