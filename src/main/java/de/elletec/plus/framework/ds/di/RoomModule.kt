/*
 * Puts the app's Room-backed local storage into Hilt's singleton graph. provideAppDatabase builds
 * the single AppDatabase, and provideOfflinePodcastDao takes its DAO from that instance. Each
 * other provider takes an injected implementation and returns it as its interface type, so
 * consumers depend only on the interface. Every provider is @Singleton, so each binding yields one
 * shared instance for the application's lifetime.
 */
package de.elletec.plus.framework.ds.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.framework.ds.room.AppDatabase
import de.elletec.plus.framework.ds.room.mediaprogress.LocalOfflineMediaProgressDatasource
import de.elletec.plus.framework.ds.room.mediaprogress.LocalOfflineMediaProgressDatasourceImpl
import de.elletec.plus.framework.ds.room.music.LocalMusicDatasourceImpl
import de.elletec.plus.framework.ds.room.offlinevideo.LocalOfflineVideoDatasource
import de.elletec.plus.framework.ds.room.offlinevideo.LocalOfflineVideoDatasourceImpl
import de.elletec.plus.framework.ds.room.podcast.LocalPodcastOfflineDataSourceImpl
import de.elletec.plus.framework.ds.room.podcast.OfflinePodcastDao
import de.elletec.plus.framework.ds.room.reaccess.ReAccessMediaDatasourceImpl
import de.elletec.plus.framework.ds.room.search.LocalRecentSearchesDatasourceImpl
import de.elletec.plus.interactor.datasources.LocalMusicDatasource
import de.elletec.plus.interactor.datasources.LocalPodcastOfflineDataSource
import de.elletec.plus.interactor.datasources.LocalRecentSearchesDatasource
import de.elletec.plus.interactor.datasources.ReAccessMediaDatasource
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RoomModule {
    /**
     * The file name "APP_DB" identifies the on-disk database, so renaming it would open a new,
     * empty database. For any starting version listed in fallbackVersions(), Room drops and
     * recreates the tables, losing their data. Other versions are upgraded through the supplied
     * migrations. Room rejects the build if a migration starts at a version that is also in the
     * fallback list.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(
        @ApplicationContext appContext: Context
    ): AppDatabase =
        Room.databaseBuilder(appContext, AppDatabase::class.java, "APP_DB")
            .fallbackToDestructiveMigrationFrom(*AppDatabase.fallbackVersions())
            .addMigrations(*AppDatabase.migrations())
            .build()

    /**
     * The singleton scope applies to this interface binding; injecting the Impl type directly is
     * governed by that class's own scope.
     */
    @Provides
    @Singleton
    fun provideOfflineMediaProgressDatasource(
        dataSource: LocalOfflineMediaProgressDatasourceImpl
    ): LocalOfflineMediaProgressDatasource = dataSource

    @Provides
    @Singleton
    fun provideMusicDatasource(
        dataSource: LocalMusicDatasourceImpl
    ): LocalMusicDatasource = dataSource

    @Provides
    @Singleton
    fun provideOfflineVideoDatasource(
        dataSource: LocalOfflineVideoDatasourceImpl
    ): LocalOfflineVideoDatasource = dataSource

    @Provides
    @Singleton
    fun provideRecentSearchesDatasource(
        dataSource: LocalRecentSearchesDatasourceImpl
    ): LocalRecentSearchesDatasource = dataSource

    /**
     * The DAO comes from the singleton database, so it shares that instance's connection and
     * schema version.
     */
    @Provides
    @Singleton
    fun provideOfflinePodcastDao(
        appDatabase: AppDatabase
    ): OfflinePodcastDao = appDatabase.offlinePodcastDao()

    @Provides
    @Singleton
    fun provideOfflinePodcastDatasource(
        dataSource: LocalPodcastOfflineDataSourceImpl
    ): LocalPodcastOfflineDataSource = dataSource

    @Provides
    @Singleton
    fun provideReAccessMediaDatasource(
        dataSource: ReAccessMediaDatasourceImpl
    ): ReAccessMediaDatasource = dataSource
}
