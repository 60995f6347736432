/*
 * Keeps three composable lambdas in an object, so each is created once and the same instance is
 * passed wherever it is used. Both header spacers size a Spacer from the same dimension resource,
 * and the teaser lambda forwards its scope's fields to TeaserWidget.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import de.elletec.plus.ui.mobile.common.compose.teaser.row.TeaserWidgetScope
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidget

// Shared composable lambdas for the overview screen's list items and teaser rows.
object ComposableSingletonsOverviewScreenKt {
    /**
     * Modifier.size with a single value makes the spacer square, so it adds the header spacing
     * both vertically and horizontally.
     */
    val headerSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier =
                Modifier
                    .size(
                        dimensionResource(R.dimen.watch_overview_header_spacing),
                    ),
        )
    }

    /**
     * Built exactly like headerSpacer, so editing the dimension resource changes both gaps
     * together.
     */
    val secondHeaderSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier =
                Modifier
                    .size(
                        dimensionResource(R.dimen.watch_overview_header_spacing),
                    ),
        )
    }

    /**
     * Takes widget, width, interaction source, click callbacks and modifier from the
     * TeaserWidgetScope receiver and hands them unchanged to TeaserWidget.
     */
    val teaserWidgetContent: @Composable TeaserWidgetScope<de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget>.() -> Unit = {
        TeaserWidget(
            teaser = widget,
            widgetWidth = widgetWidth,
            interactionSource = interactionSource,
            onLongClick = onLongClick,
            onClick = onClick,
            modifier = modifier,
        )
    }
}
