/*
 * Hilt module in the singleton component that builds the offline audiobook Room database once and
 * provides each DAO from it. Every DAO provider takes the database as a parameter, so Dagger
 * builds the database before any DAO. The DAO providers themselves are unscoped and call the
 * database getter on each injection.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.audiobooks.offline.db.AudiobooksOfflineDatabase
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineAccessDao
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineStreamStatusDao
import de.elletec.plus.functionality.audiobooks.offline.db.favorite.OfflineFavoriteDao
import de.elletec.plus.functionality.audiobooks.offline.db.listenprogress.OfflineListenProgressDao
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflineDeezerAudiobookDao
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflinePrhAudiobookDao
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal class AudiobooksOfflineDbModule {

    @Provides
    fun provideAccessDao(appDatabase: AudiobooksOfflineDatabase): AudiobookOfflineAccessDao =
        appDatabase.getAudiobookOfflineAccessDao()

    @Provides
    fun provideStreamStatusDao(appDatabase: AudiobooksOfflineDatabase): AudiobookOfflineStreamStatusDao =
        appDatabase.getAudiobookOfflineStreamStatusDao()

    /**
     * The singleton scope makes all DAOs share one database instance. The file on disk is named
     * AUDIOBOOKS_OFFLINE_DB, so renaming it starts from an empty database. An upgrade from any
     * version in migrationVersions that has no matching migration drops and recreates every table,
     * which loses stored offline data. From a version that is not listed, a missing migration
     * makes opening throw.
     */
    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext appContext: Context,
    ): AudiobooksOfflineDatabase =
        Room
            .databaseBuilder(
                appContext,
                AudiobooksOfflineDatabase::class.java,
                "AUDIOBOOKS_OFFLINE_DB",
            )
            .fallbackToDestructiveMigrationFrom(*AudiobooksOfflineDatabase.migrationVersions)
            .build()

    @Provides
    fun provideDeezerAudiobookDao(appDatabase: AudiobooksOfflineDatabase): OfflineDeezerAudiobookDao =
        appDatabase.getOfflineDeezerAudiobookDao()

    @Provides
    fun provideFavoriteDao(appDatabase: AudiobooksOfflineDatabase): OfflineFavoriteDao =
        appDatabase.getOfflineFavoriteDao()

    @Provides
    fun provideListenProgressDao(appDatabase: AudiobooksOfflineDatabase): OfflineListenProgressDao =
        appDatabase.getOfflineListenProgressDao()

    @Provides
    fun providePrhAudiobookDao(appDatabase: AudiobooksOfflineDatabase): OfflinePrhAudiobookDao =
        appDatabase.getOfflinePrhAudiobookDao()
}
