package de.elletec.plus.functionality.core.profile.abstractions

import de.elletec.plus.functionality.core.profile.entities.AddProfileParams
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.UpdateProfileParams
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for managing user profiles.
 */
interface ProfilesRepository {
    /**
     * Retrieves a flow of user profiles.
     *
     * @return A Flow of load events carrying the list of Profile objects.
     */
    fun getProfiles(): Flow<LoadEvent<List<Profile>>>

    /**
     * Retrieves a flow of the selected profile.
     *
     * @return A Flow containing the selected Profile object.
     */
    fun getSelectedProfile(): Flow<Profile?>

    /**
     * Unlike getProfiles, the values are nullable, so callers must handle an id with no matching
     * profile.
     */
    fun getProfile(id: String): Flow<Profile?>

    /**
     * Sets a profile as the selected profile.
     *
     * @param profileId The ID of the profile to select.
     * @return The selected Profile, or null when none is stored under this ID.
     */
    suspend fun setSelectedProfile(profileId: String): Profile?

    /**
     * Marks the default profile as the selected profile.
     */
    suspend fun setDefaultProfileAsSelected()

    /**
     * Adds a new profile with the given parameters.
     *
     * @param params The parameters for the new profile.
     * @return A Flow of load events of the request.
     */
    fun addProfile(params: AddProfileParams): Flow<LoadEvent<Unit>>

    /**
     * Updates an existing profile with the given parameters.
     *
     * @param params The parameters for the updated profile.
     * @return A Flow of load events of the request.
     */
    fun updateProfile(params: UpdateProfileParams): Flow<LoadEvent<Unit>>

    /**
     * Deletes a profile with the given ID.
     *
     * @param id The ID of the profile to delete.
     * @return A Flow indicating the result of the deletion.
     */
    fun deleteProfile(id: String): Flow<LoadEvent<Unit>>


    /**
     * Retrieves the profiles stored on the device.
     *
     * @return A Flow containing the stored Profile objects.
     */
    fun getDefaultProfile(): Flow<List<Profile>>
}
