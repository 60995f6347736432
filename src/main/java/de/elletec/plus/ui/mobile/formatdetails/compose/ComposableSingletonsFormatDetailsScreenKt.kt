/*
 * Holds ready-made composable lambdas as fixed values of one object, so each is created once and
 * the same instance can be handed wherever the format details screen needs that content. Some are
 * receiver lambdas for lazy list items or teaser rows, whose bodies take their inputs from the
 * receiver scope. Others take no input and render fixed sample data built from
 * previewMostRelevantEpisode, empty flows and no-op callbacks. The lambdas share no state and can
 * be used in any order.
 */
package de.elletec.plus.ui.mobile.formatdetails.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget as TeaserWidgetEntity
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.row.TeaserWidgetScope
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidget
import de.elletec.plus.ui.mobile.formatdetails.utils.previewMostRelevantEpisode
import de.elletec.plus.ui.mobile.formatdetails.viewmodel.EpisodeTab

import kotlinx.coroutines.flow.emptyFlow

// Composable lambdas of the format details screen, held as singletons.
object `ComposableSingletons$FormatDetailsScreenKt` {
    /**
     * An item body that emits nothing and reads nothing from its LazyItemScope receiver.
     */
    val `lambda$-1183983629`: @Composable LazyItemScope.() -> Unit = {}

    /**
     * Passes the teaser, width, interaction source, both click handlers and modifier from the
     * TeaserWidgetScope receiver straight on to TeaserWidget, so the caller only has to set up the
     * scope.
     */
    val `lambda$-1811978974`: @Composable TeaserWidgetScope<TeaserWidgetEntity>.() -> Unit = {
        TeaserWidget(
            teaser,
            widgetWidth,
            interactionSource,
            onTeaserLongClick,
            onTeaserClick,
            modifier,
        )
    }

    /**
     * Each call ignores its Int index and renders FormatDetailsItem with its default arguments.
     */
    val `lambda$1124732214`: @Composable LazyItemScope.(Int) -> Unit = {
        FormatDetailsItem()
    }

    /**
     * Like the lambda above, but adds vertical padding taken from the margin_extra_large dimension
     * resource, so the spacing follows that resource.
     */
    val `lambda$-138698407`: @Composable LazyItemScope.(Int) -> Unit = {
        FormatDetailsItem(
            Modifier.padding(vertical = dimensionResource(R.dimen.margin_extra_large)),
        )
    }

    val `lambda$2091461257`: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }

    val `lambda$-457777852`: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }

    /**
     * Passes EpisodeTab.ALL and an empty handler, so interacting with the selector changes
     * nothing.
     */
    private val `lambda$1045705131`: @Composable () -> Unit = {
        EpisodeTabSelector(EpisodeTab.ALL, {})
    }

    private val `lambda$-636441324`: @Composable () -> Unit = {
        EpisodeTabButton("All episodes", false, {}, Modifier.fillMaxWidth())
    }

    private val `lambda$-80880129`: @Composable () -> Unit = {
        EpisodeProgressInfo("", MediaProgressState.Finished, true, 8)
    }

    private val `lambda$-257279058`: @Composable () -> Unit = {
        SectionHeader("Header")
    }

    /**
     * Fills every parameter with sample values: the preview episode, an emptyFlow that emits
     * nothing, no-op callbacks and a plain Modifier.
     */
    val `lambda$424585294`: @Composable () -> Unit = {
        MostRelevantEpisodeContent(
            previewMostRelevantEpisode(),
            true,
            {},
            emptyFlow(),
            {},
            Modifier,
            {},
        )
    }

    /**
     * Same sample setup as the content lambda above, with the last callback taking two arguments
     * that it ignores.
     */
    val `lambda$1497576566`: @Composable () -> Unit = {
        MostRelevantEpisodeDetails(
            previewMostRelevantEpisode(),
            true,
            emptyFlow(),
            {},
            {},
            {},
            Modifier,
            { _, _ -> },
        )
    }
}
