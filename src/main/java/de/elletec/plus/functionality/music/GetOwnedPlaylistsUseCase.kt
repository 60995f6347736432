/*
 * Gives the user's owned playlists in two ways: as a paginated flow built by PaginatedFlowCreator
 * with a fixed page size, or as one page fetched with a cursor and size the caller picks.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.utils.PaginatedFlowCreator
import javax.inject.Inject

/**
 * Both methods read from the same injected playlist repository.
 */
public class GetOwnedPlaylistsUseCase @Inject constructor(
    private val repo: MusicPlaylistRepository,
    private val paginatedFlowCreator: PaginatedFlowCreator,
) {

    private companion object {
        /**
         * Page size sent with every page request made through getOwnedPlaylists.
         */
        const val UNGROUPED_PAGE_SIZE = 11
    }

    /**
     * Paginated flow of the user's owned playlists.
     */
    public fun getOwnedPlaylists() = paginatedFlowCreator.create(
        fetchPageFlow = { endCursor ->
            repo.fetchPlaylistsPage(endCursor = endCursor, pageBatchSize = UNGROUPED_PAGE_SIZE)
        },
    )

    /**
     * Fetch a single page of the user's owned playlists.
     */
    public fun getPlaylistsPage(
        endCursor: String?,
        pageBatchSize: Int,
    ) = repo.fetchPlaylistsPage(endCursor = endCursor, pageBatchSize = pageBatchSize)
}
