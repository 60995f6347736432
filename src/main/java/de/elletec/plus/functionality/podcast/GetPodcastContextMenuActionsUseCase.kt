/*
 * Resolves the context menu entries for a podcast or a podcast episode. invoke picks a builder by
 * ContextMenuType and emits, once, a lambda that produces the action list on demand. Each get
 * function only forwards to a create function, and the list functions build share, follow and show
 * actions from the params' canonicalUrl and podcastId.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.functionality.podcast.entities.ContextMenuType
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuAction
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetPodcastContextMenuActionsUseCase @Inject constructor() {

    private fun getPodcastActions(params: PodcastContextMenuParams) =
        createPodcastActions(params)

    private fun getPodcastEpisodeActions(params: PodcastContextMenuParams) =
        createPodcastEpisodeActions(params)

    private fun getPodcastDetailsEpisodeActions(params: PodcastContextMenuParams) =
        createPodcastDetailsEpisodeActions(params)

    /**
     * Returns a lambda rather than a list, so the list is built only when the collector calls it,
     * and built anew on each call from the captured params.
     */
    private fun createPodcastActions(params: PodcastContextMenuParams): () -> List<PodcastContextMenuAction> =
        { sharePodcastActionList(params = params) }

    private fun sharePodcastActionList(params: PodcastContextMenuParams) =
        listOf(
            PodcastContextMenuAction.SharePodcast(
                canonicalUrl = params.canonicalUrl
            )
        )

    private fun createPodcastEpisodeActions(params: PodcastContextMenuParams): () -> List<PodcastContextMenuAction> =
        { followAndShareEpisodeActionList(params = params) }

    private fun followAndShareEpisodeActionList(params: PodcastContextMenuParams) =
        listOf(
            PodcastContextMenuAction.FollowPodcastEpisode(
                params.canonicalUrl
            ),
            PodcastContextMenuAction.SharePodcastEpisode(
                canonicalUrl = params.canonicalUrl
            )
        )

    private fun createPodcastDetailsEpisodeActions(params: PodcastContextMenuParams): () -> List<PodcastContextMenuAction> =
        { followShowAndShareActionList(params) }

    /**
     * Follow and share take canonicalUrl, while show takes podcastId, so this list needs both
     * fields of the params.
     */
    private fun followShowAndShareActionList(params: PodcastContextMenuParams) =
        listOf(
            PodcastContextMenuAction.FollowPodcastEpisode(
                params.canonicalUrl
            ),
            PodcastContextMenuAction.ShowPodcast(
                params.podcastId
            ),
            PodcastContextMenuAction.SharePodcastEpisode(
                canonicalUrl = params.canonicalUrl
            )
        )

    /**
     * The returned flow is cold: each collection evaluates the when again, emits exactly one value
     * and then completes.
     */
    operator fun invoke(params: PodcastContextMenuParams): Flow<() -> List<PodcastContextMenuAction>> =

        flow {

            // Because it is used as an expression, the when must cover every ContextMenuType
            // value, so a new enum value does not compile until it gets a branch here.
            val podcastActions = when (params.type) {
                ContextMenuType.PODCAST -> getPodcastActions(params = params)
                ContextMenuType.PODCAST_EPISODE -> getPodcastDetailsEpisodeActions(
                    params = params
                )
                ContextMenuType.PODCAST_DETAILS_EPISODE -> getPodcastEpisodeActions(
                    params = params
                )
            }

            emit(podcastActions)
        }
}
