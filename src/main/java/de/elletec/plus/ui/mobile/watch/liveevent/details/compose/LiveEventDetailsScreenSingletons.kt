/*
 * Holds one composable lambda, stored once as an object-level value, that renders a multipurpose
 * teaser for a details-list row. It forwards the scope's teaser, width, modifier and click and
 * long-click handlers to MPTeaserComposable, with false as the third positional argument.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.compose

import androidx.compose.runtime.Composable
import de.elletec.plus.ui.mobile.common.compose.teaser.row.MPTeaserWidgetScope
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.multipurpose.MPTeaserComposable
import de.elletec.plus.ui.mobile.common.teaser.TeaserData

internal object LiveEventDetailsScreenSingletons {

    /** Static compose lambda for [TeaserData] rows in details list. */
    val detailsScreenLambda: @Composable (MPTeaserWidgetScope<TeaserData>) -> Unit = { scope ->
        MPTeaserComposable(
            scope.teaser,
            scope.widgetWidth,
            false,
            teaserLongClick = scope.onTeaserLongClick,
            teaserClick = scope.onTeaserClick,
            modifier = scope.modifier
        )
    }
}
