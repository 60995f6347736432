/*
 * Holds the shared state and identity of movie search results. The widget and access flag given to
 * the constructor back id, title, widget and hasMediaAccess. subtitle starts as null until a
 * subclass's bind sets it. Two items are equal only when they have the same concrete class, an
 * equal widget, the same access flag and the same layoutId.
 */
package de.elletec.plus.ui.mobile.search.items.watch

import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import kotlin.reflect.KClass

/**
 * An [AbsBindableTeaserItem<*, *>] implementation to show a [TeaserWidgetMovie] in the watch search result
 * UI.
 */
sealed class SearchWatchMovieItem<VB : ViewBinding>(
    private val teaserWidget: TeaserWidgetMovie,
    private val hasAccessToMedia: Boolean,
    type: KClass<VB>,
) : AbsBindableTeaserItem<BindingViewHolder, VB>(type), SearchWatchItem {

    /**
     * Yields an empty string while subtitle is still null, for example before the first bind.
     */
    override val subtitleOrEmpty: String
        get() = subtitle.orEmpty()

    override var subtitle: String? = null

    override val widget: TeaserWidgetMovie
        get() = teaserWidget

    override val id: String
        get() = widget.id

    override val title: String
        get() = widget.title

    open val hasMediaAccess: Boolean
        get() = hasAccessToMedia

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class is compared, so items of two different subclasses are never
        // equal, even when their widgets match.
        if (javaClass != other?.javaClass) return false

        other as SearchWatchMovieItem<*>

        if (widget != other.widget) return false
        if (hasMediaAccess != other.hasMediaAccess) return false
        // subtitle is left out of equality and the hash, so setting it during bind does not change
        // the item's identity.
        return layoutId == other.layoutId
    }

    override fun hashCode(): Int {
        var result = widget.hashCode()
        // The hash combines the same three fields that equals checks, which keeps the two
        // consistent.
        result = 31 * result + hasMediaAccess.hashCode()
        result = 31 * result + layoutId
        return result
    }
}
