/*
 * Gives every card view two steps: createViewHolder builds a holder, and bindCard fills that
 * holder from one card. The shared bindCard sets the pin icon, the unread bar and the click
 * handlers. Subclasses call it first and then bind their own views. Clicks go through Braze's card
 * click handling, and isClickHandled lets a registered listener claim them.
 */
package de.elletec.plus.ui.mobile.braze.contentcards

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isGone
import com.braze.models.cards.Card
import com.braze.ui.actions.IAction
import com.braze.ui.contentcards.managers.BrazeContentCardsManager
import com.braze.ui.widget.BaseCardView

/**
 * Abstract base view class for all of the content cards.
 */

internal abstract class RtlPlusBaseContentCardView<T : Card>(context: Context) : BaseCardView<T>(context) {

    abstract fun createViewHolder(viewGroup: ViewGroup?): RtlPlusContentCardViewHolder
    open fun bindCard(viewHolder: RtlPlusContentCardViewHolder, card: T) {
        val cardAction = getUriActionForCard(card)

        viewHolder.apply {
            setPinnedIconShown(card.isPinned)
            // The bar shows only when the indicator is enabled in configuration and the card is
            // not yet highlighted. If either condition fails, the bar is hidden.
            setUnreadBarShown(
                configurationProvider.isContentCardsUnreadVisualIndicatorEnabled && !card.isIndicatorHighlighted
            )
            // The whole item and the optional hint button trigger the same click handling with the
            // same action.
            itemView.setOnClickListener { handleCardClick(context, card, cardAction) }
            actionHintButton?.setOnClickListener { handleCardClick(context, card, cardAction) }
            // The hint button is hidden when the card has no URI action, so it is visible only for
            // actionable cards.
            actionHintButton?.isGone = cardAction == null
        }
    }

    override fun isClickHandled(context: Context, card: Card, cardAction: IAction?): Boolean {
        val listener = BrazeContentCardsManager.instance.contentCardsActionListener
        // With no listener registered, this returns false, so the click is left to the default
        // handling.
        return if (listener != null) {
            listener.onContentCardClicked(context, card, cardAction)
        } else false
    }

    protected fun safeSetClipToOutline(imageView: ImageView?) {
        imageView?.clipToOutline = true
    }

    /**
     * A null image view skips loading entirely.
     */
    fun setOptionalCardImage(imageView: ImageView?, cardAspectRatio: Float, cardImageUrl: String, card: Card) {
        if (imageView != null) {
            setImageViewToUrl(imageView, cardImageUrl, cardAspectRatio, card)
        }
    }
}
