/*
 * Provides the singleton component with the Room database stored in the file
 * offline_tracking_events.db, and with its event DAO.
 */
package de.elletec.plus.functionality.tracking.offline.db.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.tracking.offline.db.OfflineTrackingDatabase
import de.elletec.plus.functionality.tracking.offline.db.model.OfflineTrackingEventDao
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class OfflineTrackingDatabaseModule {

    /**
     * Singleton, so all callers share one database instance.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): OfflineTrackingDatabase =
        Room.databaseBuilder(context, OfflineTrackingDatabase::class.java, "offline_tracking_events.db").build()

    /**
     * Unscoped, yet the database is a singleton whose eventDao is lazy, so each injection gets the
     * same DAO.
     */
    @Provides
    fun provideEventDao(database: OfflineTrackingDatabase): OfflineTrackingEventDao = database.eventDao()
}
