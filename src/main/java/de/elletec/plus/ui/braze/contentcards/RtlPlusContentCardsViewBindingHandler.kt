/*
 * Supplies the Braze content cards list with custom holders and per-type binding. getItemViewType
 * maps a card to its CardType value. onCreateViewHolder turns that value back into a CardType by
 * indexing CardType.entries. Holder creation and binding both go through one lazily created view
 * per card type, cached in an EnumMap. The handler is Parcelable but writes no state, so a
 * restored instance starts with an empty cache.
 */
package de.elletec.plus.ui.braze.contentcards

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import com.braze.enums.CardType
import com.braze.models.cards.Card
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler
import com.braze.ui.contentcards.view.ContentCardViewHolder
import java.util.EnumMap

class RtlPlusContentCardsViewBindingHandler : IContentCardsViewBindingHandler {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RtlPlusContentCardsViewBindingHandler> =
            object : Parcelable.Creator<RtlPlusContentCardsViewBindingHandler> {
                override fun createFromParcel(source: Parcel): RtlPlusContentCardsViewBindingHandler {
                    return RtlPlusContentCardsViewBindingHandler()
                }

                override fun newArray(size: Int): Array<RtlPlusContentCardsViewBindingHandler?> {
                    return arrayOfNulls(size)
                }
            }
    }

    private val viewsByType: EnumMap<CardType, RtlPlusBaseContentCardView<*>> =
        EnumMap(CardType::class.java)

    private fun getOrCreateView(context: Context, cardType: CardType): RtlPlusBaseContentCardView<Card> {
        // The first request for a type creates and caches its view; later calls reuse it and
        // ignore the context they pass.
        if (!viewsByType.containsKey(cardType)) {
            val view = when (cardType) {
                CardType.BANNER -> RtlPlusBannerImageContentCardView(context)
                CardType.CAPTIONED_IMAGE -> RtlPlusCaptionedImageContentCardView(context)
                CardType.SHORT_NEWS -> RtlPlusShortNewsContentCardView(context)
                CardType.TEXT_ANNOUNCEMENT -> RtlPlusTextAnnouncementContentCardView(context)
                else -> RtlPlusDefaultContentCardView(context)
            }
            viewsByType[cardType] = view
        }

        // The map holds views for differing card types, so this cast is unchecked; callers pass
        // each view cards of its own type.
        @Suppress("UNCHECKED_CAST")
        return viewsByType[cardType] as RtlPlusBaseContentCardView<Card>
    }

    /**
     * Nothing is written; CREATOR always builds a fresh handler.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    override fun getItemViewType(context: Context, cards: List<Card>, adapterPosition: Int): Int {
        // Positions outside the list return -1 instead of throwing.
        return if (adapterPosition in 0 until cards.size) {
            cards[adapterPosition].cardType.value
        } else {
            -1
        }
    }

    override fun onBindViewHolder(context: Context, cards: List<Card>, viewHolder: ContentCardViewHolder, adapterPosition: Int) {
        // Positions outside the list are ignored, and nothing is bound.
        if (adapterPosition in 0 until cards.size) {
            val card = cards[adapterPosition]
            // The cast requires the holder to come from onCreateViewHolder, which always creates
            // an RtlPlusContentCardViewHolder.
            getOrCreateView(context, card.cardType).bindViewHolder(viewHolder as RtlPlusContentCardViewHolder, card)
        }
    }

    override fun onCreateViewHolder(context: Context, cards: List<Card>, viewGroup: ViewGroup, viewType: Int): ContentCardViewHolder {
        // Relies on viewType being a position in CardType.entries, so getItemViewType's value for
        // a type must equal that type's ordinal.
        return getOrCreateView(context, CardType.entries[viewType]).createViewHolder(viewGroup)
    }
}
