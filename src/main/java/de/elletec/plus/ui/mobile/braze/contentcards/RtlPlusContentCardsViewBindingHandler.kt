/*
 * Tells Braze's content cards list how to create and bind a view holder for each card. Each card
 * type maps to one card view. That view is created on first use, cached in an EnumMap and reused
 * for every card of the type. getItemViewType turns a card's type into an int. onCreateViewHolder
 * turns that int back into a type to build the holder, and onBindViewHolder finds the same cached
 * view to bind it. The class is Parcelable but writes no state, so CREATOR rebuilds it with an
 * empty cache.
 */
package de.elletec.plus.ui.mobile.braze.contentcards

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import com.braze.enums.CardType
import com.braze.models.cards.Card
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler
import com.braze.ui.contentcards.view.ContentCardViewHolder
import java.util.EnumMap

/**
 * Handles binding of content cards data to views and the creation of view holders.
 */

internal class RtlPlusContentCardsViewBindingHandler() : IContentCardsViewBindingHandler {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RtlPlusContentCardsViewBindingHandler> {
            override fun createFromParcel(parcel: Parcel) = RtlPlusContentCardsViewBindingHandler()
            override fun newArray(size: Int) = arrayOfNulls<RtlPlusContentCardsViewBindingHandler?>(size)
        }
    }

    /**
     * The cache lives as long as this handler, and each view keeps the context it was first
     * created with.
     */
    private val viewsByType = EnumMap<CardType, RtlPlusBaseContentCardView<out Card>>(CardType::class.java)

    @Suppress("UNCHECKED_CAST")
    private fun getOrCreateView(context: Context, cardType: CardType): RtlPlusBaseContentCardView<Card> {
        // A view is built at most once per card type; later calls return the cached one.
        if (!viewsByType.containsKey(cardType)) {
            // Any type not listed here falls back to the default view, which binds nothing.
            val newView = when (cardType) {
                CardType.SHORT_NEWS -> RtlPlusShortNewsContentCardView(context)
                CardType.IMAGE -> RtlPlusBannerImageContentCardView(context)
                CardType.CAPTIONED_IMAGE -> RtlPlusCaptionedImageContentCardView(context)
                CardType.TEXT_ANNOUNCEMENT -> RtlPlusTextAnnouncementContentCardView(context)
                else -> RtlPlusDefaultContentCardView(context)
            }
            viewsByType[cardType] = newView
        }
        // The unchecked cast relies on each cached view receiving only cards of the type it is
        // stored under.
        return viewsByType[cardType] as RtlPlusBaseContentCardView<Card>
    }

    override fun getItemViewType(context: Context, cards: List<Card>, adapterPosition: Int) =
        if (adapterPosition in cards.indices) {
            // Positions outside the list yield -1 instead of throwing.
            cards[adapterPosition].cardType.value
        } else {
            -1
        }

    override fun onBindViewHolder(
        context: Context,
        cards: List<Card>,
        viewHolder: ContentCardViewHolder,
        adapterPosition: Int,
    ) {
        // Out-of-range positions are skipped without binding anything.
        if (adapterPosition in cards.indices) {
            val card = cards[adapterPosition]
            getOrCreateView(context, card.cardType).bindCard(viewHolder as RtlPlusContentCardViewHolder, card)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        cards: List<Card>,
        viewGroup: ViewGroup,
        viewType: Int,
    ): ContentCardViewHolder {
        // viewType is the value produced by getItemViewType, used here as an index into
        // CardType.entries.
        val cardType = CardType.entries[viewType]
        return getOrCreateView(context, cardType).createViewHolder(viewGroup)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing to write
    }
}
