/*
 * Declares the Room database as an abstract class with one DAO accessor per stored area: profiles
 * and the selected profile, offline music, videos and their format data, recent searches,
 * re-access media, offline view progress and podcasts. The generated AppDatabase_Impl supplies
 * each accessor.
 */
package de.elletec.plus.framework.ds.room

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import de.elletec.plus.framework.ds.room.mediaprogress.OfflineMediaEventViewProgressDao
import de.elletec.plus.framework.ds.room.music.OfflineMusicDao
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineFormatDataDao
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoDao
import de.elletec.plus.framework.ds.room.podcast.OfflinePodcastDao
import de.elletec.plus.framework.ds.room.profile.ProfileDao
import de.elletec.plus.framework.ds.room.profile.SelectedProfileDao
import de.elletec.plus.framework.ds.room.reaccess.ReAccessMediaDao
import de.elletec.plus.framework.ds.room.search.RecentSearchesDao

/**
 * The app's Room database (schema version 27, see AppDatabase_Impl). Room.databaseBuilder finds
 * AppDatabase_Impl beside this class.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun profileDao(): ProfileDao

    abstract fun selectedProfileDao(): SelectedProfileDao

    abstract fun offlineMusicDao(): OfflineMusicDao

    abstract fun offlineVideoDao(): OfflineVideoDao

    abstract fun offlineFormatDataDao(): OfflineFormatDataDao

    abstract fun recentSearchesDao(): RecentSearchesDao

    abstract fun reAccessMediaDao(): ReAccessMediaDao

    abstract fun offlineMediaEventViewProgressDao(): OfflineMediaEventViewProgressDao

    abstract fun offlinePodcastDao(): OfflinePodcastDao

    companion object {
        /**
         * fallbackVersions derives its range from this value: IntArray(26) { it + 1 } yields 1
         * through 26, every version below 27, so raising VERSION extends that list automatically.
         */
        private const val VERSION = 27

        /** No migration stands in the tree, so every older schema version is recreated. */
        fun fallbackVersions(): IntArray = IntArray(VERSION - 1) { it + 1 }

        /**
         * Returns an empty array, so no schema version has a migration path.
         */
        fun migrations(): Array<Migration> = emptyArray()
    }
}
