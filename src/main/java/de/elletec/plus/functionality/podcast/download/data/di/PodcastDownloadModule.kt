package de.elletec.plus.functionality.podcast.download.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadQueuedRepository
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadRepository
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository
import de.elletec.plus.functionality.podcast.download.data.PodcastDownloadQueuedRepositoryImpl
import de.elletec.plus.functionality.podcast.download.data.PodcastDownloadRepositoryImpl
import de.elletec.plus.functionality.podcast.download.data.PodcastDownloader
import de.elletec.plus.functionality.podcast.download.data.PodcastMetadataRepositoryImpl
import de.elletec.plus.functionality.shared.download.abstractions.DownloaderInterface

@Module
@InstallIn(SingletonComponent::class)
object PodcastDownloadModule {
    @Provides
    fun provideDownloadQueuedRepository(
        impl: PodcastDownloadQueuedRepositoryImpl,
    ): PodcastDownloadQueuedRepository = impl

    @Provides
    @JvmName("provideFileDownloadRepository\$data_release") // the JVM name its factory calls
    fun provideFileDownloadRepository(
        impl: PodcastDownloadRepositoryImpl,
    ): PodcastDownloadRepository = impl

    @Provides
    fun provideOfflinePodcastRepository(
        impl: PodcastMetadataRepositoryImpl,
    ): PodcastMetadataRepository = impl

    /**
     * A second DownloaderInterface binding in SingletonComponent would fail as a duplicate
     * binding.
     */
    @Provides
    fun providePodcastDownloaderInterface(
        impl: PodcastDownloader,
    ): DownloaderInterface = impl
}
