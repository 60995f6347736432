package de.elletec.plus.functionality.shared.core.graphql.api

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.favorites.AddFavorite
import de.elletec.plus.entities.favorites.PurposeFilterFavorites
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.ProfileType
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Every call returns a Flow of load events, one-off mutations included. Profile ids and media ids
 * are passed as plain Strings. The member names are the ones the callers use: observeProfile adds
 * a favourite, observeProfileAvatar deletes one, observeMediaFavoriteStatus reads the progress of a
 * media item and addMediaItems the progress of items under a parent.
 */
interface CoreGraphQlDataSource {
    /** Adds the item with the given id to the favourites **/
    fun observeProfile(id: String): Flow<LoadEvent<AddFavorite>>

    /** Removes the item with the given id from the favourites **/
    fun observeProfileAvatar(id: String): Flow<LoadEvent<Boolean>>

    /** Set notifications enabled for given profile id **/
    fun setNotificationsEnabled(
        id: String,
        getsNotified: Boolean,
    ): Flow<LoadEvent<Boolean>>

    /** Observes the progress of a media item **/
    fun observeMediaFavoriteStatus(mediaId: String): Flow<LoadEvent<MediaProgress>>

    /** Delete profile for given profile id **/
    fun deleteProfile(id: String): Flow<LoadEvent<Boolean>>

    /** Observes the progress of the given media items under their parent **/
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
        imageId: String?,
    ): Flow<LoadEvent<Profile>>
}
