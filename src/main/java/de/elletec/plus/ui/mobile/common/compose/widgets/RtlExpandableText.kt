/*
 * Shows body text that is cut off with an ellipsis after a line limit, with a tappable label
 * beneath it that expands and collapses the text. Two remembered flags drive it: the expanded flag
 * sets the line limit, and the overflow flag is updated from each text layout. The label appears
 * only while the text is expanded or overflowing. Tapping it flips the expanded flag, which
 * recomposes the text with the new limit. Text styles follow the current breakpoint.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

/**
 * This component displays the given text cut off with an ellipsis after [maxLines] lines are reached.
 * Allows for expansion via tapping on [showMoreText] and collapse via tapping on [showLessText].
 * [initiallyExpanded] and [initiallyOverFlowing] set the initial state.
 */
@Composable
fun RtlExpandableText(
    text: String,
    modifier: Modifier = Modifier,
    showMoreText: String = stringResource(id = R.string.show_more),
    showLessText: String = stringResource(id = R.string.show_less),
    maxLines: Int = 4,
    initiallyExpanded: Boolean = false,
    initiallyOverFlowing: Boolean = false
) {
    // remember keeps these initial values only from the first composition, so later changes to
    // initiallyExpanded or initiallyOverFlowing do not reset the state.
    var isExpanded by remember { mutableStateOf(initiallyExpanded) }
    var isOverFlowing by remember { mutableStateOf(initiallyOverFlowing) }
    val breakpointSize = localBreakpoint.current.breakpoint
    val typographyTokens = LocalRtlTypography.current

    Column(modifier = modifier) {
        val textModifier =
            Modifier.padding(
                bottom = 9.dp
            )
        // When expanded, the limit is Int.MAX_VALUE, so the layout reports no overflow and the
        // overflow flag becomes false; the label then stays visible only because the expanded flag
        // is true.
        Text(
            text = text,
            style = with(DesignTokenBreakpoint) {
                breakpointSize.pickByBreakpoint(
                    xxs = typographyTokens.bodyRegular,
                    md = typographyTokens.body,
                    lg = typographyTokens.bodyLarge,
                )
            },
            color = colorResource(id = R.color.onBackgroundMediumEmphasis),
            modifier = textModifier,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isExpanded) Int.MAX_VALUE else maxLines,
            onTextLayout = { isOverFlowing = it.hasVisualOverflow },
        )
        // Example: with maxLines 4 and six lines of text, the collapsed layout overflows and the
        // show-more label appears; text that fits in four lines shows no label.
        if (isExpanded || isOverFlowing) {
            val annotatedString = AnnotatedString(if (isExpanded) showLessText else showMoreText)
            val textStyle = with(DesignTokenBreakpoint) {
                // All three breakpoints get the same label style, so only the highlight colour set
                // by the copy below changes it.
                breakpointSize.pickByBreakpoint(
                    xxs = typographyTokens.label,
                    md = typographyTokens.label,
                    lg = typographyTokens.label,
                )
            }.copy(color = RtlTheme.colors.uiHighlight)
            // A tap anywhere on the label toggles the state, since the click offset is ignored.
            ClickableText(
                text = annotatedString,
                style = textStyle,
                onClick = { isExpanded = !isExpanded }
            )
        }
    }
}
