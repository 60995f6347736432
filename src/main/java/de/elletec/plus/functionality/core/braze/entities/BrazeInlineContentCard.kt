/*
 * Copies display data from a Braze short-news or captioned-image card into a plain value with a
 * placement, and keeps a hidden callback that marks the source card dismissed. The internal
 * constructors read the SDK fields and capture the card, and invokeDismissAction runs that
 * callback.
 */
package de.elletec.plus.functionality.core.braze.entities

import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ShortNewsCard

data class BrazeInlineContentCard(
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val actionUrl: String? = null,
    val buttonText: String? = null,
    val isDismissed: Boolean = false,
    val createdMillis: Long = 0,
    val location: InlineContentCardLocation,
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it. copy() or the public
     * constructor leaves the no-op.
     */
    private var dismissAction: () -> Unit = { noOp() }

    internal constructor(card: ShortNewsCard, location: InlineContentCardLocation) : this(
        title = card.title,
        description = card.description,
        imageUrl = card.imageUrl,
        actionUrl = card.url,
        buttonText = card.domain,
        isDismissed = card.isDismissed,
        createdMillis = card.created,
        location = location,
    ) {
        dismissAction = { card.dismissShortNewsCard() }
    }

    internal constructor(card: CaptionedImageCard, location: InlineContentCardLocation) : this(
        title = card.title,
        description = card.description,
        imageUrl = card.imageUrl,
        actionUrl = card.url,
        buttonText = card.domain,
        isDismissed = card.isDismissed,
        createdMillis = card.created,
        location = location,
    ) {
        dismissAction = { card.dismissCaptionedImageCard() }
    }

    /**
     * Only flips the SDK card's flag, and this object's isDismissed keeps its constructor value.
     */
    fun invokeDismissAction() = dismissAction()
}

private fun noOp() = Unit

private fun ShortNewsCard.dismissShortNewsCard() {
    isDismissed = true
}

private fun CaptionedImageCard.dismissCaptionedImageCard() {
    isDismissed = true
}
