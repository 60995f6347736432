/*
 * Defines the local storage contract for profiles and the profile selection. Reads come back as
 * Flows for callers to collect. Inserts, upserts and deletes are suspend calls, and several of
 * them return a Boolean or a String result.
 */
package de.elletec.plus.functionality.core.profile.data.localstore

import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.ProfileSelection
import kotlinx.coroutines.flow.Flow

interface LocalProfileDataSource {

    /** The selected profile, null while none is selected. */
    fun observeProfiles(): Flow<Profile?>

    fun getProfile(id: String): Flow<Profile?>

    fun observeProfileSelection(): Flow<ProfileSelection>

    fun getAllProfiles(): Flow<List<Profile>>

    suspend fun getDefaultSelectedProfile(): Profile?

    suspend fun insertProfiles(profiles: List<Profile>)

    suspend fun cleanInsertSelectedProfile(profileId: String): String

    suspend fun deleteProfile(id: String): Boolean

    suspend fun upsertProfile(profile: Profile)

    suspend fun deleteAllSelectedProfiles(): Boolean

    suspend fun deleteAllProfiles(): Boolean
}
