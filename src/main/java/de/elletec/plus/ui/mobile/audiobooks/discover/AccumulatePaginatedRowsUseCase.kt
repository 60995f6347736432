/*
 * Merges each newly loaded feed page into the rows kept in a MutablePaginationData and returns a
 * list of every row loaded so far. The page is first turned into rows by
 * AudiobookContentRowMapper. The pagination data is mutated in place and carries the rows and the
 * hasMore flag between calls, so the same instance must be passed for each page, in load order.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover
import javax.inject.Inject
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFeed
import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksProfilePermissions
import de.elletec.plus.ui.mobile.audiobooks.discover.content.AudiobookContentRow
import de.elletec.plus.ui.mobile.audiobooks.discover.content.herocarousel.AudiobookHeroTeaserRow
import de.elletec.plus.ui.mobile.audiobooks.discover.content.highlightbanner.AudiobookHighlightBannerRow
import de.elletec.plus.ui.mobile.audiobooks.discover.content.teaserrow.AudiobookContinueListeningTeaserRow
import de.elletec.plus.ui.mobile.audiobooks.discover.content.teaserrow.AudiobookTeaserRow

/**
 * Use case that accumulates the rows of all pages loaded via pagination.
 *
 * Rows whose id is already known are skipped, and every accumulated row gets its
 * position as tracking position.
 */
internal class AccumulatePaginatedRowsUseCase @Inject constructor(
    private val discoverMapper: AudiobookContentRowMapper
) {
    suspend operator fun invoke(
        mutablePaginationData: MutablePaginationData,
        audiobooksFeed: AudiobooksFeed,
        profilePermissions: AudiobooksProfilePermissions
    ): List<AudiobookContentRow> {
        val rows = discoverMapper(
            audiobooksFeed,
            profilePermissions
        )
        // The first row with a given id wins; a later page repeating that id cannot replace it,
        // even if its content differs.
        rows.forEach { row ->
            if (mutablePaginationData.items.none { it.id == row.id }) {
                mutablePaginationData.items.add(row)
            }
        }
        // Overwritten on every call, so it always reflects only the most recently loaded page.
        mutablePaginationData.hasMore = audiobooksFeed.pageInfo.nextPage
        // Indices count across the whole accumulated list. For example, if the first page gave
        // three rows, the second page's first new row gets trackingPosition 3. The copies are only
        // returned; the stored items keep their old positions and are re-indexed on each call.
        // Rows of any other type pass through unchanged.
        val indexedRows = mutablePaginationData.items.mapIndexed { index, audiobookContentRow ->
            when (audiobookContentRow) {
                is AudiobookHeroTeaserRow -> {
                    audiobookContentRow.copy(
                        trackingPosition = index
                    )
                }

                is AudiobookContinueListeningTeaserRow -> {
                    audiobookContentRow.copy(
                        trackingPosition = index
                    )
                }

                is AudiobookTeaserRow -> {
                    audiobookContentRow.copy(
                        trackingPosition = index
                    )
                }

                is AudiobookHighlightBannerRow -> {
                    audiobookContentRow.copy(
                        trackingPosition = index
                    )
                }

                else -> audiobookContentRow
            }
        }
        // Copies the indexed rows into a new read-only list for the caller.
        return buildList { addAll(indexedRows) }
    }
}
