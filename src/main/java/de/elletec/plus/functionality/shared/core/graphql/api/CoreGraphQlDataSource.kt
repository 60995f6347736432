package de.elletec.plus.functionality.shared.core.graphql.api

import de.elletec.plus.entities.favorites.PurposeFilterFavorites
import de.elletec.plus.functionality.core.profile.entities.ProfileType
import kotlinx.coroutines.flow.Flow

/**
 * Every call returns a Flow of a response type rather than a plain value. This includes one-off
 * mutations such as createProfile, deleteProfile, updateProfile, setNotificationsEnabled and
 * addMediaItems. Profile ids and media ids are passed as plain Strings.
 */
interface CoreGraphQlDataSource {
    /** Observes profile for given profile id **/
    fun observeProfile(id: String): Flow<ProfileResponse>

    /** Observes profile images for given profile id **/
    fun observeProfileAvatar(id: String): Flow<ProfileImageResponse>

    /** Set notifications enabled for given profile id **/
    fun setNotificationsEnabled(
        id: String,
        getsNotified: Boolean,
    ): Flow<SetNotificationOptionsResponse>

    /** Observes favorite status of a media item **/
    fun observeMediaFavoriteStatus(mediaId: String): Flow<IsInFavoritesResponse>

    /** Delete profile for given profile id **/
    fun deleteProfile(id: String): Flow<DeleteProfileResponse>

    /** Add media items to favorites **/
    fun addMediaItems(
        parentId: String,
        mediaIds: List<String>,
    ): Flow<AddMediaItemsResponse>

    /** Observe all profiles for current user **/
    fun observeProfiles(): Flow<ProfilesResponse>

    /** Update profile contents **/
    fun updateProfile(
        id: String,
        name: String,
        imageId: String,
    ): Flow<UpdateProfileResponse>

    /** Observe user's favorite assets from a specific category **/
    fun observeFavoritesByFilter(type: PurposeFilterFavorites): Flow<FavoritesByFilterResponse>

    /** Create a profile **/
    fun createProfile(
        name: String,
        profileType: ProfileType,
        imageId: String,
    ): Flow<CreateProfileResponse>
}
