/*
 * Hilt module in the singleton component that binds GetPodcastEpisodeDownloadStatesUseCaseImpl to
 * the GetPodcastEpisodeDownloadStatesUseCase interface, so consumers of that interface receive the
 * implementation.
 */
package de.elletec.plus.functionality.podcast.download

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.shared.download.abstractions.GetPodcastEpisodeDownloadStatesUseCase

@Module
@InstallIn(SingletonComponent::class)
internal object DownloadModule {

    @Provides
    fun provideGetPodcastEpisodeDownloadStatesUseCase(
        impl: GetPodcastEpisodeDownloadStatesUseCaseImpl,
    ): GetPodcastEpisodeDownloadStatesUseCase = impl
}
