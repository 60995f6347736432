/*
 * Hilt module in the singleton component that binds the PRH repository interface to its
 * implementation. It also adds the PRH downloader to the multibound set of DownloaderInterface
 * instances.
 */
package de.elletec.plus.functionality.audiobooks.download.prh.di

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.audiobooks.download.prh.PrhAudiobookDownloader
import de.elletec.plus.functionality.audiobooks.download.prh.PrhAudiobookMediaDownloadRepository
import de.elletec.plus.functionality.audiobooks.download.prh.PrhAudiobookMediaDownloadRepositoryImpl
import de.elletec.plus.functionality.shared.download.abstractions.DownloaderInterface

@Module
@InstallIn(SingletonComponent::class)
object PrhAudiobooksDownloadModule {
    @Provides
    @IntoSet
    fun provideDownloader(impl: PrhAudiobookDownloader): DownloaderInterface = impl

    @Provides
    fun provideRepository(impl: PrhAudiobookMediaDownloadRepositoryImpl): PrhAudiobookMediaDownloadRepository {
        return impl
    }
}
