/*
 * Renders a square music teaser card: an image with an optional play icon, an optional title and a
 * metadata row that may carry a download state. MusicTeaserWidgetSquare derives the metadata
 * strings from the teaser, lays out the card and hands the strings to
 * MusicTeaserWidgetSquareMetaData. That function picks between a plain list and one combined with
 * the download state. A tap or long press on either the outer box or the image calls back with the
 * whole teaser. The file-level opt-in covers combinedClickable, which is experimental API.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package de.elletec.plus.ui.mobile.common.compose.teaser.widget.music

import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadState
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import de.elletec.plus.ui.common.compose.util.setTagAndId
import de.elletec.plus.ui.common.extensions.getMetaDataStrings
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserImage
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidgetTitle
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Both click handlers receive the teaser itself. The default secondary handler is a remembered
 * no-op, so a long press does nothing unless a caller supplies one, and the lambda instance stays
 * the same across recompositions. The default source is shared by the outer box and the image.
 */
@Composable
fun MusicTeaserWidgetSquare(
	teaser: TeaserWidgetMusicSquare,
	onTeaserClick: (TeaserWidgetMusicSquare) -> Unit,
	modifier: Modifier = Modifier,
	width: Dp = dimensionResource(id = R.dimen.teaser_item_image_width),
	onSecondaryClick: (TeaserWidgetMusicSquare) -> Unit = remember { {} },
	source: MutableInteractionSource = remember { MutableInteractionSource() },
) {
	val context = LocalContext.current

	// Keyed remember, so the list is rebuilt whenever the teaser or context changes and kept
	// otherwise.
	val metaData = remember(teaser, context) {
		// Null and blank strings are dropped so the metadata row never shows empty entries. An
		// all-empty result hides the row entirely in MusicTeaserWidgetSquareMetaData.
		teaser.getMetaDataStrings(context)
			.filterNotNull()
			.filter { it.isNotBlank() }
			.toImmutableList()
	}

	// The outer clickable draws no indication but uses the same interaction source as the image. A
	// press on the title or metadata area is therefore reported to the source whose ripple is
	// drawn on the image.
	Box(
		modifier = modifier
			.setTagAndId("clItemSquare")
			.width(width)
			.combinedClickable(interactionSource = source,
				indication = null,
				onLongClick = { onSecondaryClick(teaser) },
				onClick = { onTeaserClick(teaser) }),
	) {
		Column(
			verticalArrangement = Arrangement.Top,
		) {
			Box {
				TeaserImage(
					imageUrl = teaser.thumbnailUrl?.medium ?: "",
					hidePremiumLabel = !teaser.isPremium,
					modifier = Modifier
						.setTagAndId("ivPoster")
						.combinedClickable(interactionSource = source,
							indication = ripple(bounded = true),
							onLongClick = { onSecondaryClick(teaser) },
							onClick = { onTeaserClick(teaser) }),
					imageWidth = width,
					verticalRatioRes = R.string.dimension_ratio_square,
					widescreenRatioRes = R.string.dimension_ratio_square,
					title = when (teaser.mediaType) {
						// This pairs with isTitleVisible below: TeaserImage gets a title only for
						// PLAYLIST_SMART_TRACK, and every other type gets null and shows
						// TeaserWidgetTitle instead, so the title appears once.
						MediaType.PLAYLIST_SMART_TRACK -> teaser.title
						else -> null
					},
				)
				// The play icon overlays only flow playlists, pinned to the image's bottom-left
				// corner with a sizes8 inset.
				if (teaser.isFlowPlaylist) {
					PlayIcon(
						Modifier
							.align(Alignment.BottomStart)
							.padding(dimensionResource(id = R.dimen.sizes8))
							.setTagAndId("ivPlay")
					)
				}
			}
			// smart track playlists show their title inside the image instead
			val isTitleVisible = teaser.mediaType != MediaType.PLAYLIST_SMART_TRACK
			if (isTitleVisible) {
				TeaserWidgetTitle(
					title = teaser.title,
					modifier = Modifier
						.padding(top = dimensionResource(id = R.dimen.music_teaser_item_margin_headline))
						.setTagAndId("tvTitle")
				)
			}
			// With a title, the metadata sits sizes2 below it. Without one, it takes the headline
			// margin the title would have used, so its gap from the image matches the title's.
			MusicTeaserWidgetSquareMetaData(
				metaData = metaData,
				downloadState = teaser.downloadState,
				modifier = Modifier.padding(top = dimensionResource(id = if (isTitleVisible) R.dimen.sizes2 else R.dimen.music_teaser_item_margin_headline))
			)
		}
	}
}

@Composable
private fun MusicTeaserWidgetSquareMetaData(
	metaData: ImmutableList<String>,
	downloadState: TeaserWidgetDownloadState?,
	modifier: Modifier = Modifier,
) {
	// Empty metadata renders nothing, even when a download state is present.
	if (metaData.isNotEmpty()) {
		with(WidgetMetaDataScope) {
			// A null downloadState selects the plain list, and any non-null state goes through
			// showMetaDataWithDownloadState with the same strings.
			if (downloadState == null) {
				showMetaDataList(WidgetMetaDataScope.MetaDataList(metaData), modifier)
			} else {
				showMetaDataWithDownloadState(
					WidgetMetaDataScope.MetaDataList(metaData),
					downloadState,
					modifier
				)
			}
		}
	}
}

/**
 * contentDescription is null, so accessibility services treat the icon as decorative.
 */
@Composable
private fun PlayIcon(modifier: Modifier = Modifier) = Image(
	painter = painterResource(R.drawable.ic_play_filled_always_white),
	contentDescription = null,
	modifier = modifier.size(dimensionResource(R.dimen.teaser_item_play_button_size)),
)

/**
 * Supplies the given breakpoint as localBreakpoint to everything composed inside the provider's
 * content block.
 */
@Composable
private fun MusicTeaserWidgetSquarePreview(
	breakpoint: LocalBreakpoint,
) {
	CompositionLocalProvider(localBreakpoint provides breakpoint) {
	}
}
