package de.elletec.plus.functionality.shared.core.graphql.api

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.favorites.AddFavorite
import de.elletec.plus.entities.favorites.PurposeFilterFavorites
import de.elletec.plus.entities.notification.AddFavoriteInput
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.ProfileType
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.shared.core.graphql.api.schema.AddFavoriteMutation
import de.elletec.plus.functionality.shared.core.graphql.api.schema.AddUserProfileMutation
import de.elletec.plus.functionality.shared.core.graphql.api.schema.DeleteFavoriteMutation
import de.elletec.plus.functionality.shared.core.graphql.api.schema.DeleteUserProfileMutation
import de.elletec.plus.functionality.shared.core.graphql.api.schema.GetAllUserProfilesQuery
import de.elletec.plus.functionality.shared.core.graphql.api.schema.GetFavoriteIdsQuery
import de.elletec.plus.functionality.shared.core.graphql.api.schema.GetMediaProgressByParentQuery
import de.elletec.plus.functionality.shared.core.graphql.api.schema.GetMediaProgressQuery
import de.elletec.plus.functionality.shared.core.graphql.api.schema.ToggleNotificationMutation
import de.elletec.plus.functionality.shared.core.graphql.api.schema.UpdateUserProfileMutation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AddProfileInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeleteFavoriteInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UpdateProfileInput
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AddFavoriteInput as AddFavoriteInputType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ProfileType as ProfileTypeSchema

/**
 * The main API's profile, favourite and media-progress calls, all sent with the user's token. The
 * members are named as their callers know them: observeProfile / observeProfileAvatar add / delete
 * a favourite (FavoritesRepositoryImpl), observeMediaFavoriteStatus / addMediaItems read media
 * progress (RemoteMediaProgressRepositoryImpl).
 */
class CoreGraphQlDataSourceImpl @Inject constructor(
    private val apolloClient: ApolloClient,
    statefulGraphQlDataSource: StatefulGraphQlDataSource,
) : StatefulGraphQlDataSource by statefulGraphQlDataSource, CoreGraphQlDataSource {

    override fun observeProfile(id: String): Flow<LoadEvent<AddFavorite>> = statefulAuthApiCall(
        transform = { data, _ -> AddFavorite(data.addFavorite.id) },
        apolloCall = { apolloClient.mutation(AddFavoriteMutation(AddFavoriteInputType(id))) },
    )

    override fun observeProfileAvatar(id: String): Flow<LoadEvent<Boolean>> = statefulAuthApiCall(
        transform = { data, _ -> data.deleteFavorite },
        apolloCall = { apolloClient.mutation(DeleteFavoriteMutation(DeleteFavoriteInput(id))) },
    )

    override fun setNotificationsEnabled(id: String, getsNotified: Boolean): Flow<LoadEvent<AddFavoriteInput>> =
        statefulAuthApiCall(
            transform = { data, _ -> AddFavoriteInput(data.addFavorite.id) },
            apolloCall = {
                apolloClient.mutation(ToggleNotificationMutation(AddFavoriteInputType(id, Optional.present(getsNotified))))
            },
        )

    override fun observeMediaFavoriteStatus(mediaId: String): Flow<LoadEvent<MediaProgress>> = statefulAuthApiCall(
        skipCache = true,
        transform = { data, _ ->
            data.mediaProgressV2.let { MediaProgress(it.id, it.progressAbsolute, it.progressRelative, it.completed) }
        },
        apolloCall = { apolloClient.query(GetMediaProgressQuery(mediaId)) },
    )

    override fun deleteProfile(id: String): Flow<LoadEvent<Boolean>> = statefulAuthApiCall(
        transform = { data, _ -> data.deleteProfile },
        apolloCall = { apolloClient.mutation(DeleteUserProfileMutation(id)) },
    )

    override fun addMediaItems(parentId: String, mediaIds: List<String>): Flow<LoadEvent<List<MediaProgress>>> =
        statefulAuthApiCall(
            skipCache = true,
            transform = { data, _ ->
                data.progressByParent.items.filterNotNull()
                    .map { MediaProgress(it.id, it.progressAbsolute, it.progressRelative, it.completed) }
            },
            apolloCall = { apolloClient.query(GetMediaProgressByParentQuery(parentId, mediaIds)) },
        )

    override fun observeProfiles(): Flow<LoadEvent<List<Profile>>> = statefulAuthApiCall(
        skipCache = true,
        transform = { data, _ ->
            data.profiles.map { Profile(it.id, it.accountId, it.imageId, it.jwt, it.name, it.personalizationId, it.type.toProfileType()) }
        },
        apolloCall = { apolloClient.query(GetAllUserProfilesQuery()) },
    )

    override fun updateProfile(id: String, name: String, imageId: String): Flow<LoadEvent<Profile>> = statefulAuthApiCall(
        transform = { data, _ ->
            data.updateProfile.let {
                Profile(it.id, it.accountId, it.imageId, it.jwt, it.name, it.personalizationId, it.type.toProfileType())
            }
        },
        apolloCall = { apolloClient.mutation(UpdateUserProfileMutation(UpdateProfileInput(id, Optional.present(imageId), name))) },
    )

    /** All favourites when the filter names no content types. */
    override fun observeFavoritesByFilter(type: PurposeFilterFavorites): Flow<LoadEvent<List<Rrn>>> = statefulAuthApiCall(
        skipCache = true,
        transform = { data, _ ->
            data.getFavoritesV3.elements.orEmpty().filterNotNull().mapNotNull {
                (it.onMovie?.id ?: it.onFormat?.id ?: it.onPodcast?.id ?: it.onPodcastEpisode?.id)?.let(::Rrn)
            }
        },
        apolloCall = { apolloClient.query(GetFavoriteIdsQuery(Optional.presentIfNotNull(type.contentTypes))) },
    )

    override fun createProfile(name: String, profileType: ProfileType, imageId: String): Flow<LoadEvent<Profile>> =
        statefulAuthApiCall(
            transform = { data, _ ->
                data.addProfile.let {
                    Profile(it.id, it.accountId, it.imageId, it.jwt, it.name, it.personalizationId, it.type.toProfileType())
                }
            },
            apolloCall = {
                apolloClient.mutation(AddUserProfileMutation(AddProfileInput(name, ProfileTypeSchema.valueOf(profileType.name), imageId)))
            },
        )

    private fun ProfileTypeSchema.toProfileType(): ProfileType = when (this) {
        ProfileTypeSchema.DEFAULT -> ProfileType.DEFAULT
        ProfileTypeSchema.KID -> ProfileType.KID
        ProfileTypeSchema.OTHER, ProfileTypeSchema.UNKNOWN__ -> ProfileType.OTHER
    }
}
