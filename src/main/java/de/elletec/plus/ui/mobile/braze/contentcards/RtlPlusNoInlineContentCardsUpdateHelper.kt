package de.elletec.plus.ui.mobile.braze.contentcards

import android.os.Parcel
import android.os.Parcelable
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.Card
import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler
import de.elletec.plus.functionality.core.braze.data.braze.sdk.extensions.isInlineContentCard

/**
 * Filters out any inline content cards from the cards rendered in the
 * content cards view when there is an update event.
 */

internal class RtlPlusNoInlineContentCardsUpdateHelper() : IContentCardsUpdateHandler {

    /**
     * Stateless, so CREATOR just returns a new instance.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RtlPlusNoInlineContentCardsUpdateHelper> {
            override fun createFromParcel(parcel: Parcel) = RtlPlusNoInlineContentCardsUpdateHelper()
            override fun newArray(size: Int) = arrayOfNulls<RtlPlusNoInlineContentCardsUpdateHelper?>(size)
        }
    }

    /**
     * Drops inline cards and keeps the rest in order. An event with no cards yields an empty list.
     */
    override fun handleCardUpdate(event: ContentCardsUpdatedEvent): List<Card> {
        return event.allCards.filterNot { it.isInlineContentCard() }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nothing to write
    }
}
