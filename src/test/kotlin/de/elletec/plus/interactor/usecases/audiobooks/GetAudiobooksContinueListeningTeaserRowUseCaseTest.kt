/*
 * Checks the continue-listening use case against a fake repository that emits Loading and then
 * Success with a fixed row list, and that logs the widths of the two image sizes it is asked for;
 * one test covers the merge of several rows, the sizes passed on and the null list.
 */
package de.elletec.plus.interactor.usecases.audiobooks

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFeed
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFeed.AudiobookContinueListeningTeaserRow
import de.elletec.plus.interactor.repositories.audiobook.AudiobooksContinueListeningRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** H7 audiobook library: the continue-listening rows become one row, asked for with the hero and teaser sizes. */
class GetAudiobooksContinueListeningTeaserRowUseCaseTest {
    /**
     * Widths 1 to 4 tell the four sizes apart; the check on asked shows that the use case passes
     * the sizes of width 1 and 2 as hero and teaser size.
     */
    private val sizes = AudiobookImageSizes(ImageSizePx(1, 1), ImageSizePx(2, 2), ImageSizePx(3, 3), ImageSizePx(4, 4))

    private fun teaser(id: String) = AudiobooksFeed.AudiobookTeaserWidget(
        id, Audiobook.Origin.PRH, "title $id", "author", null, null, true, AudiobooksFeed.AudiobookTarget.TRY_PLAY, true,
    )

    /**
     * The widths are logged when observeContinueListening builds its flow, before anything
     * collects it, and both calls of useCase append to the same list.
     */
    private fun useCase(rows: List<AudiobookContinueListeningTeaserRow>?, asked: MutableList<Int>) =
        GetAudiobooksContinueListeningTeaserRowUseCase(
            object : AudiobooksContinueListeningRepository {
                override fun observeContinueListening(heroTeaserImageSizePx: ImageSizePx, teaserImageSizePx: ImageSizePx) =
                    flowOf(LoadEvent.Loading, LoadEvent.Success(rows)).also { asked += listOf(heroTeaserImageSizePx.width, teaserImageSizePx.width) }
            },
            sizes,
        )

    @Test
    fun rowsAreMergedIntoTheFirstAndNoRowsGiveAnEmptyOne() = runBlocking {
        val asked = mutableListOf<Int>()
        val rows = listOf(
            AudiobookContinueListeningTeaserRow("r1", "Continue", listOf(teaser("a"), teaser("b"))),
            AudiobookContinueListeningTeaserRow("r2", "Other", listOf(teaser("c"))),
        )
        // Rows r1 [a, b] and r2 [c] become one row with r1's id and title and the teasers a, b, c
        // in that order; Loading passes through unchanged.
        assertEquals(
            listOf(LoadEvent.Loading, LoadEvent.Success(AudiobookContinueListeningTeaserRow("r1", "Continue", listOf(teaser("a"), teaser("b"), teaser("c"))))),
            useCase(rows, asked).getTeaserRow().toList(),
        )
        // Checked before the null case runs, so only the first request is in the list.
        assertEquals(listOf(1, 2), asked)
        // A null row list still ends in Success, with a row that holds no teasers.
        assertEquals(
            LoadEvent.Success(AudiobookContinueListeningTeaserRow("", "", listOf())),
            useCase(null, asked).getTeaserRow().toList().last(),
        )
    }
}
