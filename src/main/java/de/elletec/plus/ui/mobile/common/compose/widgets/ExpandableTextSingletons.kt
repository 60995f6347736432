/*
 * Holds each sample renderer as a stored composable lambda, so renderers can be passed around as
 * values; some samples fetch their siblings from here, such as collapsibleText using
 * additionalContent.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

// Shared composable lambdas used by the ExpandableText previews.
internal object ExpandableTextSingletons {
    /**
     * Each lambda is created once with the object, so every access returns the same instance.
     */
    val firstContent: @Composable () -> Unit = { ExpandableTextFirstContent.content() }

    /**
     * The Boolean-taking lambdas pass their flag straight through to the renderer unchanged.
     */
    val moreContent: @Composable (Boolean) -> Unit = { ExpandableTextMoreContentVisible.renderMoreContent(it) }

    val emptyContent: @Composable (Boolean) -> Unit = { ExpandableTextEmptyContent.renderEmpty(it) }

    val longText: @Composable () -> Unit = { ExpandableTextLongText.renderLongText() }

    val expandedPreview: @Composable () -> Unit = { ExpandableTextExpandedPreview.content() }

    val shortText: @Composable () -> Unit = { ExpandableTextShortTextContent.renderShortText() }

    val secondContent: @Composable () -> Unit = { ExpandableTextSecondContent.content() }

    val additionalContent: @Composable (Boolean) -> Unit = { ExpandableTextAdditionalContent.renderAdditionalContent(it) }

    val collapsibleText: @Composable () -> Unit = { ExpandableTextCollapsibleText.renderCollapsibleText() }

    /**
     * These two wrap the short and collapsible samples so they render under a freshly resolved
     * local breakpoint.
     */
    val breakpointText: @Composable () -> Unit = { ExpandableTextBreakpointText.renderBreakpointText() }

    val breakpointCollapsible: @Composable () -> Unit = { ExpandableTextBreakpointCollapsible.renderBreakpointCollapsible() }
}
