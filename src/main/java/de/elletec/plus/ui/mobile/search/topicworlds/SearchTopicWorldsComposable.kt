/*
 * Renders the topic-world section of the search screen as a heading over a grid of square tiles.
 * The public composable collects the topic-world list and a loading flag from SearchViewModel
 * flows as lifecycle-aware state. It passes them, with two view-model callbacks, to a stateless
 * content composable. Each tile reports clicks and its root-relative bounds back through those
 * callbacks, along with the index the grid gives it. Nothing is drawn while the list is empty, so
 * the loading indicator can only appear below a grid that is already shown.
 */
package de.elletec.plus.ui.mobile.search.topicworlds

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import coil.compose.AsyncImage

import de.elletec.plus.functionality.search.entities.SearchTopicWorld
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlFixedColumnsGrid
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.SearchViewModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun SearchTopicWorldsComposable(
    modifier: Modifier = Modifier,
    model: SearchViewModel = viewModel(),
) {
    // The initial values (an empty persistent list and false) apply until the flows emit, so the
    // first composition takes the early return below.
    val uiState by model.topicWorlds.collectAsStateWithLifecycle(persistentListOf())
    val showLoading by model.isLoadingTopicWorlds.collectAsStateWithLifecycle(false)

    // Nothing is shown until topic worlds are available
    if (uiState.isEmpty()) return

    // Method references keep TopicWorldsContent free of the view model, so it depends only on the
    // values and lambdas it receives.
    TopicWorldsContent(
        topicWorlds = uiState,
        isLoading = showLoading,
        onTopicWorldClicked = model::onTopicWorldClicked,
        onTopicWorldPositioned = model::onTopicWorldPositioned,
        modifier = modifier,
    )
}

@Composable
private fun TopicWorldTile(
    tile: SearchTopicWorld,
    layoutIndex: Int,
    onTopicWorldClicked: (SearchTopicWorld, Int) -> Unit,
    onTopicWorldPositioned: (SearchTopicWorld, Rect, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // aspectRatio(1f) makes each tile square: its width comes from the weight set by the grid row,
    // and its height follows from that width.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .onGloballyPositioned {
                // This runs again whenever the tile's global position may have changed, for
                // example after scrolling. The bounds are measured against the root layout, not
                // the grid.
                onTopicWorldPositioned(tile, it.boundsInRoot(), layoutIndex)
            }
            .clickable {
                // The tile is passed on together with the layoutIndex that RtlFixedColumnsGrid
                // supplied for it.
                onTopicWorldClicked(tile, layoutIndex)
            },
        contentAlignment = Alignment.Center,
    ) {
        // The background image fills the square and is clipped to the medium shape. The logo or
        // title is drawn over it and centred by contentAlignment.
        AsyncImage(
            model = tile.imageUrl,
            contentDescription = "${tile.title} Themenwelt Hintergrundbild",
            modifier = Modifier
                .fillMaxSize()
                .clip(RtlShapes.medium),
        )
        if (tile.logo != null) {
            // The logo value is loaded with ".png" appended, so a logo of "abc" requests
            // "abc.png". It occupies at most 70% of the tile width and 80% of its height.
            AsyncImage(
                model = "${tile.logo}.png",
                contentDescription = "${tile.title} Themenwelt Logo",
                modifier = Modifier
                    .fillMaxWidth(.7f)
                    .fillMaxHeight(.8f),
            )
        } else {
            // Without a logo, the title is shown centred, limited to four lines and ellipsized
            // beyond that.
            Text(
                text = tile.title,
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                color = RtlTheme.colors.onBackgroundHighEmphasis,
                style = LocalRtlTypography.current.titleSmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun TopicWorldsContent(
    topicWorlds: ImmutableList<SearchTopicWorld>,
    isLoading: Boolean,
    onTopicWorldClicked: (SearchTopicWorld, Int) -> Unit,
    onTopicWorldPositioned: (SearchTopicWorld, Rect, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(bottom = dimensionResource(R.dimen.sizes24)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.sizes32)))
        Text(
            text = stringResource(id = R.string.search_topic_worlds_title),
            color = RtlTheme.colors.onBackgroundHighEmphasis,
            style = LocalRtlTypography.current.title,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.sizes20)))
        // The column count comes from an integer resource, so resource qualifiers can change it.
        // Modifier.weight(1f) gives each tile an equal share of the row width.
        RtlFixedColumnsGrid(
            items = topicWorlds,
            columns = integerResource(R.integer.search_topic_worlds_columns),
        ) { tile, layoutIndex ->
            TopicWorldTile(
                tile = tile,
                layoutIndex = layoutIndex,
                onTopicWorldClicked = onTopicWorldClicked,
                onTopicWorldPositioned = onTopicWorldPositioned,
                modifier = Modifier.weight(1f),
            )
        }
        // The indicator sits centred below the grid. It shows only when isLoading is true and the
        // list is non-empty, because the caller returns early on an empty list.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(dimensionResource(R.dimen.sizes24)),
                color = RtlTheme.colors.onBackgroundHighEmphasis,
            )
        }
    }
}
