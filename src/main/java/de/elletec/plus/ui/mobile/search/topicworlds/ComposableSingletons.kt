/*
 * Holds fixed composable lambdas that render the topic world search UI with sample data and no-op
 * callbacks. Two lambdas build the same ten-item list and pass it to showTopicWorldsContent.
 * Private wrappers then run each list inside a CompositionLocalProvider that sets localBreakpoint
 * to XS or LG, so the only difference between the two is the breakpoint the list reads. Two more
 * lambdas place a single showTopicWorldTile in a gray, centered, fixed-size box: a large one with
 * both image URLs and a small one with a long title and no background image.
 */
package de.elletec.plus.ui.mobile.search.topicworlds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.elletec.plus.functionality.search.entities.SearchTopicWorld
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import kotlinx.collections.immutable.persistentListOf

internal object ComposableSingletons {
    /**
     * Builds ten SearchTopicWorld entries whose id, title, image URL and path share the numbers 1
     * to 10, each with a null fourth argument. It calls showTopicWorldsContent with isLoading =
     * true, so this list shows the loading state, and the empty delegates ignore viewed and open
     * events.
     */
    val worldListXsLambda: @Composable () -> Unit = {
        val topicWorlds = persistentListOf(
            SearchTopicWorld("rrn:topic_world_1", "title 1", "imageUrl 1", null, "path 1"),
            SearchTopicWorld(
                "rrn:topic_world_2",
                "title 2",
                "imageUrl 2",
                null,
                "path 2"
            ),
            SearchTopicWorld("rrn:topic_world_3", "title 3", "imageUrl 3", null, "path 3"),
            SearchTopicWorld("rrn:topic_world_4", "title 4", "imageUrl 4", null, "path 4"),
            SearchTopicWorld("rrn:topic_world_5", "title 5", "imageUrl 5", null, "path 5"),
            SearchTopicWorld("rrn:topic_world_6", "title 6", "imageUrl 6", null, "path 6"),
            SearchTopicWorld("rrn:topic_world_7", "title 7", "imageUrl 7", null, "path 7"),
            SearchTopicWorld("rrn:topic_world_8", "title 8", "imageUrl 8", null, "path 8"),
            SearchTopicWorld("rrn:topic_world_9", "title 9", "imageUrl 9", null, "path 9"),
            SearchTopicWorld(
                "rrn:topic_world_10",
                "title 10",
                "imageUrl 10",
                null,
                "path 10"
            )
        )

        showTopicWorldsContent(
            topicWorldsList = topicWorlds,
            isLoading = true,
            viewedDelegate = { _, _ -> },
            openTopicWorldDelegate = { _, _, _ -> },
        )
    }

    /**
     * Provides LocalBreakpoint(XS) through localBreakpoint around worldListXsLambda, so any code
     * inside the list that reads that composition local sees XS. It reuses the public lambda
     * rather than copying the list, so the data stays the same as in the LG variant.
     */
    private val xsBreakpoint: @Composable () -> Unit = {
        CompositionLocalProvider(
            localBreakpoint provides LocalBreakpoint(DesignTokenBreakpoint.XS),
            content = worldListXsLambda,
        )
    }

    /**
     * Same ten entries, loading flag and no-op delegates as worldListXsLambda; only the wrapper
     * that composes it sets a different breakpoint.
     */
    val worldListLgLambda: @Composable () -> Unit = {
        val topicWorlds = persistentListOf(
            SearchTopicWorld("rrn:topic_world_1", "title 1", "imageUrl 1", null, "path 1"),
            SearchTopicWorld(
                "rrn:topic_world_2",
                "title 2",
                "imageUrl 2",
                null,
                "path 2"
            ),
            SearchTopicWorld("rrn:topic_world_3", "title 3", "imageUrl 3", null, "path 3"),
            SearchTopicWorld("rrn:topic_world_4", "title 4", "imageUrl 4", null, "path 4"),
            SearchTopicWorld("rrn:topic_world_5", "title 5", "imageUrl 5", null, "path 5"),
            SearchTopicWorld("rrn:topic_world_6", "title 6", "imageUrl 6", null, "path 6"),
            SearchTopicWorld("rrn:topic_world_7", "title 7", "imageUrl 7", null, "path 7"),
            SearchTopicWorld("rrn:topic_world_8", "title 8", "imageUrl 8", null, "path 8"),
            SearchTopicWorld("rrn:topic_world_9", "title 9", "imageUrl 9", null, "path 9"),
            SearchTopicWorld(
                "rrn:topic_world_10",
                "title 10",
                "imageUrl 10",
                null,
                "path 10"
            )
        )

        showTopicWorldsContent(
            topicWorldsList = topicWorlds,
            isLoading = true,
            viewedDelegate = { _, _ -> },
            openTopicWorldDelegate = { _, _, _ -> },
        )
    }

    /**
     * Same wrapping as xsBreakpoint, but it provides DesignTokenBreakpoint.LG, so the list lays
     * out for the large breakpoint.
     */
    private val lgBreakpoint: @Composable () -> Unit = {
        CompositionLocalProvider(
            localBreakpoint provides LocalBreakpoint(DesignTokenBreakpoint.LG),
            content = worldListLgLambda,
        )
    }

    /**
     * Renders one tile at index 0 in a 200 by 200 dp gray box with centered content. The gray
     * background shows where the tile's own drawing ends inside the box. Both imageUrl and
     * backgroundImageUrl are set, so the tile gets a background image in this variant.
     */
    private val teaser: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(Color.Gray)
                .width(200.dp)
                .height(200.dp),
            contentAlignment = Alignment.Center,
        ) {
            showTopicWorldTile(
                topicWorld = SearchTopicWorld(
                    id = "id",
                    title = "Title",
                    imageUrl = "https://images.staging.example/teaser/9e7ea646-bf2b-431f-a1ee-4abbad645e61/image",
                    backgroundImageUrl = "https://images.staging.example/teaser/1d4f33b9-cb3c-4675-ba96-c1b4cb3e38ea/image",
                    path = "path",
                ),
                index = 0,
                viewedDelegate = { _, _ -> },
                openTopicWorldDelegate = { _, _, _ -> },
            )
        }
    }

    /**
     * Squeezes one tile into a 96 by 96 dp box with a very long title and a null
     * backgroundImageUrl. This shows how the tile's title text behaves when there is little room
     * and no background image is given.
     */
    private val teaserSmall: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(Color.Gray)
                .width(96.dp)
                .height(96.dp),
            contentAlignment = Alignment.Center,
        ) {
            showTopicWorldTile(
                topicWorld = SearchTopicWorld(
                    id = "id",
                    title = "Halloween 2024 - Very long title to see whether it stops after max four lines and truncates correctly with dem dots",
                    imageUrl = "imageUrl",
                    backgroundImageUrl = null,
                    path = "path",
                ),
                index = 0,
                viewedDelegate = { _, _ -> },
                openTopicWorldDelegate = { _, _, _ -> },
            )
        }
    }
}
