/*
 * Holds composable lambdas as JVM fields: one turns a search hero banner into a carousel item, and
 * the rest render sample carousels for previews. The preview entries first resolve a breakpoint
 * from the current context and provide it through localBreakpoint, so that carousel layout code
 * below them reads it. The hero carousel preview feeds a single sample teaser, no-op listeners and
 * heroCarouselPreviewItem into HeroCarousel, and that lambda draws each item.
 */
package de.elletec.plus.ui.mobile.common.compose.carousel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerResource
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerSearch
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDefault
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import kotlinx.collections.immutable.persistentListOf

object ComposableSingletons {
  /**
   * Null title, subtitles and image URL become empty strings; the second subtitle always yields
   * exactly one metadata entry, even when empty, and the item index is ignored.
   */
  @JvmField
  val searchHeroCarouselItem: @Composable (HeroBannerSearch, Int) -> Unit = { teaser, _ ->
    val title = teaser.title ?: ""
    val label = teaser.subTitleOne ?: ""
    val subTitleTwo = teaser.subTitleTwo ?: ""
    val metaDataList = WidgetMetaDataScope.MetaDataList(listOf(subTitleTwo))
    val thumbnail = teaser.imageUrl ?: ""
    CarouselItem(carouselType = CarouselType(title = title, label = label, label2 = null, metaDataList =
        metaDataList, thumbnail = thumbnail, hasAccessToMedia = teaser.hasAccessToMedia))
  }

  /**
   * Wraps carouselItemPreviewContent in the resolved breakpoint; the content is looked up when the
   * lambda runs, so its later declaration in the object does not matter.
   */
  @JvmField
  val carouselItemPreview: @Composable () -> Unit = {
    val breakpoint = resolveBreakpoint(LocalContext.current)
    CompositionLocalProvider(localBreakpoint provides breakpoint, carouselItemPreviewContent)
  }

  @JvmField
  val heroCarouselPreview: @Composable () -> Unit = {
    val breakpoint = resolveBreakpoint(LocalContext.current)
    CompositionLocalProvider(localBreakpoint provides breakpoint) {
      // Fills the width while letting height follow the tallest item content.
      val modifier = Modifier.fillMaxWidth().wrapContentHeight()
      // The single item is a TeaserWidgetDefault, which heroCarouselPreviewItem relies on when it
      // casts.
      val teaserList = persistentListOf(TeaserWidgetDefault(
        "Test, Test, Test, Test,Test, Test, Test, Test, Test, Test, Test, Test",
        "test_id",
        MediaType.ALBUM,
        null,
        "Test Test Test",
        null,
        null,
        contentType = ContentType.UNKNOWN
      ))
      // Click and view events are ignored, so no tracking happens in the preview.
      val teaserListener = object: OnTrackableTeaserEventListener {
        override fun onTeaserClicked(teaser: TrackableTeaser) {
        }

        override fun onTeaserViewed(teaser: TrackableTeaser) {
        }
      }
      // Returns null for any data, so no trackable teaser is built for any position.
      val trackingHelper = object: TrackableTeaserBuilder<Any> {
        override fun buildTeaser(
          data: Any,
          teaserSet: TrackableTeaserSet,
          position: Int,
        ) = null
      }
      // The count passed after the modifier comes from an integer resource, so it can differ by
      // resource qualifier such as screen size.
      HeroCarousel(teaserList, "test_row_id", 0, {
      }, teaserListener, trackingHelper, { _, _ ->
      }, modifier, integerResource(R.integer.hero_listen_items_per_page),
          content = heroCarouselPreviewItem)
    }
  }

  /**
   * Shows a long title and label with fixed metadata and an empty thumbnail, so text wrapping can
   * be checked without an image.
   */
  @JvmField
  val carouselItemPreviewContent: @Composable () -> Unit = {
    val dummyTeaser = WidgetMetaDataScope.MetaDataList(listOf("meta","data"))
    CarouselItem(carouselType = CarouselType(
      title = "Headline, Headline, Headline, Headline , Headline ,Headline ,Headline",
      label = "Test, Test, Test, Test,Test, Test, Test, Test, Test, Test, Test, Test",
      label2 = "1 Credit",
      metaDataList = dummyTeaser,
      thumbnail = "", hasAccessToMedia = false
    ))
  }

  /**
   * Casts the item to TeaserWidgetDefault, which throws for any other type; a null description or
   * thumbnail URL becomes an empty string.
   */
  @JvmField
  val heroCarouselPreviewItem: @Composable (Any, Int) -> Unit = { teaser, _ ->
    val teaserWidget = teaser as TeaserWidgetDefault
    val title = teaserWidget.title
    val label = teaserWidget.description ?: ""
    val metaDataList = WidgetMetaDataScope.MetaDataList(listOf("Meta data 1", "Meta data 2"))
    val thumbnail = teaserWidget.thumbnailUrl ?: ""
    CarouselItem(
        carouselType = CarouselType(
        title = title,
        label = label,
        label2 = null,
        metaDataList = metaDataList,
        thumbnail = thumbnail, hasAccessToMedia = false
    ))
  }
}
