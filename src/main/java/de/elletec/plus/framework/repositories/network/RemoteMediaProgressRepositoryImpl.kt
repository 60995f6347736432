/*
 * Remote media-progress repository: reads go to the core GraphQL data source, while storing posts
 * progress through the API data source under the id of the current local profile. The profile flow
 * is obtained once at construction and only read when a store flow is collected.
 */
package de.elletec.plus.framework.repositories.network

import javax.inject.Inject

import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource
import de.elletec.plus.functionality.player.mediaprogress.abstractions.RemoteMediaProgressRepository
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress
import de.elletec.plus.functionality.shared.core.graphql.api.CoreGraphQlDataSource
import de.elletec.plus.interactor.datasources.ApiDataSource
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

@Singleton
internal class RemoteMediaProgressRepositoryImpl @Inject constructor(
    dataSourceApi: ApiDataSource,
    private val coreGraphQlDataSource: CoreGraphQlDataSource,
    // this is only for a valid profile id
    localProfileDataSource: LocalProfileDataSource,
) : RemoteMediaProgressRepository {

    private val apiDataSource = dataSourceApi
    private val profileFlow = localProfileDataSource.observeProfiles()

    override fun getMediaProgress(mediaId: String) =
        coreGraphQlDataSource.observeMediaFavoriteStatus(mediaId)

    override fun getMediaProgressForParent(parentId: String, mediaIds: List<String>) =
        coreGraphQlDataSource.addMediaItems(parentId, mediaIds)

    /**
     * Cold flow, so nothing happens until it is collected, and each collection repeats the profile
     * lookup and the post.
     */
    override fun storeMediaProgress(progress: MediaEventViewProgress): Flow<LoadEvent<Unit>> =
        flow {
            // Takes only the first profile emission; if the profile flow completes without
            // emitting, first() throws instead of reaching the error branch.
            val profileId = profileFlow.first()?.id
            if (profileId != null) {
                emitAll(apiDataSource.postViewProgress(profileId, progress))
            } else {
                // A missing profile id becomes a single unauthorized error event and the flow
                // completes, so collectors need no separate login check.
                emit(LoadEvent.Error(CoreError.Auth.Unauthorized))
            }
        }
}
