/*
 * Renders a full-screen empty-state layout: a centered column holding an optional image, a bold
 * title, a subtitle and an optional primary button. EmptyScreen resolves dimensions and the image
 * painter, then hands the image and texts to EmptyScreenContent and the action to
 * EmptyScreenButton, which draws nothing when there is no action. A private preset fills these
 * parameters with live-events text, an image and a back button.
 */
package de.elletec.plus.ui.mobile.common.compose.empty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlPrimaryButton

/**
 * image is a drawable resource id and action a button label with its callback; leaving either null
 * drops that element from the layout.
 */
@Composable
fun EmptyScreen(
    title: String,
    subTitle: String,
    modifier: Modifier = Modifier,
    image: Int? = null,
    action: ButtonTextAndAction? = null,
) {
    val marginHorizontal: Dp = dimensionResource(id = R.dimen.margin_horizontal)
    val sizes12: Dp = dimensionResource(id = R.dimen.sizes12)

    // Padding comes after background and fillMaxSize, so the background fills the whole area while
    // the horizontal margin only insets the content.
    Surface(
        modifier = modifier
            .background(color = RtlTheme.colors.background)
            .fillMaxSize()
            .padding(horizontal = marginHorizontal),
    ) {
        Column(
            modifier = Modifier.background(color = RtlTheme.colors.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The painter is resolved only when an id is given; a null painter makes
            // EmptyScreenContent skip the image.
            val painter = image?.let { painterResource(it) }
            EmptyScreenContent(
                title = title,
                subTitle = subTitle,
                painter = painter,
            )
            // The subtitle already carries sizes12 of bottom padding, so this top padding makes
            // the visible gap between subtitle and button twice sizes12.
            EmptyScreenButton(
                modifier = Modifier
                    .padding(top = sizes12)
                    .align(Alignment.CenterHorizontally),
                action = action,
            )
        }
    }
}

@Composable
private fun EmptyScreenButton(
    modifier: Modifier = Modifier,
    action: ButtonTextAndAction? = null,
) {
    // A null action emits nothing, so no empty space is reserved for a button.
    if (action != null) {
        RtlPrimaryButton(
            text = action.text,
            onClick = { action.onClick() },
            modifier = modifier,
        )
    }
}

@Composable
private fun EmptyScreenContent(
    title: String,
    subTitle: String,
    modifier : Modifier = Modifier,
    painter: Painter? = null,
) {
    Column(
        modifier = modifier.height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        painter?.let {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.width(dimensionResource(R.dimen.img_error_empty_screen_width)),
                contentScale = ContentScale.Fit,
            )
        }

        Text(
            text = title,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.sizes24)),
            color = RtlTheme.colors.onBackgroundHighEmphasis,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = LocalRtlTypography.current.title,
        )

        Text(
            text = subTitle,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = dimensionResource(R.dimen.sizes12)),
            color = RtlTheme.colors.onBackgroundHighEmphasis,
            textAlign = TextAlign.Center,
            style = LocalRtlTypography.current.bodyRegular,
        )
    }
}

/**
 * trimIndent removes the shared leading indentation and the blank first and last lines, leaving a
 * three-line subtitle joined by newlines.
 */
private val liveEventsEmptyScreenContent: @Composable () -> Unit = {
    EmptyScreen(
        title = "Keine Live-Events zurzeit",
        subTitle = """
            Bald gibt es wieder dramatische NFL Matches,
            spannende Fußball-Spiele und
            Gänsehaut bei Live-Konzerten
        """.trimIndent(),
        action = ButtonTextAndAction(
            text = "Zurück",
            onClick = { },
        ),
        image = R.drawable.img_empty_state_live_event,
    )
}
