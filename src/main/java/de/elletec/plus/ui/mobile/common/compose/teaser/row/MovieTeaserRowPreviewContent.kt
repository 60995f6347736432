/*
 * Renders a preview teaser row from a TeaserRow entity. It passes the entity's headline, widgets
 * and id to TeaserRow, along with a column count read from a float resource. Clicks, long clicks,
 * headline clicks and tracking events all go to no-op handlers, and each widget is drawn with one
 * interaction source shared by the whole row.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.row

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.util.FloatResource
import kotlinx.collections.immutable.toImmutableList
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow as TeaserRowEntity
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidget as TeaserWidgetItem

@Composable
internal fun MovieTeaserRowPreviewContent(teaserRow: TeaserRowEntity) {
    // Remembered so it survives recomposition, and passed to every item in place of the source the
    // widget scope carries.
    val teaserInteractionSource = remember { MutableInteractionSource() }
    // widgetWidth is a column count that TeaserRow turns into a Dp width. rowIndex is fixed at 0,
    // and a null id is replaced because rowId cannot be null.
    TeaserRow(
        headline = teaserRow.headline,
        widgetWidth = FloatResource(R.dimen.watch_teaser_row_columns),
        widgets = teaserRow.widgets.toImmutableList(),
        rowId = teaserRow.id ?: "",
        rowIndex = 0,
        onTrackableTeaserEventListener =
            object : OnTrackableTeaserEventListener {
                override fun onTeaserClicked(teaser: TrackableTeaser) {}

                override fun onTeaserViewed(teaser: TrackableTeaser) {}
            },
        trackableTeaserBuilder =
            object : TrackableTeaserBuilder<TeaserWidget> {
                // Produces no trackable teaser for any widget, and the listener above is empty
                // too, so no tracking reaches anything.
                override fun build(
                    data: TeaserWidget,
                    teaserSet: TrackableTeaserSet,
                    position: Int,
                ): Nothing? = null
            },
        onHeadlineClick = {},
        onTeaserLongClick = {},
        onTeaserClick = {},
        widgetKey = { index, teaser -> teaser.id + index },
        content = {
            TeaserWidgetItem(
                widget,
                widgetWidth,
                teaserInteractionSource,
                onTeaserLongClick,
                onTeaserClick,
                modifier,
            )
        },
    )
}
