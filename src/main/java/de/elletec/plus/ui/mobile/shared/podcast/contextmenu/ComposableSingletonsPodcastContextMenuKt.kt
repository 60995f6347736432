package de.elletec.plus.ui.mobile.shared.podcast.contextmenu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuAction
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

// Sample content showing the podcast context menu with test data
val podcastContextMenuLambda: @Composable () -> Unit = {
    val actions: ImmutableList<PodcastContextMenuAction> = listOf(
        PodcastContextMenuAction.SharePodcast("TEST"),
        PodcastContextMenuAction.ShowPodcast(podcastId = "1244")
    ).toImmutableList()
    showBottomSheetContent(
        onItemClicked = remember { { } },
        actions = actions,
        imageUrl = "",
        title = "Test title",
        subTitle = "Test subTitle",
        onShare = remember { { } },
        isTracked = true,
        isNew = true
    )
}
