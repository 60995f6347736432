/*
 * Shows body text cut to a few lines with an ellipsis, which can be opened and closed by tapping
 * the text or a more/less label below it. ExpandableTextWithContent keeps an expanded flag that
 * survives recreation and an overflow flag taken from each text layout. Together with the
 * expandable argument, these two flags decide whether the text tap and MoreLessButton appear and
 * what the content slot receives. On breakpoints where pickByBreakpoint yields true, the text is
 * shown in full, taps are disabled and no label appears. The text style also switches by
 * breakpoint.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import de.elletec.plus.ui.common.compose.util.setTagAndId
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint.Companion.pickByBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

@Composable
fun ExpandableText(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 4,
) {
    // Leaves expandable at false, so the toggle is offered only to collapse or when the text
    // overflows maxLines.
    ExpandableTextWithContent(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
    )
}

@Composable
fun ExpandableTextWithContent(
    text: String,
    modifier: Modifier = Modifier,
    expandable: Boolean = false,
    maxLines: Int = 4,
    content: @Composable (Boolean) -> Unit = {},
) {

    val breakpoint = localBreakpoint.current.breakpoint
    // Read on every composition, so a breakpoint change takes effect at once and overrides the
    // saved expanded flag through the || checks below.
    val alwaysExpanded = breakpoint.alwaysExpanded()

    // Starts true on always-expanded breakpoints and is restored from saved state after
    // recreation.
    var expandedState by rememberSaveable { mutableStateOf(alwaysExpanded) }
    // Not saved, because onTextLayout sets it again after each layout. While the text is expanded
    // it no longer overflows, so expandedState is what keeps collapsing possible.
    var overflowState by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .animateContentSize(),
    ) {
        // Example: with maxLines 4 and six lines of text collapsed, the text stops at four lines
        // with an ellipsis. hasVisualOverflow becomes true, which enables the tap and the more
        // label.
        Text(
            text = text,
            style = textStyle(breakpoint),
            color = RtlTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (expandedState || alwaysExpanded) Int.MAX_VALUE else maxLines,
            onTextLayout = { overflowState = it.hasVisualOverflow },
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.margin_horizontal))
                .clickable(!alwaysExpanded && (expandedState || overflowState || expandable)) {
                    // A text tap toggles only to collapse, to expand overflowing text, or when
                    // expandable forces it. The click is enabled under the same condition, except
                    // where the text is always expanded.
                    if (expandedState || overflowState || expandable) {
                        expandedState = !expandedState
                    }
                }
                .setTagAndId("tvMoreLess"),
        )

        // Gets the effective state, so the slot sees true on always-expanded breakpoints even when
        // expandedState is false.
        content(expandedState || alwaysExpanded)

        MoreLessButton(
            onClick = { expandedState = !expandedState },
            expanded = expandedState,
            alwaysExpanded = alwaysExpanded,
            overflow = overflowState,
            expandable = expandable,
        )
    }
}

@Composable
private fun ColumnScope.MoreLessButton(
    onClick: () -> Unit,
    expanded: Boolean,
    alwaysExpanded: Boolean,
    overflow: Boolean,
    expandable: Boolean,
) {
    // Uses the same condition as the text tap, so the label and the tap are available or hidden
    // together.
    if ((expanded || overflow || expandable) && !alwaysExpanded) {
        // The less label is aligned to the start and the more label to the end of the column.
        Text(
            text = stringResource(if (expanded) R.string.less else R.string.more),
            style = LocalRtlTypography.current.label.copy(
                color = RtlTheme.colors.textAccent,
            ),
            modifier = Modifier
                .align(if (expanded) Alignment.Start else Alignment.End)
                .padding(top = dimensionResource(R.dimen.margin_medium))
                .padding(horizontal = dimensionResource(R.dimen.margin_horizontal))
                .setTagAndId("ctMoreLess")
                .clickable {
                    onClick()
                },
        )
    }
}

// On these breakpoints the full text is shown and no more/less toggle appears.
private fun DesignTokenBreakpoint.alwaysExpanded(): Boolean =
    with(DesignTokenBreakpoint) {
        // Needs the qualified receiver, because inside with() this refers to the companion object.
        this@alwaysExpanded.pickByBreakpoint(
            xxs = false,
            lg = true,
        )
    }

@Composable
private fun textStyle(breakpoint: DesignTokenBreakpoint): TextStyle =
    with(DesignTokenBreakpoint) {
        breakpoint.pickByBreakpoint(
            xxs = LocalRtlTypography.current.body,
            lg = LocalRtlTypography.current.bodyLarge,
        )
    }
