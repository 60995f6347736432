/*
 * Assembles sample Compose content for the generic spotlight carousel. One TeaserWidgetDefault is
 * passed to SpotlightCarousel, whose trailing lambda draws each entry through itemContent, and
 * breakpointContent wraps that carousel with a breakpoint resolved from the Context. The items are
 * typed Any, so itemContent casts them back to TeaserWidgetDefault, and the list must hold only
 * that type. Tracking is stubbed out: the listener callbacks do nothing and the teaser builder
 * yields no teaser.
 */
package de.elletec.plus.ui.mobile.common.compose.spotlight

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerResource
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDefault
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import kotlinx.collections.immutable.persistentListOf

object SpotlightCarouselComposables {
    /**
     * The cast is unchecked, so any other teaser type throws ClassCastException. A null
     * description or thumbnail URL becomes an empty string. The metadata is always the same two
     * fixed labels, whatever the teaser holds.
     */
    val itemContent: @Composable (Any, Int) -> Unit = { teaser, _ ->
        val teaserWidgetDefault = teaser as TeaserWidgetDefault
        SpotlightItem(
            SpotlightType(
                teaserWidgetDefault.description ?: "",
                WidgetMetaDataScope.MetaDataList(listOf("Meta data 1", "Meta data 2")),
                teaserWidgetDefault.thumbnailUrl ?: "",
            ),
        )
    }

    val carouselContent = @Composable {
        // The page size comes from an integer resource, so it can vary with resource qualifiers
        // such as screen size. The trailing lambda forwards each teaser and its index to
        // itemContent, so the cast there applies to every list element.
        SpotlightCarousel(
            persistentListOf(
                TeaserWidgetDefault(
                    "Test, Test, Test, Test," +
                        "Test, Test, Test, Test," +
                        " Test, Test, Test, Test",
                    "test_id",
                    MediaType.ALBUM,
                    null,
                    "Test Test Test",
                    null,
                    null,
                    contentType = ContentType.UNKNOWN,
                ),
            ),
            "rowId",
            0,
            { },
            object : OnTrackableTeaserEventListener {
                override fun onTeaserViewed(trackableTeaser: TrackableTeaser) { }

                override fun onTeaserClicked(trackableTeaser: TrackableTeaser) { }
            },
            // Preview data needs no tracking
            object : TrackableTeaserBuilder<Any> {
                // Returns null for every data, set and index, so no item gets a TrackableTeaser.
                override fun buildTeaser(
                    data: Any,
                    trackableTeaserSet: TrackableTeaserSet,
                    index: Int,
                ): TrackableTeaser? = null
            },
            { _, _ -> },
            Modifier.fillMaxWidth().wrapContentHeight(),
            integerResource(R.integer.spotlight_carousel_item_per_page),
        ) { teaser, index -> itemContent(teaser, index) }
    }

    val breakpointContent = @Composable {
        val breakpoint = resolveBreakpoint(LocalContext.current)
        CompositionLocalProvider(localBreakpoint provides breakpoint) {
            carouselContent()
        }
    }
}
