/*
 * Wraps caller content in a Material pull-to-refresh container that calls onRefresh when pulled
 * far enough and draws the spinner at the top centre. An optional header sits above the content in
 * its own vertically scrollable box, so drags on it also produce the scroll events that
 * pullRefresh listens for. The enabled flag, false by default while refreshing, goes to the
 * content and to that header scroll.
 */
package de.elletec.plus.ui.mobile.common.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullToRefresh(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = !isRefreshing,
    header: (@Composable () -> Unit)? = null,
    content: @Composable (Boolean) -> Unit
) {
    // Keeps the content's state when it moves between the plain and the header layout
    val movableContent = remember {
        // Passing the flag as a parameter lets enabled change without rebuilding the movable
        // content.
        movableContentOf { isEnabled: Boolean -> content(isEnabled) }
    }

    // The indicator stays visible until the caller sets isRefreshing back to false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onRefresh
    )

    Box(
        modifier = modifier.pullRefresh(pullRefreshState)
    ) {
        if (header == null) {
            movableContent(enabled)
        } else {
            Column {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState(), enabled = enabled)
                ) {
                    header()
                }
                movableContent(enabled)
            }
        }

        // Declared last in the Box, so it is drawn above the content.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = RtlTheme.colors.backgroundVariant,
            contentColor = RtlTheme.colors.uiHighlight
        )
    }
}
