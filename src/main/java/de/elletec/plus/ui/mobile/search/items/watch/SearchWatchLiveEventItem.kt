/*
 * Base of the search result items for a live event teaser. Unlike the format base, subtitle is
 * read-only here and derived from the mutable label, which starts null. Id and title come straight
 * from the widget. Equality is by value over the widget, the access flag and the layout id.
 */
package de.elletec.plus.ui.mobile.search.items.watch

import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import kotlin.reflect.KClass

/**
 * A [TeaserWidgetLiveEvent] in the search results; its subtitle is the label the last bind showed.
 */
sealed class SearchWatchLiveEventItem<VB : ViewBinding>(
    override val widget: TeaserWidgetLiveEvent,
    open val hasAccessToMedia: Boolean,
    type: KClass<VB>,
) : AbsBindableTeaserItem<BindingViewHolder, VB>(type), SearchWatchItem {

    /**
     * Null until written; subtitle then falls back to an empty string, so neither subtitle nor
     * subtitleOrEmpty is ever null.
     */
    var label: String? = null

    override val id: String
        get() = widget.id

    override val title: String
        get() = widget.title

    override val subtitle: String
        get() = label ?: ""

    override val subtitleOrEmpty: String
        get() = subtitle

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Same rule as the other bases: the exact runtime class must match, then the widget, the
        // access flag and layoutId.
        other as SearchWatchLiveEventItem<*>
        return widget == other.widget && hasAccessToMedia == other.hasAccessToMedia && layoutId == other.layoutId
    }

    override fun hashCode(): Int {
        var result = widget.hashCode()
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + layoutId
        return result
    }
}
