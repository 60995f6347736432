package de.elletec.plus.functionality.core.profile.data.localstore

import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.ProfileSelection
import kotlinx.coroutines.flow.Flow

/**
 * Members returning Flow give a stream of values, while suspend members return a single result per
 * call.
 */
interface LocalProfileDataSource {

    fun observeProfiles(): Flow<List<Profile>>

    fun getProfile(id: String): Flow<Profile?>

    fun observeProfileSelection(): Flow<ProfileSelection>

    suspend fun loadProfiles(): List<Profile>

    suspend fun fetchProfile(id: String): Profile?

    suspend fun insertProfiles(profiles: List<Profile>)

    suspend fun deleteProfile(id: String)

    suspend fun updateProfile(profile: Profile)

    suspend fun clearProfiles()

    suspend fun deleteAllProfiles()
}
