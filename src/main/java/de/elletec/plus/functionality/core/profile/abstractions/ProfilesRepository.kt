package de.elletec.plus.functionality.core.profile.abstractions

import de.elletec.plus.functionality.core.profile.entities.AddProfileParams
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.UpdateProfileParams
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for managing user profiles.
 */
interface ProfilesRepository {
    /**
     * Retrieves a flow of user profiles.
     *
     * @return A Flow containing a list of Profile objects.
     */
    fun getProfiles(): Flow<List<Profile>>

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
     */
    suspend fun setSelectedProfile(profileId: String)

    /**
     * Marks the default profile as the selected profile.
     */
    suspend fun setDefaultProfileAsSelected()

    /**
     * Adds a new profile with the given parameters.
     *
     * @param params The parameters for the new profile.
     * @return A Flow containing the added Profile object.
     */
    fun addProfile(params: AddProfileParams): Flow<Profile>

    /**
     * Updates an existing profile with the given parameters.
     *
     * @param params The parameters for the updated profile.
     * @return A Flow containing the updated Profile object.
     */
    fun updateProfile(params: UpdateProfileParams): Flow<Profile>

    /**
     * Deletes a profile with the given ID.
     *
     * @param id The ID of the profile to delete.
     * @return A Flow indicating the result of the deletion.
     */
    fun deleteProfile(id: String): Flow<Unit>


    /**
     * Retrieves the default profile.
     *
     * @return A Flow containing the default Profile object.
     */
    fun getDefaultProfile(): Flow<Profile?>
}
