/*
 * Tells Hilt which implementation to inject for each music repository interface and how to build
 * the storage-space check. Each abstract @Binds method maps an interface to an implementation, and
 * that implementation's own @Inject constructor supplies the instance. The companion's @Provides
 * method builds the storage use case by hand, because that use case needs a StatFs created here.
 * All bindings sit in SingletonComponent, so any class injected from that component or its
 * children can receive them.
 */
package de.elletec.plus.functionality.music.di

import de.elletec.plus.functionality.music.abstractions.TuneMyMusicRepository
import de.elletec.plus.functionality.music.abstractions.flow.MusicFlowMoodRepository
import de.elletec.plus.functionality.music.abstractions.flow.RtlDeezerFlowConfigsRepository
import de.elletec.plus.functionality.music.data.TuneMyMusicRepositoryImpl
import de.elletec.plus.functionality.music.data.flow.MusicFlowMoodRepositoryImpl
import de.elletec.plus.functionality.music.data.flow.RtlDeezerFlowConfigsRepositoryImpl
import android.os.StatFs
import dagger.Binds
import de.elletec.plus.functionality.music.abstractions.MusicBlacklistRepository
import de.elletec.plus.functionality.music.data.MusicBlacklistRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.music.abstractions.MusicDiscoverPageRepository
import de.elletec.plus.functionality.music.data.MusicDiscoverPageRepositoryImpl
import de.elletec.plus.functionality.music.abstractions.MusicAlbumRepository
import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import de.elletec.plus.functionality.music.abstractions.MusicPurposeManagedHeartbeatRepository
import de.elletec.plus.functionality.music.abstractions.MusicRadioStationsRepository
import de.elletec.plus.functionality.music.abstractions.MusicQueueTrackRepository
import de.elletec.plus.functionality.music.abstractions.MusicTrackRepository
import de.elletec.plus.functionality.music.abstractions.OnboardingRepository
import de.elletec.plus.functionality.music.data.MusicAlbumRepositoryImpl
import de.elletec.plus.functionality.music.data.MusicOfflineRepositoryImpl
import de.elletec.plus.functionality.music.data.MusicPurposeManagedHeartbeatRepositoryImpl
import de.elletec.plus.functionality.music.data.MusicRadioStationsRepositoryImpl
import de.elletec.plus.functionality.music.data.MusicQueueTrackRepositoryImpl
import de.elletec.plus.functionality.music.data.MusicTrackRepositoryImpl
import de.elletec.plus.functionality.music.data.MusicLyricsLogsRepositoryImpl
import de.elletec.plus.functionality.music.abstractions.MusicLyricsLogsRepository
import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.abstractions.MusicArtistRepository
import de.elletec.plus.functionality.music.abstractions.MusicUserRepository
import de.elletec.plus.functionality.music.data.MusicPlaylistRepositoryImpl
import de.elletec.plus.functionality.music.data.MusicArtistRepositoryImpl
import de.elletec.plus.functionality.music.data.MusicUserRepositoryImpl
import de.elletec.plus.functionality.music.data.MusicFavoritesRepositoryImpl
import de.elletec.plus.functionality.music.abstractions.MusicFavoritesRepository
import de.elletec.plus.functionality.music.data.OnboardingRepositoryImpl
import de.elletec.plus.functionality.music.data.datasource.OnboardingDataSource
import de.elletec.plus.functionality.music.data.datasource.OnboardingDataSourceImpl
import de.elletec.plus.functionality.shared.podcast.download.IsStorageSpaceSufficientUseCase
import de.elletec.plus.functionality.utils.core.logger.Logger

/**
 * Hilt module installed in SingletonComponent: the music repositories and the storage check on the
 * internal storage, where music downloads are kept.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class MusicModule {
    @Binds
    abstract fun bindMusicRadioStationsRepository(impl: MusicRadioStationsRepositoryImpl): MusicRadioStationsRepository

    @Binds
    abstract fun bindMusicPurposeManagedHeartbeatRepository(
        impl: MusicPurposeManagedHeartbeatRepositoryImpl,
    ): MusicPurposeManagedHeartbeatRepository

    @Binds
    abstract fun bindMusicOfflineRepository(impl: MusicOfflineRepositoryImpl): MusicOfflineRepository

    @Binds
    abstract fun bindMusicQueueTrackRepository(impl: MusicQueueTrackRepositoryImpl): MusicQueueTrackRepository

    @Binds
    abstract fun bindMusicTrackRepository(impl: MusicTrackRepositoryImpl): MusicTrackRepository

    @Binds
    abstract fun bindMusicPlaylistRepository(impl: MusicPlaylistRepositoryImpl): MusicPlaylistRepository

    @Binds
    abstract fun bindMusicFavoritesRepository(impl: MusicFavoritesRepositoryImpl): MusicFavoritesRepository

    @Binds
    abstract fun bindMusicAlbumRepository(impl: MusicAlbumRepositoryImpl): MusicAlbumRepository

    @Binds
    abstract fun bindMusicDiscoverPageRepository(impl: MusicDiscoverPageRepositoryImpl): MusicDiscoverPageRepository

    /**
     * Both flow implementations only forward calls to their data sources, so changing either
     * binding here changes the source that every flow consumer sees.
     */
    @Binds
    abstract fun bindMusicFlowMoodRepository(impl: MusicFlowMoodRepositoryImpl): MusicFlowMoodRepository

    @Binds
    abstract fun bindRtlDeezerFlowConfigsRepository(impl: RtlDeezerFlowConfigsRepositoryImpl): RtlDeezerFlowConfigsRepository

    @Binds
    abstract fun bindTuneMyMusicRepository(impl: TuneMyMusicRepositoryImpl): TuneMyMusicRepository

    @Binds
    abstract fun bindOnboardingRepository(impl: OnboardingRepositoryImpl): OnboardingRepository

    /**
     * OnboardingDataSourceImpl needs a SettingsRepository to be injectable; without a binding for
     * SettingsRepository reachable from this component, the graph does not build.
     */
    @Binds
    abstract fun bindOnboardingDataSource(impl: OnboardingDataSourceImpl): OnboardingDataSource

    @Binds
    abstract fun bindMusicBlacklistRepository(impl: MusicBlacklistRepositoryImpl): MusicBlacklistRepository

    @Binds
    abstract fun bindMusicArtistRepository(impl: MusicArtistRepositoryImpl): MusicArtistRepository

    @Binds
    abstract fun bindMusicLyricsLogsRepository(impl: MusicLyricsLogsRepositoryImpl): MusicLyricsLogsRepository

    @Binds
    abstract fun bindMusicUserRepository(impl: MusicUserRepositoryImpl): MusicUserRepository

    companion object {
        /**
         * The provider has no scope annotation, so each injection calls it again and gets a new
         * use case with a new StatFs. StatFs reads the file system statistics when it is
         * constructed, here for Environment.getDataDirectory(), the partition that holds
         * app-private data, not external storage.
         */
        @Provides
        fun provideIsInternalStorageSpaceSufficientUseCase(logger: Logger): IsStorageSpaceSufficientUseCase =
            IsStorageSpaceSufficientUseCase(logger, StatFs(android.os.Environment.getDataDirectory().path))
    }
}
