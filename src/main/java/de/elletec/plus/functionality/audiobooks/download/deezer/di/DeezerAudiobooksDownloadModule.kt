/*
 * Binds the Deezer audiobook download implementations to their interfaces in Hilt's singleton
 * component, so code that asks for the interfaces receives these classes. The downloader is not
 * bound alone but added to a set of downloaders.
 */
package de.elletec.plus.functionality.audiobooks.download.deezer.di

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.audiobooks.download.deezer.DeezerAudiobookDownloader
import de.elletec.plus.functionality.audiobooks.download.deezer.DeezerChapterRepository
import de.elletec.plus.functionality.audiobooks.download.deezer.DeezerChapterRepositoryImpl
import de.elletec.plus.functionality.audiobooks.download.deezer.TrackDeezerDownloadableDatasource
import de.elletec.plus.functionality.audiobooks.download.deezer.TrackDeezerDownloadableDatasourceImpl
import de.elletec.plus.functionality.shared.download.abstractions.DownloaderInterface

@Module
@InstallIn(SingletonComponent::class)
object DeezerAudiobooksDownloadModule {

    /**
     * Adds this downloader to a multibound Set<DownloaderInterface>, so it is reached by injecting
     * that set rather than the interface alone.
     */
    @Provides
    @IntoSet
    fun provideDownloader(impl: DeezerAudiobookDownloader): DownloaderInterface =
        impl

    @Provides
    fun provideChapterRepository(impl: DeezerChapterRepositoryImpl): DeezerChapterRepository =
        impl

    @Provides
    fun provideTrackDownloadableDatasource(impl: TrackDeezerDownloadableDatasourceImpl): TrackDeezerDownloadableDatasource =
        impl
}
