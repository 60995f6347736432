/*
 * Turns the user's profile, favourite, notification and media progress requests into Apollo
 * queries and mutations, and exposes each result as a Flow of LoadEvent. Every method hands
 * statefulAuthApiCall two lambdas: apolloCall builds the operation on the injected client, and
 * transform maps the returned data to an app entity. statefulAuthApiCall comes from the injected
 * StatefulGraphQlDataSource through interface delegation, so execution, load states and errors are
 * handled there. The four queries pass skipCache = true, and the six mutations leave that flag at
 * its default.
 */
package de.elletec.plus.functionality.shared.core.graphql.api

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.favorites.AddFavorite
import de.elletec.plus.entities.favorites.PurposeFilterFavorites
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
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AddFavoriteInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AddProfileInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeleteFavoriteInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UpdateProfileInput
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ProfileType as GraphQlProfileType

/**
 * The profile, favourite and media progress calls of the signed-in user; every call sends the
 * user's token.
 */
class CoreGraphQlDataSourceImpl @Inject constructor(
    @RtlApolloClient private val apolloClient: ApolloClient,
    statefulGraphQlDataSource: StatefulGraphQlDataSource,
) : StatefulGraphQlDataSource by statefulGraphQlDataSource, CoreGraphQlDataSource {

    /**
     * Sends AddFavoriteMutation for the id and emits an AddFavorite that holds only the returned
     * id; the response's ppid is not copied.
     */
    override fun observeProfile(id: String): Flow<LoadEvent<AddFavorite>> =
        statefulAuthApiCall(
            transform = { data, _ -> AddFavorite(id = data.addFavorite.id) },
            apolloCall = { apolloClient.mutation(AddFavoriteMutation(AddFavoriteInput(id = id))) },
        )

    /**
     * Sends DeleteFavoriteMutation for the id and emits the Boolean that the mutation returns
     * under deleteFavorite.
     */
    override fun observeProfileAvatar(id: String): Flow<LoadEvent<Boolean>> =
        statefulAuthApiCall(
            transform = { data, _ -> data.deleteFavorite },
            apolloCall = { apolloClient.mutation(DeleteFavoriteMutation(DeleteFavoriteInput(id = id))) },
        )

    /** Emits the notification state that was set. */
    override fun setNotificationsEnabled(id: String, getsNotified: Boolean): Flow<LoadEvent<Boolean>> =
        statefulAuthApiCall(
            transform = { _, _ -> getsNotified },
            apolloCall = {
                apolloClient.mutation(
                    ToggleNotificationMutation(AddFavoriteInput(id = id, getsNotified = Optional.present(getsNotified))),
                )
            },
        )

    /**
     * Reads one item's progress through GetMediaProgressQuery, with mediaId as the id variable,
     * and copies four of its fields into MediaProgress.
     */
    override fun observeMediaFavoriteStatus(mediaId: String): Flow<LoadEvent<MediaProgress>> =
        statefulAuthApiCall(
            skipCache = true,
            transform = { data, _ ->
                data.mediaProgressV2.let {
                    // addMediaItems repeats this same four-field copy, so a new MediaProgress
                    // field has to be added in both places.
                    MediaProgress(
                        id = it.id,
                        progressAbsolute = it.progressAbsolute,
                        progressRelative = it.progressRelative,
                        completed = it.completed,
                    )
                }
            },
            apolloCall = { apolloClient.query(GetMediaProgressQuery(id = mediaId)) },
        )

    /**
     * DeleteUserProfileMutation takes the id directly rather than inside an input object; the
     * emitted value is the Boolean returned under deleteProfile.
     */
    override fun deleteProfile(id: String): Flow<LoadEvent<Boolean>> =
        statefulAuthApiCall(
            transform = { data, _ -> data.deleteProfile },
            apolloCall = { apolloClient.mutation(DeleteUserProfileMutation(id)) },
        )

    /**
     * Fetches progress for mediaIds under parentId; null items in the response are dropped, and
     * the remaining items keep the server's order. An empty mediaIds list is still sent, as an
     * empty ids list.
     */
    override fun addMediaItems(parentId: String, mediaIds: List<String>): Flow<LoadEvent<List<MediaProgress>>> =
        statefulAuthApiCall(
            skipCache = true,
            transform = { data, _ ->
                data.progressByParent.items.filterNotNull().map {
                    MediaProgress(
                        id = it.id,
                        progressAbsolute = it.progressAbsolute,
                        progressRelative = it.progressRelative,
                        completed = it.completed,
                    )
                }
            },
            apolloCall = { apolloClient.query(GetMediaProgressByParentQuery(parentId = parentId, ids = mediaIds)) },
        )

    /**
     * Lists every profile of the account; each profile's jwt becomes Profile.token, and its
     * GraphQL type goes through toProfileType.
     */
    override fun observeProfiles(): Flow<LoadEvent<List<Profile>>> =
        statefulAuthApiCall(
            skipCache = true,
            transform = { data, _ ->
                data.profiles.map {
                    // updateProfile and createProfile build Profile in exactly this way, so a
                    // change to the mapping belongs in all three places.
                    Profile(
                        id = it.id,
                        accountId = it.accountId,
                        imageId = it.imageId,
                        token = it.jwt,
                        name = it.name,
                        personalizationId = it.personalizationId,
                        type = it.type.toProfileType(),
                    )
                }
            },
            apolloCall = { apolloClient.query(GetAllUserProfilesQuery()) },
        )

    /**
     * imageId is wrapped in Optional.present, so every update sends an image id. createProfile, by
     * contrast, leaves a null one out.
     */
    override fun updateProfile(id: String, name: String, imageId: String): Flow<LoadEvent<Profile>> =
        statefulAuthApiCall(
            transform = { data, _ ->
                data.updateProfile.let {
                    Profile(
                        id = it.id,
                        accountId = it.accountId,
                        imageId = it.imageId,
                        token = it.jwt,
                        name = it.name,
                        personalizationId = it.personalizationId,
                        type = it.type.toProfileType(),
                    )
                }
            },
            apolloCall = {
                apolloClient.mutation(
                    UpdateUserProfileMutation(UpdateProfileInput(id = id, imageId = Optional.present(imageId), name = name)),
                )
            },
        )

    /**
     * Emits favourite ids as Rrn values. A null elements list becomes empty, and null elements are
     * skipped. Each element yields the first non-null id in the order movie, format, podcast,
     * podcast episode, and an element with none of these is dropped. For example, an element with
     * only onPodcast set to id p1 gives Rrn(p1). contentType is always present, so the variables
     * adapter always writes it.
     */
    override fun observeFavoritesByFilter(type: PurposeFilterFavorites): Flow<LoadEvent<List<Rrn>>> =
        statefulAuthApiCall(
            skipCache = true,
            transform = { data, _ ->
                data.getFavoritesV3.elements.orEmpty().filterNotNull().mapNotNull {
                    (it.onMovie?.id ?: it.onFormat?.id ?: it.onPodcast?.id ?: it.onPodcastEpisode?.id)?.let { id -> Rrn(id) }
                }
            },
            apolloCall = { apolloClient.query(GetFavoriteIdsQuery(contentType = Optional.present(type.contentTypes))) },
        )

    /**
     * Optional.presentIfNotNull leaves imageId absent from the input when it is null, instead of
     * sending null. The app's ProfileType is converted with toGraphQl.
     */
    override fun createProfile(name: String, profileType: ProfileType, imageId: String?): Flow<LoadEvent<Profile>> =
        statefulAuthApiCall(
            transform = { data, _ ->
                data.addProfile.let {
                    Profile(
                        id = it.id,
                        accountId = it.accountId,
                        imageId = it.imageId,
                        token = it.jwt,
                        name = it.name,
                        personalizationId = it.personalizationId,
                        type = it.type.toProfileType(),
                    )
                }
            },
            apolloCall = {
                apolloClient.mutation(
                    AddUserProfileMutation(
                        AddProfileInput(name = name, type = profileType.toGraphQl(), imageId = Optional.presentIfNotNull(imageId)),
                    ),
                )
            },
        )

    /** A type this app does not know counts as an other profile. */
    private fun GraphQlProfileType.toProfileType(): ProfileType = when (this) {
        // This when has no else branch, so it must cover every GraphQL constant, and adding a
        // constant stops compilation until that constant is mapped here.
        GraphQlProfileType.DEFAULT -> ProfileType.DEFAULT
        GraphQlProfileType.KID -> ProfileType.KID
        GraphQlProfileType.OTHER, GraphQlProfileType.UNKNOWN__ -> ProfileType.OTHER
    }

    /**
     * UNKNOWN__ is never produced here, so both OTHER and UNKNOWN__ come back from a round trip as
     * OTHER.
     */
    private fun ProfileType.toGraphQl(): GraphQlProfileType = when (this) {
        ProfileType.DEFAULT -> GraphQlProfileType.DEFAULT
        ProfileType.KID -> GraphQlProfileType.KID
        ProfileType.OTHER -> GraphQlProfileType.OTHER
    }
}
