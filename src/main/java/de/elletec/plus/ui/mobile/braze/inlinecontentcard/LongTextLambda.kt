/*
 * Renders InlineContentCardComposable with a fixed BrazeInlineContentCard located at SearchHome.
 * Its title, description and button text all share one very long string, so the card's layout can
 * be seen with long text in all three fields.
 */
package de.elletec.plus.ui.mobile.braze.inlinecontentcard

import androidx.compose.runtime.Composable
import de.elletec.plus.functionality.core.braze.entities.BrazeInlineContentCard
import de.elletec.plus.functionality.core.braze.entities.InlineContentCardLocation

@Composable
fun LongTextLambda() {
    InlineContentCardComposable(
        BrazeInlineContentCard(
            title = "Very long long long long long long long long long long long long long long long text",
            description = "Very long long long long long long long long long long long long long long long text",
            imageUrl = "",
            buttonText = "Very long long long long long long long long long long long long long long long text",
            location = InlineContentCardLocation.SearchHome,
        ),
    )
}
