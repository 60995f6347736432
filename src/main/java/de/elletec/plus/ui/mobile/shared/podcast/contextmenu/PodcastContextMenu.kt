/*
 * Builds a podcast context menu as a Compose bottom sheet: a header with thumbnail, title and
 * subtitle, a divider, a list of action rows and a close button. PodcastContextMenu reads UI state
 * from PodcastContextMenuViewModel and follow state from FollowButtonViewModel, and draws the
 * sheet only while that state is Content. A tapped row calls the view model's onOptionClick, and
 * the interactions it emits are collected here to share a URL, open podcast details or toggle
 * following. Each action becomes icon and label resources through toMenuItemParams, where only the
 * follow-episode row changes with follow state and visibility. showBottomSheetContent exposes the
 * same layout to callers that supply the data themselves.
 */
package de.elletec.plus.ui.mobile.shared.podcast.contextmenu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuAction
import de.elletec.plus.ui.common.extensions.shareUrl
import de.elletec.plus.ui.common.podcasts.followbutton.FollowButtonViewModel
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserImage
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlBottomSheetButton
import de.elletec.plus.ui.mobile.shared.podcast.contextmenu.model.MenuItemParams
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.map

/**
 * FollowPodcastEpisode passes the follow flag on as isInitial and takes its visibility from
 * isFollowEpisodeVisible. Every other action uses the default isInitial of true, which the
 * resource lookups ignore for those actions, and is always visible.
 */
private fun PodcastContextMenuAction.toMenuItemParams(
    isFollowEpisodeSelected: Boolean,
    isFollowEpisodeVisible: Boolean,
): MenuItemParams =
    when (this) {
        is PodcastContextMenuAction.FollowPodcastEpisode -> MenuItemParams(
            getActionIconRes(
                action = this,
                isInitial = isFollowEpisodeSelected,
            ),
            getActionLabelRes(
                action = this,
                isInitial = isFollowEpisodeSelected,
            ),
            isVisible = isFollowEpisodeVisible,
        )

        else -> MenuItemParams(
            getActionIconRes(this),
            getActionLabelRes(this),
            isVisible = true,
        )
    }

/**
 * For the follow action, isInitial true means the episode is already followed, so the row offers
 * unfollowing. For example, isFollowEpisodeSelected false gives the follow label, and true gives
 * the unfollow label. Both share actions resolve to the same share label.
 */
@StringRes
private fun getActionLabelRes(action: PodcastContextMenuAction, isInitial: Boolean = true) =
    when (action) {
        is PodcastContextMenuAction.FollowPodcastEpisode ->
            when (isInitial) {
                true -> R.string.podcast_context_menu_unfollow_episode
                false -> R.string.podcast_context_menu_follow_episode
            }

        is PodcastContextMenuAction.ShowPodcast -> R.string.podcast_context_menu_show_podcast
        is PodcastContextMenuAction.SharePodcast -> R.string.podcast_context_menu_share
        is PodcastContextMenuAction.SharePodcastEpisode -> R.string.podcast_context_menu_share
    }

/**
 * The icon follows the same choice as the label: the close icon while followed, the star while
 * not. Both share actions use one share icon.
 */
@DrawableRes
private fun getActionIconRes(action: PodcastContextMenuAction, isInitial: Boolean = true) =
    when (action) {
        is PodcastContextMenuAction.FollowPodcastEpisode ->
            when (isInitial) {
                true -> R.drawable.ic_close
                false -> R.drawable.ic_star
            }

        is PodcastContextMenuAction.ShowPodcast -> R.drawable.ic_podcast
        is PodcastContextMenuAction.SharePodcast -> R.drawable.ic_share_android
        is PodcastContextMenuAction.SharePodcastEpisode -> R.drawable.ic_share_android
    }

@Composable
private fun BottomSheetContent(
    onCloseClick: () -> Unit,
    menuActions: ImmutableList<PodcastContextMenuAction>?,
    imageUrl: String,
    title: String,
    subTitle: String,
    onOptionClick: (PodcastContextMenuAction) -> Unit,
    isFollowEpisodeVisible: Boolean,
    isFollowEpisodeSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered so the scroll position survives recomposition, and
    // verticalScroll lets a long action list scroll inside the sheet.
    val scrollState = rememberScrollState()

    val sizes24 = dimensionResource(R.dimen.sizes24)
    val sizes12 = dimensionResource(R.dimen.sizes12)

    // animateContentSize comes before verticalScroll, so it animates the sheet's measured size
    // when rows appear or vanish, such as when the follow row's visibility flips. The spring with
    // damping 0.5 overshoots slightly before settling.
    Column(
        modifier =
        modifier
            .padding(
                start = sizes24,
                end = sizes24,
                top = sizes12,
            )
            .fillMaxWidth()
            .animateContentSize(
                animationSpec =
                spring(dampingRatio = 0.5f, stiffness = 200f),
            )
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The menu header containing the thumbnail image, the title and the subtitle
        MenuHeader(
            imageUrl = imageUrl,
            title = title,
            subTitle = subTitle,
            modifier =
            Modifier.padding(
                bottom = dimensionResource(R.dimen.sizes16),
            ),
        )

        // The divider separates the header from the options and takes the same bottom spacing as
        // the header above it.
        Divider(
            modifier =
            Modifier.padding(
                bottom = dimensionResource(R.dimen.sizes16),
            ),
            color = RtlTheme.colors.uiLowContrast,
        )

        // The menu options
        ContextMenuOptions(menuActions, onOptionClick, isFollowEpisodeVisible = isFollowEpisodeVisible, isFollowEpisodeSelected = isFollowEpisodeSelected)

        // A close button
        RtlBottomSheetButton(
            text = stringResource(R.string.close),
            onClick = onCloseClick,
            modifier =
            Modifier
                .padding(
                    top = sizes12,
                    bottom = sizes24,
                )
                .fillMaxWidth(),
        )
    }
}

@Composable
private fun ContextMenuOptions(
    menuActions: ImmutableList<PodcastContextMenuAction>?,
    onOptionClick: (PodcastContextMenuAction) -> Unit,
    isFollowEpisodeVisible: Boolean,
    isFollowEpisodeSelected: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null list draws an empty column, so the sheet then shows only the header, the divider
        // and the close button.
        menuActions?.forEach { action ->
            // Get the icon and text resources for the action
            with(action.toMenuItemParams(isFollowEpisodeSelected, isFollowEpisodeVisible)) {
                // A hidden item emits no composable at all, so it takes no space rather than
                // leaving a blank row.
                if (isVisible)
                    MenuActionItem(
                        textRes = textRes,
                        iconRes = iconRes,
                        onClick = { onOptionClick(action) },
                    )
            }
        }
    }
}

/**
 * Each row is as tall as the header thumbnail, and the whole full-width box is clickable, not just
 * the icon or the text.
 */
@Composable
private fun MenuActionItem(
    @StringRes textRes: Int,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val sizes24 = dimensionResource(R.dimen.sizes24)
    Box(
        modifier =
        modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.podcast_context_menu_thumbnail_size))
            .clickable(
                onClick = onClick,
            ),
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.sizes8)),
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(sizes24),
                tint = colorResource(R.color.onBackgroundHighEmphasis),
            )
            Text(
                text = stringResource(textRes),
                color = RtlTheme.colors.onBackgroundHighEmphasis,
                style = LocalRtlTypography.current.body,
            )
        }
    }
}

@Composable
private fun MenuHeader(
    imageUrl: String,
    title: String,
    subTitle: String,
    modifier: Modifier = Modifier,
) {
    // The same ratio resource is passed for both the vertical and the widescreen ratio, so
    // TeaserImage gets one ratio whichever of the two it uses.
    val dimensionRatioSquare = R.string.dimension_ratio_square

    Row(
        modifier = modifier.padding(vertical = dimensionResource(R.dimen.sizes4)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.sizes12)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TeaserImage(
            imageUrl = imageUrl,
            hidePremiumLabel = true,
            imageWidth = dimensionResource(R.dimen.podcast_context_menu_thumbnail_size),
            verticalRatioRes = dimensionRatioSquare,
            widescreenRatioRes = dimensionRatioSquare,
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title wraps to at most two lines and the subtitle to one line, and both end in
            // an ellipsis when cut, which keeps the header height bounded.
            Text(
                text = title,
                color = RtlTheme.colors.onBackgroundHighEmphasis,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalRtlTypography.current.subtitle,
            )
            Text(
                text = subTitle,
                color = RtlTheme.colors.onBackgroundMediumEmphasis,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style =
                LocalRtlTypography.current.body,
            )
        }
    }
}

/**
 * Public entry point that wires both view models to the sheet and draws nothing while the UI state
 * is anything other than Content. The caller's navigation handler receives every navigation
 * request from this menu, and onCloseClick is passed through to the close button.
 */
@Composable
fun PodcastContextMenu(
    navigationHandler: NavigationHandler,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    contextMenuViewModel: PodcastContextMenuViewModel = hiltViewModel(),
    followButtonViewModel: FollowButtonViewModel = hiltViewModel(),
) {
    val context = LocalContext.current

    // Collect the ui state of the view model
    val uiState by contextMenuViewModel.uiStateFlow.collectAsStateWithLifecycle()
    // The follow view model's favorite state decides whether the follow row offers following or
    // unfollowing.
    val favoriteState = followButtonViewModel.favoriteState.collectAsStateWithLifecycle()
    // A null or disabled toggle maps to false, and the initial value is also false, so the follow
    // row stays hidden until an enabled toggle arrives.
    val favoriteToggle = contextMenuViewModel.favoriteToggle.map { it?.isEnabled == true }.collectAsStateWithLifecycle(initialValue = false)

    // Keyed on the view model instance, so the collector starts once and restarts only if a
    // different instance is passed in. Each interaction is handled here because sharing needs the
    // Android context and navigation needs the handler.
    LaunchedEffect(contextMenuViewModel) {
        contextMenuViewModel.interactions.collect { interaction ->
            when (interaction) {
                is PodcastContextMenuViewModel.Interaction.SharePodcast ->
                    context.shareUrl(interaction.canonicalUrl)

                is PodcastContextMenuViewModel.Interaction.SharePodcastEpisode ->
                    context.shareUrl(interaction.canonicalUrl)

                is PodcastContextMenuViewModel.Interaction.ShowPodcast ->
                    navigationHandler.onNavigate(NavigationTarget.Mobile.PodcastDetails(interaction.podcastId))

                is PodcastContextMenuViewModel.Interaction.FollowPodcastEpisode -> {
                    // Following is delegated to the follow view model, and the new state reaches
                    // the sheet through favoriteState rather than through this menu's view model.
                    followButtonViewModel.onFollowButtonClicked()
                }
            }
        }
    }

    // Favorite changes may carry a navigation target; null emissions are ignored, and any target
    // is handed to the same navigation handler as ShowPodcast.
    LaunchedEffect(followButtonViewModel) {
        followButtonViewModel.favoriteChanges.collect {
            it?.let { target -> navigationHandler.onNavigate(target) }
        }
    }

    (uiState as? PodcastContextMenuViewModel.UiState.Content)?.let { content ->
        BottomSheetContent(
            onCloseClick = onCloseClick,
            menuActions = content.menuActions?.toImmutableList(),
            imageUrl = content.imageUrl,
            title = content.title,
            subTitle = content.subTitle,
            onOptionClick = { contextMenuViewModel.onOptionClick(it) },
            isFollowEpisodeSelected = favoriteState.value,
            isFollowEpisodeVisible = favoriteToggle.value,
            modifier = modifier,
        )
    }
}

/**
 * Public wrapper over the private BottomSheetContent that renders the sheet from explicit
 * arguments, without either view model or the interaction handling.
 */
@Composable
fun showBottomSheetContent(
    onCloseClick: () -> Unit,
    menuActions: ImmutableList<PodcastContextMenuAction>?,
    imageUrl: String,
    title: String,
    subTitle: String,
    onOptionClick: (PodcastContextMenuAction) -> Unit,
    isFollowEpisodeVisible: Boolean,
    isFollowEpisodeSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    // Every argument is forwarded unchanged, so this behaves exactly like the sheet drawn by
    // PodcastContextMenu for the same inputs.
    BottomSheetContent(
        onCloseClick = onCloseClick,
        menuActions = menuActions,
        imageUrl = imageUrl,
        title = title,
        subTitle = subTitle,
        onOptionClick = onOptionClick,
        isFollowEpisodeSelected = isFollowEpisodeSelected,
        isFollowEpisodeVisible = isFollowEpisodeVisible,
        modifier = modifier,
    )
}
