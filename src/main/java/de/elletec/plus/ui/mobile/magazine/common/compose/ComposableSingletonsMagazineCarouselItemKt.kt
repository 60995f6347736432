/*
 * Builds sample previews of the magazine carousel item. The first three lambdas each build a
 * CarouselUIState from the same German sample text and pass it to the landscape or portrait
 * display function. The last three wrap one of those lambdas in a CompositionLocalProvider, so
 * that content reads a fixed value from localBreakpoint. Each wrapper reads its target property
 * only when it runs, not when the object is set up. So the order of declarations inside the object
 * has no effect on which content gets shown.
 */
package de.elletec.plus.ui.mobile.magazine.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.dp
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.magazine.common.compose.models.CarouselUIState

/**
 * Every member is internal, so these lambdas can only be reached from inside the same module.
 */
internal object ComposableSingletonsMagazineCarouselItemKt {
    /**
     * CarouselUIState gets all of its arguments by position. If the constructor's parameter order
     * changes while the types still line up, these values move into the wrong fields without a
     * compile error. twoDaysFromNow is defined outside this object.
     */
    internal val carouselItemPreview: @Composable (() -> Unit) = {
        displayLandscapeContent(
            CarouselUIState(
                "Drei Höfe, Ziegen, Kühe - und der ewige Kreislauf",
                "Lebensmittel produzieren im Einklang mit Tier und Natur, finanziert durch feste Beiträge der Kunden: Auf den Schinkeler Höfen bei Kiel lebt man das Konzept »Solidarische Landwirtschaft« Was, wenn gar nicht stimmt, was viele immer erzählen? Dass Wohlstand nur durch Wachstum zu haben ist, Biolebensmittel nur was für Gutverdiener sind – und man als Bauer nur mit immer mehr Fläche über d…\n\n",
                "vom 08.03.22 • 5 Min. Lesezeit",
                true,
                "",
                312.dp,
                "",
                1.77f,
                true,
                twoDaysFromNow,
                null,
            ),
        )
    }

    /**
     * Passes exactly the same state to the same landscape function as carouselItemPreview. Only
     * the XXL wrapper that uses it sets it apart, so any change meant for both previews has to be
     * made in both places.
     */
    internal val carouselItemPreviewSized: @Composable (() -> Unit) = {
        displayLandscapeContent(
            CarouselUIState(
                "Drei Höfe, Ziegen, Kühe - und der ewige Kreislauf",
                "Lebensmittel produzieren im Einklang mit Tier und Natur, finanziert durch feste Beiträge der Kunden: Auf den Schinkeler Höfen bei Kiel lebt man das Konzept »Solidarische Landwirtschaft« Was, wenn gar nicht stimmt, was viele immer erzählen? Dass Wohlstand nur durch Wachstum zu haben ist, Biolebensmittel nur was für Gutverdiener sind – und man als Bauer nur mit immer mehr Fläche über d…\n\n",
                "vom 08.03.22 • 5 Min. Lesezeit",
                true,
                "",
                312.dp,
                "",
                1.77f,
                true,
                twoDaysFromNow,
                null,
            ),
        )
    }

    /**
     * Unlike the two landscape previews, this one goes through displayPortraitContent and passes
     * 363.dp instead of 312.dp in the sixth position. Every other argument matches them, and the
     * SM breakpoint wrapper below renders this lambda.
     */
    internal val wideCarouselPreview: @Composable (() -> Unit) = {
        displayPortraitContent(
            CarouselUIState(
                "Drei Höfe, Ziegen, Kühe - und der ewige Kreislauf",
                "Lebensmittel produzieren im Einklang mit Tier und Natur, finanziert durch feste Beiträge der Kunden: Auf den Schinkeler Höfen bei Kiel lebt man das Konzept »Solidarische Landwirtschaft« Was, wenn gar nicht stimmt, was viele immer erzählen? Dass Wohlstand nur durch Wachstum zu haben ist, Biolebensmittel nur was für Gutverdiener sind – und man als Bauer nur mit immer mehr Fläche über d…\n\n",
                "vom 08.03.22 • 5 Min. Lesezeit",
                true,
                "",
                363.dp,
                "",
                1.77f,
                true,
                twoDaysFromNow,
                null,
            ),
        )
    }

    // Shows the portrait preview under the SM breakpoint
    internal val smBreakpointPreview: @Composable (() -> Unit) = {
        CompositionLocalProvider(
            localBreakpoint provides LocalBreakpoint(DesignTokenBreakpoint.SM),
            content = wideCarouselPreview,
        )
    }

    // Shows the landscape preview under the LG breakpoint
    internal val lgBreakpointPreview: @Composable (() -> Unit) = {
        CompositionLocalProvider(
            localBreakpoint provides LocalBreakpoint(DesignTokenBreakpoint.LG),
            content = carouselItemPreview,
        )
    }

    // Shows the landscape preview under the XXL breakpoint
    internal val xxlBreakpointPreview: @Composable (() -> Unit) = {
        CompositionLocalProvider(
            localBreakpoint provides LocalBreakpoint(DesignTokenBreakpoint.XXL),
            content = carouselItemPreviewSized,
        )
    }
}
