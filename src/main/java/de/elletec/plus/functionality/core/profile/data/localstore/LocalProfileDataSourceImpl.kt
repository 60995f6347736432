/*
 * Keeps the profile list and the selected profile in a Room database, converting database rows to
 * domain profiles and back. Reads are flows from the two DAOs, and observeProfileSelection merges
 * the whole list with the selected profile into one value. Most suspending writes switch to the
 * injected IO dispatcher, and deletes report whether any row went away.
 */
package de.elletec.plus.functionality.core.profile.data.localstore

import javax.inject.Inject
import de.elletec.plus.framework.ds.room.AppDatabase
import de.elletec.plus.framework.ds.room.profile.SelectedProfileDB
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.ProfileSelection
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

@Singleton
class LocalProfileDataSourceImpl @Inject constructor(
    roomDB: AppDatabase,
    private val ioDispatcher: CoroutineDispatcher,
) : LocalProfileDataSource {
    private val profileDao = roomDB.profileDao()
    private val selectedProfileDao = roomDB.selectedProfileDao()

    /**
     * Emits null while no selected-profile row exists, and a new value each time that row changes.
     */
    override fun observeProfiles(): Flow<Profile?> = selectedProfileDao.observe().map { db -> db?.toProfile() }

    /**
     * combine emits only after both flows have produced a value, then re-emits whenever either
     * changes; the selected profile may be null.
     */
    override fun observeProfileSelection(): Flow<ProfileSelection> =
        combine(getAllProfiles(), observeProfiles()) { profiles, selected -> ProfileSelection(profiles, selected) }

    /**
     * A count of 0, such as on an already empty table, yields false.
     */
    override suspend fun deleteAllProfiles() = withContext(ioDispatcher) { profileDao.deleteAll() > 0 }

    override suspend fun insertProfiles(profiles: List<Profile>) {
        // Runs in the caller's coroutine context, because no dispatcher switch wraps it.
        profileDao.deleteAllAndInsertAllAgain(profiles.map { it.toProfileDB() })
    }

    /**
     * Returns the given id unchanged after the write, so a caller gets back the id it stored.
     */
    override suspend fun cleanInsertSelectedProfile(profileId: String) = withContext(ioDispatcher) {
        selectedProfileDao.replace(SelectedProfileDB(profileId = profileId))
        profileId
    }

    override suspend fun getDefaultSelectedProfile(): Profile? = withContext(ioDispatcher) {
        return@withContext profileDao.getDefault()?.toProfile()
    }

    override fun getAllProfiles(): Flow<List<Profile>> =
        profileDao.getAll().map { listProfileDB ->
            listProfileDB.map { profileDB ->
                profileDB.toProfile()
            }
        }

    /**
     * An id with no matching row deletes 0 rows and returns false.
     */
    override suspend fun deleteProfile(id: String): Boolean = withContext(ioDispatcher) {
        profileDao.deleteById(id) > 0
    }

    override fun getProfile(id: String): Flow<Profile?> = profileDao.observeById(id).map { it?.toProfile() }

    override suspend fun deleteAllSelectedProfiles(): Boolean = withContext(ioDispatcher) {
        selectedProfileDao.deleteAll() > 0
    }

    override suspend fun upsertProfile(profile: Profile): Unit = withContext(ioDispatcher) {
        profileDao.upsert(profile.toProfileDB())
    }

    private suspend fun insertAllProfiles(profiles: List<Profile>) = withContext(ioDispatcher) {
        profileDao.insertAll(profiles = profiles.map { it.toProfileDB() })
    }

    private suspend fun insertSelectedProfile(profileId: String) = withContext(ioDispatcher) {
        selectedProfileDao.insert(SelectedProfileDB(profileId = profileId))
        profileId
    }
}
