/*
 * Renders one entry of a format's episode list in Compose, built entirely from a single
 * FormatEpisodeWithMetaData and the callbacks passed in. The thumbnail, title and play icon all
 * hand the same FormatEpisode to the play callback, so any of the three starts the same action.
 * Access labels, a metadata line with a progress label, an expandable description, an optional
 * download control and a thin progress bar are stacked below. The only local state is a remembered
 * popup flag in the download control. On wider breakpoints that flag opens a menu whose selection
 * is reported as the episode id plus the chosen value.
 */
package de.elletec.plus.ui.mobile.formatdetails.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import de.elletec.plus.entities.imagesize.ImageDimenRatio
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.framework.utils.toImageSizePx
import de.elletec.plus.functionality.player.mediaprogress.entities.toProgressFloat
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisodeWithMetaData
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.common.compose.util.AsyncImageModel
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlDownloadButton
import de.elletec.plus.ui.mobile.common.compose.widgets.ExpandableText
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLabelLock
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLinearProgressIndicator
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlTextLabel
import de.elletec.plus.ui.mobile.common.utils.toVideoDownloadConfig
import de.elletec.plus.ui.mobile.common.utils.compose.ComposeDeviceUtils
import kotlinx.datetime.Instant

/**
 * Public entry point for the list row; it splits the layout into a top column and a bottom column,
 * both with the horizontal page margin, while the description between them gets no horizontal
 * padding from this function. Vertical spacing is built from explicit Spacers, so removing one
 * shifts every element below it.
 */
@Composable
fun EpisodeListItem(
    formatEpisodeWithMetaData: FormatEpisodeWithMetaData,
    showDownloadButton: Boolean,
    playButtonAction: ((FormatEpisode) -> Unit),
    downLoadButtonAction: ((FormatEpisode) -> Unit),
    modifier: Modifier = Modifier,
    cancelOrRemoveDownloadAction: (String, String) -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.margin_horizontal))
        ) {
            Row(
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.sizes8)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.series_episode_title_margin_start)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both children receive playButtonAction, so tapping the thumbnail or the title
                // behaves exactly like tapping the play icon further down.
                FormatThumbnailImage(formatEpisodeWithMetaData.formatEpisode, playButtonAction)
                TitleText(formatEpisodeWithMetaData.formatEpisode, playButtonAction)
            }

            // When both access flags are true this draws an empty full-width row; the Spacer after
            // it is added regardless.
            CategoryLabel(
                formatEpisodeWithMetaData.hasAccessToMediaTier,
                formatEpisodeWithMetaData.hasVodAccessToPayContent
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.sizes8)))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                MetaDataText(
                    formatEpisodeWithMetaData.formatEpisode.recentBroadcastDate,
                    formatEpisodeWithMetaData.formatEpisode.number,
                    formatEpisodeWithMetaData.formatEpisode.ageRating
                )

                EpisodeProgressLabel(
                    formatEpisodeWithMetaData.mediaProgress.completed,
                    formatEpisodeWithMetaData.formatEpisode.duration,
                    formatEpisodeWithMetaData.mediaProgress.progressAbsolute,
                    isFinishedLabelBold = true
                )
            }

            // With a non-empty description the gap before the icon row is 8 + text + 8 + 8; with
            // an empty one EpisodeDescription adds nothing, leaving 8 here plus the 8 added after
            // the description.
            Spacer(Modifier.height(dimensionResource(id = R.dimen.sizes8)))
        }

        EpisodeDescription(
            description = formatEpisodeWithMetaData.formatEpisode.description,
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.sizes8)))

        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.margin_horizontal))
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.sizes24)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PlayIcon(formatEpisodeWithMetaData.formatEpisode, playButtonAction)

                // download button only when enabled and the episode is entitled for download
                if (showDownloadButton && formatEpisodeWithMetaData.formatEpisode.downloadEntitlement.downloadable
                ) {
                    // The fixed size travels as a modifier; on the two smallest breakpoints it
                    // lands on the button itself, otherwise on the Column that also hosts the
                    // popup menu.
                    EpisodeDownloadButton(
                        formatEpisodeWithMetaData = formatEpisodeWithMetaData,
                        downloadAction = downLoadButtonAction,
                        modifier = Modifier.size(dimensionResource(id = R.dimen.lottie_download_size)),
                        cancelOrRemoveDownloadAction = cancelOrRemoveDownloadAction
                    )
                }
            }

            Spacer(Modifier.height(dimensionResource(id = R.dimen.sizes16)))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // The fraction comes from the whole mediaProgress object and is drawn as a 2dp
                // full-width bar with no text of its own.
                val progress = formatEpisodeWithMetaData.mediaProgress.toProgressFloat()
                RtlLinearProgressIndicator(
                    Modifier
                        .fillMaxWidth()
                        .height(2.dp),
                    progress
                )
            }
            Spacer(Modifier.height(dimensionResource(id = R.dimen.sizes24)))

        }
    }

}

@Composable
private fun FormatThumbnailImage(
    formatEpisode: FormatEpisode,
    action: (FormatEpisode) -> Unit
) {
    // The thumbnail ratio is read from a string resource with width as the base, and toImageSizePx
    // turns it into a pixel size so the URL can request a matching image variant.
    val ratio = ImageDimenRatio(
        R.string.fixed_series_episode_thumbnail_ratio,
        RatioBase.Width
    )
    val resources = LocalContext.current.resources
    val imageSizePx = ratio.toImageSizePx(resources)
    // A null thumbnailUrl is replaced before construction so that a WatchImage and a URL are
    // always produced and AsyncImage always gets a model.
    val thumbnail = WatchImage(formatEpisode.thumbnailUrl ?: "", "")
    val imageUrl = thumbnail.urlForImageSize(imageSizePx)
    val model = AsyncImageModel(LocalContext.current, imageUrl, false)
    // The image is cropped to a fixed width and height; clip comes before background and
    // clickable, so the fill colour and the touch ripple both follow the rounded medium shape.
    AsyncImage(
        contentScale = ContentScale.Crop,
        contentDescription = null,
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.series_episode_thumbnail_width))
            .height(dimensionResource(id = R.dimen.series_episode_thumbnail_height))
            .clip(RtlShapes.medium)
            .background(RtlTheme.colors.background)
            .clickable { action(formatEpisode) },
        model = model
    )


}

@Composable
private fun MetaDataText(
    airingDate: Instant?,
    episodeNumber: Int,
    ageRating: Int
) {
    // The three parts are the formatted weekday date (or an empty entry when airingDate is null),
    // the episode number text and the age rating text. For example, episode 5 with rating 12
    // always yields the two resource strings even without a date. If the join returns null the
    // elvis return skips the Text entirely, so no line is drawn.
    val metadata = StringUtils.joinArrayWithSeparator(
        LocalContext.current,
        arrayOf(
            airingDate?.let { with(DateTimeUtils) { it.formatWeekdayDate() } } ?: "",
            stringResource(R.string.watch_metadata_episode, episodeNumber),
            stringResource(R.string.watch_metadata_agerating, ageRating),
        )
    )
        ?: return

    // Forced to a single ellipsized line so long metadata never pushes the progress label onto a
    // new row.
    Text(
        text = metadata,
        color = RtlTheme.colors.onBackgroundMediumEmphasis,
        style = LocalRtlTypography.current.captionRegular,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1
    )
}

@Composable
private fun PlayIcon(formatEpisode: FormatEpisode, action: (FormatEpisode) -> Unit) {
    // The icon is tinted with the highlight colour; clipping before clickable keeps the press
    // ripple inside the small shape.
    Image(
        painter = painterResource(R.drawable.ic_play_filled),
        modifier = Modifier
            .clip(RtlShapes.small)
            .clickable {
                action(formatEpisode)
            },
        contentDescription = null,
        colorFilter = ColorFilter.tint(RtlTheme.colors.uiHighlight),
    )
}

@Composable
private fun TitleText(formatEpisode: FormatEpisode, action: (FormatEpisode) -> Unit) {
    // The clickable spans the full remaining row width, so taps beside short titles still trigger
    // the play action; the text style switches between titleLarge and titleSmall depending on
    // whether the device counts as a tablet.
    Text(
        text = formatEpisode.title,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { action.invoke(formatEpisode) },
        color = RtlTheme.colors.onBackgroundHighEmphasis,
        style = if (ComposeDeviceUtils.isTablet()) {
            LocalRtlTypography.current.titleLarge
        } else {
            LocalRtlTypography.current.titleSmall
        },
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 3
    )
}

@Composable
private fun CategoryLabel(
    hasAccessToMediaTier: Boolean,
    hasVodAccessToPayContent: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.sizes4)),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The two flags give four outcomes: no media tier and no pay access shows the lock plus
        // the upgrade label; no media tier with pay access shows only the lock; media tier without
        // pay access shows the free-episode label; both true shows nothing.
        if (!hasAccessToMediaTier) {
            RtlLabelLock(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.sizes8))
            )
        }
        if (!hasVodAccessToPayContent) {
            // Inside the no-pay-access case the media tier flag picks the text: with tier access
            // the episode is marked free, otherwise the upgrade label appears next to the lock
            // drawn above.
            if (hasAccessToMediaTier) {
                RtlTextLabel(
                    modifier = Modifier.padding(
                        top = dimensionResource(id = R.dimen.sizes8)
                    ),
                    text = stringResource(id = R.string.watch_metadata_free_episode_label)
                )
            } else {
                RtlTextLabel(
                    modifier = Modifier.padding(
                        top = dimensionResource(id = R.dimen.sizes8)
                    ),
                    text = stringResource(id = R.string.watch_metadata_only_with_upgrade_label)
                )
            }
        }
    }
}

@Composable
private fun EpisodeDescription(description: String) {
    // An empty description renders nothing, not even its trailing Spacer, so the row collapses
    // cleanly.
    if (description.isNotEmpty()) {
        ExpandableText(
            text = description,
            maxLines = 3
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.sizes8)))
    }
}

@Composable
private fun EpisodeDownloadButton(
    formatEpisodeWithMetaData: FormatEpisodeWithMetaData,
    downloadAction: (FormatEpisode) -> Unit,
    modifier: Modifier = Modifier,
    cancelOrRemoveDownloadAction: (String, String) -> Unit,
) {
    // Controls popup menu visibility
    val isPopupEpisodeMenuActive = remember { mutableStateOf(false) }

    // The current breakpoint decides the variant; on XXS and XS the popup flag is remembered but
    // never read or changed.
    when (localBreakpoint.current.breakpoint) {
        DesignTokenBreakpoint.XXS, DesignTokenBreakpoint.XS -> {
            // Compact variant: a click only forwards the episode to downloadAction, and the visual
            // state comes from converting videoDownloadState.
            RtlDownloadButton(
                lottieDownloadStateConfig = formatEpisodeWithMetaData.videoDownloadState.toVideoDownloadConfig(),
                onClick = { downloadAction.invoke(formatEpisodeWithMetaData.formatEpisode) },
                modifier = modifier,
            )
        }

        else -> {
            // Wider variant: the menu is composed directly under the button in the same Column,
            // and a menu selection calls cancelOrRemoveDownloadAction with the episode id and the
            // selected value.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // downloadAction runs on every click; the popup toggles only when a download state
                // other than None exists, so an episode with no download starts one without
                // opening the menu.
                RtlDownloadButton(
                    lottieDownloadStateConfig = formatEpisodeWithMetaData.videoDownloadState.toVideoDownloadConfig(),
                    onClick = {
                        downloadAction.invoke(formatEpisodeWithMetaData.formatEpisode)
                        if (formatEpisodeWithMetaData.videoDownloadState !is VideoDownloadState.None) {
                            // Toggling rather than setting true lets a second tap on the button
                            // close an open menu; onDismiss handles closing from outside by
                            // forcing the flag to false.
                            isPopupEpisodeMenuActive.value =
                                !isPopupEpisodeMenuActive.value
                        }
                    },
                )
                // Popup menu is only shown on the larger breakpoints
                DownloadMenuComposable(
                    videoDownloadState = formatEpisodeWithMetaData.videoDownloadState,
                    expanded = isPopupEpisodeMenuActive.value,
                    onDismiss = { isPopupEpisodeMenuActive.value = false },
                    onClick = {
                        cancelOrRemoveDownloadAction.invoke(
                            formatEpisodeWithMetaData.formatEpisode.id,
                            it
                        )
                    }
                )
            }
        }
    }

}
