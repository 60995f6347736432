/*
 * Renders an opt-in dialog card with up to three consent switches, and keeps their checked state
 * in a view model. OneClickOptInComposable reads OneClickOptInState from the view model and passes
 * its flags and slot positions down to OneClickOptInContentView. It turns every switch change into
 * a OneClickOptInUiEvent sent back to the view model. OneClickOptInContentView lays out the card
 * and places each consent row by its slot position; OneClickToggleBoxComposable draws one row, and
 * HyperlinkText makes marked phrases of a description open their URLs. The preview drives the same
 * content view with local state.
 */
package de.elletec.plus.ui.braze.iam.oneClickOptIn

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
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.elletec.plus.ui.braze.R
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpointProvider
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Stateful entry point. Switch values and slot positions come only from viewModel.uiState, so a
 * switch visibly flips only after the view model publishes a state with the new flag. Title
 * parameters are forwarded unchanged. Because titleText is always passed from here, the content
 * view's own default title resource is never used on this path.
 */
@Composable
fun OneClickOptInComposable(
    modifier: Modifier = Modifier,
    viewModel: OneClickOptInViewModel = hiltViewModel(),
    onClose: () -> Unit = {},
    titleText: String = "",
    descriptionText: String? = null,
    insiderTitle: String = "",
    personalizedTitle: String = stringResource(R.string.braze_oneclickoptin_personalized_messages_title),
    extendedSuggestionsTitle: String = stringResource(R.string.braze_oneclickoptin_extended_suggestions_title),
    imageContent: Bitmap? = null,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
    // recomposes this function on each new state.
    val state: OneClickOptInState by viewModel.uiState.collectAsStateWithLifecycle()

    Column(
        modifier = modifier
            .background(RtlTheme.colors.background)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each callback wraps the Boolean reported by its switch in the matching event type;
        // onClose is passed through untouched.
        OneClickOptInContentView(
            insiderIsChecked = state.insiderIsChecked,
            personalizedMessagesIsChecked = state.personalizedMessagesIsChecked,
            extendedSuggestionsIsChecked = state.extendedSuggestionsIsChecked,
            insiderPosition = state.insiderPosition,
            personalizedMessagePosition = state.personalizedMessagePosition,
            extendedSuggestionsPosition = state.extendedSuggestionsPosition,
            titleText = titleText,
            descriptionText = descriptionText,
            imageContent = imageContent,
            insiderTitle = insiderTitle,
            personalizedMessagesTitle = personalizedTitle,
            extendedSuggestionsTitle = extendedSuggestionsTitle,
            onInsiderToggled = {
                viewModel.onEvent(OneClickOptInUiEvent.InsiderToggled(it))
            },
            onPersonalizedMessagesToggled = {
                viewModel.onEvent(OneClickOptInUiEvent.PersonalizedMessagesToggled(it))
            },
            onExtendedSuggestionsToggled = {
                viewModel.onEvent(OneClickOptInUiEvent.ExtendedSuggestionsToggled(it))
            },
            onClose = onClose,
        )
    }
}

/**
 * Stateless layout of the card: every value arrives as a parameter and every user action leaves
 * through a callback, so both the view model path and the preview can drive it. A position of
 * null, or any value outside 0 to 3, keeps that row off the card.
 */
@Composable
private fun OneClickOptInContentView(
    modifier: Modifier = Modifier,
    insiderIsChecked: Boolean = false,
    personalizedMessagesIsChecked: Boolean = false,
    extendedSuggestionsIsChecked: Boolean = false,
    insiderPosition: Int? = null,
    personalizedMessagePosition: Int? = null,
    extendedSuggestionsPosition: Int? = null,
    titleText: String = stringResource(R.string.braze_oneclickoptin_title),
    descriptionText: String? = null,
    imageContent: Bitmap? = null,
    insiderTitle: String = stringResource(R.string.braze_oneclickoptin_insider_title),
    personalizedMessagesTitle: String = stringResource(R.string.braze_oneclickoptin_personalized_messages_title),
    extendedSuggestionsTitle: String = stringResource(R.string.braze_oneclickoptin_extended_suggestions_title),
    onInsiderToggled: (Boolean) -> Unit = {},
    onPersonalizedMessagesToggled: (Boolean) -> Unit = {},
    onExtendedSuggestionsToggled: (Boolean) -> Unit = {},
    onClose: () -> Unit = {},
) {
    // The card is a fixed 312dp wide, and its height may grow from 524dp up to 700dp with the text
    // and image it holds.
    Column(
        modifier = modifier
            .width(312.dp)
            .heightIn(min = 524.dp, max = 700.dp)
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 48dp top bar with its content pushed to the end edge; the button in it calls onClose.
        Row(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            IconButton(onClick = onClose) {
            }
        }

        Column(
            modifier = Modifier
                .background(RtlTheme.colors.surface),
        ) {
            // The header image appears only when a bitmap is given. Crop scales it to fill the
            // full width and the 107dp height, cutting off whatever overflows.
            if (imageContent != null) {
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(107.dp)
                        .background(RtlTheme.colors.primary),
                    bitmap = imageContent.asImageBitmap(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is limited to two lines. Its line height is 1.15 times the font size:
                // 19 × 1.15 = 21.85sp.
                Text(
                    text = titleText,
                    maxLines = 2,
                    style = LocalRtlTypography.current.headline.copy(
                        color = RtlTheme.colors.textPrimary,
                        fontSize = 19.sp,
                        lineHeight = 21.85.sp,
                    ),
                )
                // A null description removes the text entirely. Long text is cut to five lines
                // with an ellipsis, again at 1.15 times the font size: 13 × 1.15 = 14.95sp.
                if (descriptionText != null) {
                    Text(
                        text = descriptionText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 5,
                        style = LocalRtlTypography.current.body.copy(
                            color = RtlTheme.colors.textPrimary,
                            fontSize = 13.sp,
                            lineHeight = 14.95.sp,
                        ),
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Slots 0 to 3 are visited in order, and each slot shows the row whose position
                // equals it, so the positions decide the row order. For example, insider 2,
                // personalized 0 and extended 1 give personalized, extended, insider, and slot 3
                // stays empty. A when block takes its first matching branch, so if two positions
                // are equal only the earlier row in the order insider, personalized, extended is
                // drawn.
                repeat(4) { step ->

                    when (step) {
                        insiderPosition -> {
                            OneClickToggleBoxComposable(
                                title = insiderTitle,
                                description = stringResource(R.string.braze_oneclickoptin_insider_text),
                                isChecked = insiderIsChecked,
                                onCheckedChange = onInsiderToggled,
                            )
                        }

                        personalizedMessagePosition -> {
                            OneClickToggleBoxComposable(
                                title = personalizedMessagesTitle,
                                description = stringResource(R.string.braze_oneclickoptin_personalized_messages_text),
                                isChecked = personalizedMessagesIsChecked,
                                onCheckedChange = onPersonalizedMessagesToggled,
                            )
                        }

                        // Only this row gets link data, so only its description can become
                        // clickable.
                        extendedSuggestionsPosition -> {
                            val extendedSuggestionsText =
                                stringResource(R.string.braze_oneclickoptin_extended_suggestions_text)
                            // The three link phrases and the three URLs below are paired by index,
                            // with phrase i opening URL i. Both lists must have the same size, or
                            // the row falls back to plain text.
                            val extendedSuggestionsLinks = persistentListOf(
                                stringResource(R.string.braze_oneclickoptin_extended_suggestions_link1),
                                stringResource(R.string.braze_oneclickoptin_extended_suggestions_link2),
                                stringResource(R.string.braze_oneclickoptin_extended_suggestions_link3),
                            )
                            val extendedSuggestionsLinksURL = persistentListOf(
                                "https://streaming.example/datenschutz",
                                "https://dataservices.example/participatingcompanies/",
                                "https://streaming.example/datenschutz",
                            )
                            OneClickToggleBoxComposable(
                                title = extendedSuggestionsTitle,
                                description = extendedSuggestionsText,
                                isChecked = extendedSuggestionsIsChecked,
                                onCheckedChange = onExtendedSuggestionsToggled,
                                onLinkClickURL = extendedSuggestionsLinksURL,
                                onLink = extendedSuggestionsLinks,
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

@Preview
@Composable
fun OneClickOptInPreview() {
    // Local state takes the view model's role so the switches can be flipped in the interactive
    // preview; each callback writes its flag back, which recomposes the preview.
    var insiderIsChecked: Boolean by remember { mutableStateOf(true) }
    var personalizedMessagesIsChecked: Boolean by remember { mutableStateOf(false) }
    var extendedSuggestionsIsChecked: Boolean by remember { mutableStateOf(false) }

    RtlTheme {

        CompositionLocalProvider(
            LocalBreakpointProvider provides LocalBreakpoint(DesignTokenBreakpoint.MD),
        ) {
            // Positions 1 to 3 fill the last three slots and leave slot 0 empty. Because titleText
            // is not passed, the default title resource is shown.
            OneClickOptInContentView(
                insiderIsChecked = insiderIsChecked,
                personalizedMessagesIsChecked = personalizedMessagesIsChecked,
                extendedSuggestionsIsChecked = extendedSuggestionsIsChecked,
                insiderPosition = 1,
                personalizedMessagePosition = 2,
                extendedSuggestionsPosition = 3,
                descriptionText = "",
                insiderTitle = "",
                personalizedMessagesTitle = "",
                extendedSuggestionsTitle = "",
                onInsiderToggled = { insiderIsChecked = it },
                onPersonalizedMessagesToggled = { personalizedMessagesIsChecked = it },
                onExtendedSuggestionsToggled = { extendedSuggestionsIsChecked = it },
            )
        }
    }
}

/**
 * Draws one consent row: a title beside a switch, with the description beneath. The switch is
 * controlled: it shows isChecked and reports taps through onCheckedChange without holding any
 * state itself.
 */
@Composable
private fun OneClickToggleBoxComposable(
    title: String,
    description: String,
    isChecked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    onLinkClickURL: ImmutableList<String> = persistentListOf(),
    onLink: ImmutableList<String> = persistentListOf(),
) {
    // Only the thumb colours and the unchecked track come from the theme; the checked track keeps
    // its SwitchDefaults value.
    val switchColors = RtlTheme.colors.run {
        SwitchDefaults.colors(
            checkedThumbColor = switchCheckedThumb,
            uncheckedThumbColor = switchUncheckedThumb,
            uncheckedTrackColor = switchUncheckedTrack,
        )
    }
    val titleStyle = LocalRtlTypography.current.label.copy(
        color = RtlTheme.colors.textPrimary,
    )
    val descriptionStyle = LocalRtlTypography.current.caption.copy(
        color = RtlTheme.colors.textSecondary,
        textAlign = TextAlign.Center,
    )

    Row(
        modifier = Modifier
            .padding(0.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the title take whatever width the switch leaves, and the 8dp end padding
        // keeps it clear of the switch. Past two lines, the title ends with an ellipsis.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            text = title,
            style = titleStyle,
        )

        Switch(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            colors = switchColors,
        )
    }

    // Links are used only when both lists are non-empty and of equal size, which keeps
    // hyperlinks[index] in range for every phrase in HyperlinkText. For example, three phrases and
    // three URLs give clickable text, while three phrases and two URLs give plain text.
    if (onLink.isEmpty() || onLinkClickURL.isEmpty() || onLink.size != onLinkClickURL.size) {
        Text(description, style = descriptionStyle)

    } else {
        HyperlinkText(
            text = description,
            hyperlinkTexts = onLink,
            hyperlinks = onLinkClickURL,
        )
    }
}

/**
 * Shows text with selected phrases styled as links, and opens the paired URL through the platform
 * URI handler when a link is tapped. hyperlinkTexts and hyperlinks must match by index and size,
 * as the caller checks.
 */
@Composable
private fun HyperlinkText(
    text: String,
    hyperlinkTexts: ImmutableList<String>,
    hyperlinks: ImmutableList<String>,
    linkColor: Color = RtlTheme.colors.textPrimary,
    fontWeight: FontWeight = FontWeight.Bold,
    textDecoration: TextDecoration = TextDecoration.Underline,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    val uriHandler = LocalUriHandler.current

    val baseStyle = LocalRtlTypography.current.caption.copy(
        color = RtlTheme.colors.textSecondary,
        textAlign = TextAlign.Center,
    )
    val annotatedText = buildAnnotatedString {
        append(text)
        // The base span covers the whole string first, so the link spans added after it override
        // colour, weight and decoration only inside their ranges. toSpanStyle drops paragraph
        // settings such as textAlign, so those come from the style passed to ClickableText.
        addStyle(baseStyle.toSpanStyle(), 0, text.length)

        hyperlinkTexts.forEachIndexed { index, linkText ->
            val startIndex = text.indexOf(linkText)
            // For example, a phrase "abc" found at index 10 gives the range 10 to 13, with the end
            // index exclusive.
            val endIndex = startIndex + linkText.length

            // Style for links
            addStyle(
                style = SpanStyle(
                    color = linkColor,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    textDecoration = textDecoration,
                ),
                start = startIndex,
                end = endIndex,
            )

            // Add URL annotation
            addStringAnnotation(
                tag = "URL",
                annotation = hyperlinks.get(index),
                start = startIndex,
                end = endIndex,
            )
        }
    }

    // onClick receives a character offset. getStringAnnotations, with both start and end set to
    // that offset, returns the URL annotations covering that character, and the first one is
    // opened. A tap outside every link finds no annotation and does nothing.
    ClickableText(
        text = annotatedText,
        style = baseStyle,
        onClick = { offset ->
            annotatedText.getStringAnnotations("URL", offset, offset)
                .firstOrNull()?.let { annotation ->
                    uriHandler.openUri(annotation.item)
                }
        },
    )
}
