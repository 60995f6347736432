/*
 * Renders a one-click opt-in screen with up to three consent switches, each tied to fields of a
 * view model's UI state. OneClickOptInComposable collects the model's uiState and passes the
 * checked flags and positions down to the stateless OneClickOptInContentView. It turns each switch
 * change into a OneClickOptInUiEvent sent back through model.onEvent, so the UI follows whatever
 * state the model publishes next. The content view lays out a close button, an optional image, a
 * title and subtitle, then places the toggle boxes in slots 0 to 3 by their positions. Each toggle
 * box shows plain body text or, when given matching link lists, a HyperlinkText whose marked
 * phrases open URLs through the platform URI handler.
 */
package de.elletec.plus.ui.mobile.braze.iam.oneClickOptIn

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.Wallpapers
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.mobile.braze.R
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Screen-level entry point that reads the view model state and centers the fixed-size content on a
 * full-screen themed background. Its title defaults to an empty string, which replaces the content
 * view's resource default. personalizedTitle and extendedTitle fall back to the same string
 * resources the content view uses, and onClose defaults to a no-op.
 */
@Composable
internal fun OneClickOptInComposable(
    modifier: Modifier = Modifier,
    model: OneClickOptInViewModel = hiltViewModel(),
    onClose: () -> Unit = {},
    title: String = "",
    subtitle: String? = null,
    insiderTitle: String = "",
    personalizedTitle: String = stringResource(R.string.braze_oneclickoptin_personalized_messages_title),
    extendedTitle: String = stringResource(R.string.braze_oneclickoptin_extended_suggestions_title),
    image: Bitmap? = null,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
    // recomposes on each new state, so every read of state below sees the latest value.
    val state by model.uiState.collectAsStateWithLifecycle()
    // fillMaxSize combined with centered arrangement and alignment keeps the fixed-size content in
    // the middle of the screen whatever its size.
    Column(
        modifier = modifier
            .background(RtlTheme.colors.background)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The toggle callbacks change nothing locally. Each wraps the new Boolean in an event for
        // the model, so a switch shows the new value only after the model publishes a state with
        // the changed flag.
        OneClickOptInContentView(
            insiderChecked = state.insiderIsChecked,
            personalizedChecked = state.personalizedMessagesIsChecked,
            extendedChecked = state.extendedSuggestionsIsChecked,
            insiderPosition = state.insiderPosition,
            personalizedPosition = state.personalizedMessagePosition,
            extendedPosition = state.extendedSuggestionsPosition,
            title = title,
            subtitle = subtitle,
            image = image,
            insiderTitle = insiderTitle,
            personalizedTitle = personalizedTitle,
            extendedTitle = extendedTitle,
            onDismiss = onClose,
            onInsiderChange = { model.onEvent(OneClickOptInUiEvent.InsiderToggled(it)) },
            onPersonalizedChange = { model.onEvent(OneClickOptInUiEvent.PersonalizedMessagesToggled(it)) },
            onExtendedChange = { model.onEvent(OneClickOptInUiEvent.ExtendedSuggestionsToggled(it)) },
        )
    }
}

/**
 * Stateless layout shared by the screen and the preview, where every flag, position and callback
 * arrives as a parameter. Positions are nullable, and a null position means that toggle box is not
 * drawn.
 */
@Composable
private fun OneClickOptInContentView(
    modifier: Modifier = Modifier,
    insiderChecked: Boolean = false,
    personalizedChecked: Boolean = false,
    extendedChecked: Boolean = false,
    insiderPosition: Int? = null,
    personalizedPosition: Int? = null,
    extendedPosition: Int? = null,
    title: String = stringResource(R.string.braze_oneclickoptin_title),
    subtitle: String? = null,
    image: Bitmap? = null,
    insiderTitle: String = stringResource(R.string.braze_oneclickoptin_insider_title),
    personalizedTitle: String = stringResource(R.string.braze_oneclickoptin_personalized_messages_title),
    extendedTitle: String = stringResource(R.string.braze_oneclickoptin_extended_suggestions_title),
    onInsiderChange: (Boolean) -> Unit = {},
    onPersonalizedChange: (Boolean) -> Unit = {},
    onExtendedChange: (Boolean) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // The content block has a fixed 312dp width and a height between 524dp and 700dp. Its
    // transparent background lets the screen background show around the card.
    Column(
        modifier = modifier
            .width(312.dp)
            .heightIn(min = 524.dp, max = 700.dp)
            .background(Color.Transparent),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            // The close icon is tinted white whatever the theme, and tapping it only calls
            // onDismiss, leaving the actual closing to the caller.
            IconButton(
                onClick = onDismiss,
                content = {
                    Icon(
                        Icons.Filled.Close,
                        tint = Color.White,
                        modifier = Modifier.padding(start = 8.dp),
                        contentDescription = "Close",
                    )
                },
            )
        }
        // clip comes before background so the card color is painted inside the rounded
        // RtlShapes.medium outline rather than as a square behind it.
        Column(
            modifier = Modifier
                .clip(shape = RtlShapes.medium)
                .background(color = RtlTheme.colors.backgroundVariant),
        ) {
            // The banner is skipped entirely when image is null. With ContentScale.Fit the bitmap
            // keeps its aspect ratio inside a full-width, 107dp-high box, and any leftover area
            // shows the uiMediumContrast background.
            image?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(107.dp)
                        .background(color = RtlTheme.colors.uiMediumContrast),
                    contentScale = ContentScale.Fit,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                // The title is limited to two lines, and since no overflow is set, longer text is
                // cut without an ellipsis.
                Text(
                    text = title,
                    maxLines = 2,
                    style =
                        RtlTheme.typography.headline.copy(
                            color = RtlTheme.colors.onBackgroundHighEmphasis,
                            fontSize = 19.sp,
                            lineHeight = 21.85.sp,
                        ),
                )
                // A null subtitle skips this Text, but an empty string still adds an empty Text,
                // as happens in the preview.
                subtitle?.let {
                    Text(
                        text = it,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 5,
                        style =
                            RtlTheme.typography.caption.copy(
                                color = RtlTheme.colors.onBackgroundHighEmphasis,
                                fontSize = 13.sp,
                                lineHeight = 14.95.sp,
                            ),
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Toggle boxes appear in the order given by their positions
                for (index in 0 until 4) {
                    // when compares the loop index against each position in branch order, so a
                    // null position never matches and positions outside 0..3 are never reached. If
                    // two positions are equal, only the first matching branch draws. For example,
                    // insider and personalized both at 1 shows only the insider box.
                    when (index) {
                        insiderPosition -> {
                            OneClickToggleBoxComposable(
                                title = insiderTitle,
                                text = stringResource(R.string.braze_oneclickoptin_insider_text),
                                checked = insiderChecked,
                                onCheckedChange = onInsiderChange,
                            )
                        }
                        personalizedPosition -> {
                            OneClickToggleBoxComposable(
                                title = personalizedTitle,
                                text = stringResource(R.string.braze_oneclickoptin_personalized_messages_text),
                                checked = personalizedChecked,
                                onCheckedChange = onPersonalizedChange,
                            )
                        }
                        // Only this box gets links. The three URLs are paired by index with the
                        // three link-text resources, so both lists must keep the same length and
                        // order or the toggle box falls back to plain text.
                        extendedPosition -> {
                            OneClickToggleBoxComposable(
                                title = extendedTitle,
                                text = stringResource(R.string.braze_oneclickoptin_extended_suggestions_text),
                                checked = extendedChecked,
                                onCheckedChange = onExtendedChange,
                                urls =
                                    persistentListOf(
                                        "https://streaming.example/datenschutz",
                                        "https://dataservices.example/participatingcompanies/",
                                        "https://streaming.example/datenschutz",
                                    ),
                                linkTexts =
                                    persistentListOf(
                                        stringResource(R.string.braze_oneclickoptin_extended_suggestions_link1),
                                        stringResource(R.string.braze_oneclickoptin_extended_suggestions_link2),
                                        stringResource(R.string.braze_oneclickoptin_extended_suggestions_link3),
                                    ),
                            )
                        }
                        else -> {}
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Draws one consent row, with the title and switch side by side followed by the description,
 * either plain or with clickable links. The switch position is fully controlled by checked, and
 * onCheckedChange defaults to a no-op.
 */
@Composable
private fun OneClickToggleBoxComposable(
    title: String,
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit = {},
    urls: ImmutableList<String> = persistentListOf(),
    linkTexts: ImmutableList<String> = persistentListOf(),
) {
    // Only the thumb colors and the unchecked track are overridden, so the checked track keeps the
    // SwitchDefaults color.
    val switchColors =
        SwitchDefaults.colors(
            checkedThumbColor = RtlTheme.colors.uiHighlight,
            uncheckedThumbColor = RtlTheme.colors.onBackgroundHighEmphasis,
            uncheckedTrackColor = RtlTheme.colors.uiHighContrast,
        )
    val titleTextStyle = RtlTheme.typography.title.copy(color = RtlTheme.colors.onBackgroundHighEmphasis)
    val textSecondaryStyle =
        RtlTheme.typography.body.copy(
            color = RtlTheme.colors.onBackgroundMediumEmphasis,
            textAlign = TextAlign.Left,
        )

    Column(verticalArrangement = Arrangement.Center) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width left after the switch takes its intrinsic
            // size. Long titles therefore wrap to two lines and then ellipsize instead of pushing
            // the switch out of the row.
            Text(
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                text = title,
                style = titleTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = switchColors,
            )
        }
        // Links are used only when both lists are non-empty and the same size, because
        // HyperlinkText indexes urls by the position of each link text. With the default empty
        // lists, or a mismatch such as 3 URLs and 2 texts, the description is shown as plain text.
        if (urls.isNotEmpty() && linkTexts.isNotEmpty() && urls.size == linkTexts.size) {
            HyperlinkText(
                text = text,
                linkTexts = linkTexts,
                urls = urls,
            )
        } else {
            Text(
                text = text,
                style = textSecondaryStyle,
            )
        }
    }
}

/**
 * Shows text in body style and marks each linkTexts entry as a styled span carrying a URL
 * annotation. Tapping a character inside a span opens that span's URL.
 */
@Composable
private fun HyperlinkText(
    text: String,
    linkTexts: ImmutableList<String>,
    urls: ImmutableList<String>,
    linkTextColor: Color = RtlTheme.colors.onBackgroundHighEmphasis,
    linkTextFontWeight: FontWeight = FontWeight.Normal,
    linkTextDecoration: TextDecoration = TextDecoration.Underline,
    linkTextFontSize: TextUnit = TextUnit.Unspecified,
) {
    // The URI handler is read during composition because a CompositionLocal cannot be read inside
    // the click lambda.
    val uriHandler = LocalUriHandler.current
    val bodyTextStyle =
        RtlTheme.typography.body.copy(
            color = RtlTheme.colors.onBackgroundMediumEmphasis,
            textAlign = TextAlign.Left,
        )

    val annotatedLinkString: AnnotatedString =
        buildAnnotatedString {
            // creating a string with annotation
            this.append(text)
            // The body style covers the whole string first, so the link spans added afterwards
            // override color, weight, decoration and size only within their own ranges.
            addStyle(bodyTextStyle.toSpanStyle(), 0, text.length)

            // indexOf finds only the first occurrence of each link text, so a phrase that appears
            // twice is linked once. The index i ties link text i to urls[i].
            linkTexts.forEachIndexed { i, linkText ->

                val startIndex = text.indexOf(linkText)
                // The end index is exclusive. For a link text of length 6 found at index 10, the
                // span covers characters 10 to 15.
                val endIndex = startIndex + linkText.length

                addStyle(
                    style =
                        SpanStyle(
                            color = linkTextColor,
                            fontSize = linkTextFontSize,
                            fontWeight = linkTextFontWeight,
                            textDecoration = linkTextDecoration,
                        ),
                    start = startIndex,
                    end = endIndex,
                )

                // The tag "URL" must match the one queried in onClick. The annotation range equals
                // the styled range, so exactly the underlined characters are clickable.
                addStringAnnotation(
                    tag = "URL",
                    annotation = urls[i],
                    start = startIndex,
                    end = endIndex,
                )
            }
        }

    // UI Part
    ClickableText(
        text = annotatedLinkString,
        style = bodyTextStyle,
        onClick = {
            annotatedLinkString
                .getStringAnnotations("URL", it, it)
                .firstOrNull()
                ?.let { stringAnnotation ->
                    uriHandler.openUri(stringAnnotation.item)
                }
        },
    )
}

/**
 * Preview with locally remembered flags, so the switches toggle interactively without a view
 * model. The titles and subtitle are empty strings, so the toggle rows show only their
 * descriptions and an empty subtitle Text is still laid out.
 */
@Preview(device = Devices.DESKTOP, showBackground = true, wallpaper = Wallpapers.NONE)
@Composable
private fun OneClickOptInPreview() {
    var insiderChecked by remember { mutableStateOf(false) }
    var personalizedChecked by remember { mutableStateOf(false) }
    var extendedChecked by remember { mutableStateOf(false) }
    RtlTheme {
        // Supplies an MD breakpoint to everything composed inside this provider.
        CompositionLocalProvider(localBreakpoint provides LocalBreakpoint(DesignTokenBreakpoint.MD)) {
            // The positions start at 1, so loop slot 0 stays empty and the boxes appear in
            // insider, personalized, extended order.
            OneClickOptInContentView(
                insiderChecked = insiderChecked,
                onInsiderChange = {
                    insiderChecked = it
                },
                personalizedChecked = personalizedChecked,
                onPersonalizedChange = {
                    personalizedChecked = it
                },
                extendedChecked = extendedChecked,
                onExtendedChange = {
                    extendedChecked = it
                },
                insiderPosition = 1,
                personalizedPosition = 2,
                extendedPosition = 3,
                subtitle = "",
                insiderTitle = "",
                personalizedTitle = "",
                extendedTitle = "",
            )
        }
    }
}
