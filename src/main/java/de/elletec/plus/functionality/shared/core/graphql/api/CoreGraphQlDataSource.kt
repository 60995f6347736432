package de.elletec.plus.functionality.shared.core.graphql.api

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.favorites.AddFavorite
import de.elletec.plus.entities.favorites.PurposeFilterFavorites
import de.elletec.plus.entities.notification.AddFavoriteInput
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.ProfileType
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Every call returns a Flow of a response type rather than a plain value. This includes one-off
 * mutations such as createProfile, deleteProfile, updateProfile, setNotificationsEnabled and
 * addMediaItems. Profile ids and media ids are passed as plain Strings.
 */
interface CoreGraphQlDataSource {
    /** Observes profile for given profile id **/
    fun observeProfile(id: String): Flow<LoadEvent<AddFavorite>>

    /** Observes profile images for given profile id **/
    fun observeProfileAvatar(id: String): Flow<LoadEvent<Boolean>>

    /** Set notifications enabled for given profile id **/
    fun setNotificationsEnabled(
        id: String,
        getsNotified: Boolean,
    ): Flow<LoadEvent<AddFavoriteInput>>

    /** Observes favorite status of a media item **/
    fun observeMediaFavoriteStatus(mediaId: String): Flow<LoadEvent<MediaProgress>>

    /** Delete profile for given profile id **/
    fun deleteProfile(id: String): Flow<LoadEvent<Boolean>>

    /** Add media items to favorites **/
    fun addMediaItems(
        parentId: String,
        mediaIds: List<String>,
    ): Flow<LoadEvent<List<MediaProgress>>>

    /** Observe all profiles for current user **/
    fun observeProfiles(): Flow<LoadEvent<List<Profile>>>

    /** Update profile contents **/
    fun updateProfile(
        id: String,
        name: String,
        imageId: String,
    ): Flow<LoadEvent<Profile>>

    /** Observe user's favorite assets from a specific category **/
    fun observeFavoritesByFilter(type: PurposeFilterFavorites): Flow<LoadEvent<List<Rrn>>>

    /** Create a profile **/
    fun createProfile(
        name: String,
        profileType: ProfileType,
        imageId: String,
    ): Flow<LoadEvent<Profile>>
}
