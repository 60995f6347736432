/*
 * Wraps the blocking Room DAO in coroutine calls that keep re-access media per profile. DAO calls
 * are moved onto the injected ioDispatcher. Rows are mapped to ReAccessMedia on the way out, and
 * playback configs are turned into rows on the way in. When no profile id is supplied, the
 * selected profile from ProfilesRepository is looked up first. The interface overrides wrap the
 * Unit results of delete and insert in LoadEvent.Success.
 */
package de.elletec.plus.framework.ds.room.reaccess

import javax.inject.Inject

import de.elletec.plus.entities.ReAccessMedia
import de.elletec.plus.framework.ds.room.AppDatabase
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.interactor.datasources.ReAccessMediaDatasource
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class ReAccessMediaDatasourceImpl @Inject constructor(
    roomDB: AppDatabase,
    private val profilesRepository: ProfilesRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ReAccessMediaDatasource {
    private val reAccessMediaDao = roomDB.reAccessMediaDao()

    /**
     * Takes only the first emission of the current selection and returns null when no profile is
     * selected.
     */
    private suspend fun getProfileId() =
        withContext(ioDispatcher) {
            profilesRepository
                .getSelectedProfile()
                .first()
                ?.id
        }

    /**
     * Each list from the DAO is mapped element by element, so an empty table gives an empty list.
     */
    fun getReAccessMediaData(profileId: String?): Flow<List<ReAccessMedia>> = reAccessMediaDao.observeMedia(profileId).map { items -> items.map { it.toReAccessMedia() } }

    suspend fun deleteReAccessMediaData() {
        withContext(ioDispatcher) {
            // With a null profile id this deletes the rows stored without a profile id.
            reAccessMediaDao.deleteByProfile(getProfileId())
        }
    }

    /**
     * Returns the DAO's exists result unchanged, which is true when the profile has no rows.
     */
    suspend fun isEmpty(profileId: String?) =
        withContext(ioDispatcher) {
            reAccessMediaDao.exists(profileId)
        }

    suspend fun insertReAccessMediaData(
        playbackConfig: MediaPlayer.PlaybackConfig,
        profileId: String?,
    ) {
        withContext(ioDispatcher) {
            // Falls back to the selected profile when no id is given.
            reAccessMediaDao.insert(playbackConfig.toReAccessMediaDB(profileId = profileId ?: getProfileId()))
        }
    }
    override fun observeMediaAccess(profileId: String): Flow<List<ReAccessMedia>> = getReAccessMediaData(profileId)

    /** Drops the selected profile's stored media. */
    override suspend fun refreshMediaAccess(): LoadEvent<Unit> = LoadEvent.Success(deleteReAccessMediaData())

    /** Drops the given profile's stored media. */
    override suspend fun reAccessMedia(profileId: String): LoadEvent<Unit> =
        LoadEvent.Success(withContext(ioDispatcher) { reAccessMediaDao.deleteByProfile(profileId) })

    /**
     * Success is built only after the insert returns, so an exception from the insert propagates
     * rather than becoming an event.
     */
    override suspend fun reAccessMediaForPlayback(playbackConfig: MediaPlayer.PlaybackConfig, profileId: String): LoadEvent<Unit> =
        LoadEvent.Success(insertReAccessMediaData(playbackConfig, profileId))
}
