/*
 * Tells whether a Braze card is tagged as inline content through its message-type extra.
 */
package de.elletec.plus.functionality.core.braze.data.braze.sdk.extensions

import com.braze.models.cards.Card

private const val EXTRA_MESSAGE_TYPE = "message:type"
private const val EXTRA_MESSAGE_TYPE_INLINE_CONTENT_CARD = "inlineContentCard"

internal fun Card.isInlineContentCard() =
    extras[EXTRA_MESSAGE_TYPE] == EXTRA_MESSAGE_TYPE_INLINE_CONTENT_CARD
