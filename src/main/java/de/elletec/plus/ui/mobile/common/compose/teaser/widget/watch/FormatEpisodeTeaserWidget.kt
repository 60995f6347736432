package de.elletec.plus.ui.mobile.common.compose.teaser.widget.watch

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.multipurpose.FormatEpisodeTeaserComposable

/**
 * Shows a watch teaser whose content is a format episode.
 */
@Composable
fun FormatEpisodeTeaserWidget(
  teaser: TeaserWidgetWatchWithMetaInfo,
  hasAccessToMedia: Boolean,
  imageWidth: Float,
  onTeaserClick: (TeaserWidgetWatchWithMetaInfo) -> Unit,
  modifier: Modifier = Modifier,
  onTeaserLongClick: (TeaserWidgetWatchWithMetaInfo) -> Unit = { },
): Unit = FormatEpisodeTeaserComposable(
  teaser = teaser.teaserWidgetWatch as TeaserWidgetFormatEpisode,
  hasAccessToMedia = hasAccessToMedia,
  imageWidth = Dp(imageWidth),
  onTeaserClick = { onTeaserClick(teaser) },
  modifier = modifier,
  onTeaserLongClick = { onTeaserLongClick(teaser) },
  false,
)
