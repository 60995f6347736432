/*
 * Shared base for the custom content card views. Subclasses create their own holders and extend
 * bindViewHolder. The base binding sets the pinned and unread indicators and routes clicks on the
 * whole card and on the optional action hint to handleCardClick with the card's URI action. The
 * hint is shown only when such an action exists. isClickHandled defers to any content cards action
 * listener registered with BrazeContentCardsManager.
 */
package de.elletec.plus.ui.braze.contentcards

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.braze.models.cards.Card
import com.braze.ui.actions.IAction
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.managers.BrazeContentCardsManager
import com.braze.ui.widget.BaseCardView

abstract class RtlPlusBaseContentCardView<T : Card>(context: Context) : BaseCardView<T>(context) {

    abstract fun createViewHolder(parent: ViewGroup?): RtlPlusContentCardViewHolder

    private fun onCardClick(card: T, uriAction: UriAction?) {
        handleCardClick(context, card, uriAction)
    }

    private fun onActionHintClick(card: T, uriAction: UriAction?) {
        handleCardClick(context, card, uriAction)
    }

    /**
     * Binds a card and handles clicks on the main view and the optional call to action button view
     */
    open fun bindViewHolder(viewHolder: RtlPlusContentCardViewHolder, card: T) {
        // Computed once per bind and captured by both click listeners, so both act on the same
        // action.
        val uriAction = getUriActionForCard(card)

        viewHolder.setPinnedIconVisible(isVisible = card.isPinned)

        // The bar shows only when the unread indicator is enabled in configuration and the card's
        // indicator is not yet highlighted; if either condition fails, the bar is hidden.
        viewHolder.setUnreadBarVisible(
            isVisible = configurationProvider.isContentCardsUnreadVisualIndicatorEnabled &&
                !card.isIndicatorHighlighted,
        )

        viewHolder.itemView.setOnClickListener { onCardClick(card = card, uriAction = uriAction) }
        viewHolder.actionHint?.setOnClickListener {
            onActionHintClick(
                card = card,
                uriAction = uriAction,
            )
        }

        // Example: a card with no URI action gets a null uriAction, so the hint is set to GONE
        // while the whole card stays clickable.
        val cardNeedsActionHint = uriAction != null
        viewHolder.actionHint?.visibility = if (cardNeedsActionHint) View.VISIBLE else View.GONE
    }

    override fun isClickHandled(context: Context, card: Card, cardAction: IAction?): Boolean {
        // With no listener registered, the safe call yields null and the method returns false.
        return BrazeContentCardsManager.getInstance().contentCardsActionListener?.onContentCardClicked(
            context,
            card,
            cardAction,
        ) ?: false
    }

    protected fun safeSetClipToOutline(imageView: ImageView?) {
        // Does nothing when imageView is null.
        imageView?.clipToOutline = true
    }

    /**
     * Wrapper around [setImageViewToUrl] that validates the view won't be null.
     */
    fun setOptionalCardImage(
        imageView: ImageView?,
        cardAspectRatio: Float,
        cardImageUrl: String,
        card: Card,
    ) {
        // A null view skips image loading without error.
        imageView?.let {
            setImageViewToUrl(
                it,
                cardImageUrl,
                cardAspectRatio,
                card,
            )
        }
    }
}
