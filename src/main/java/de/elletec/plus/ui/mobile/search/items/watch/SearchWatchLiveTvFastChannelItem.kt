/*
 * Sealed base for fast channel search items, each tied to one TeaserWidgetLiveTv.FastChannel. The
 * item's id comes from the widget, and its title is the station name. The subtitle comes from the
 * mutable label and reads as an empty string until a subclass sets it. Equality and hashing use
 * the widget, the access flag and the layoutId, but not the label.
 */
package de.elletec.plus.ui.mobile.search.items.watch

import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import kotlin.reflect.KClass

/**
 * Maps a [TeaserWidgetLiveTv.FastChannel] as both: a [SearchWatchItem] and an [AbsBindableTeaserItem<*, *>].
 */
sealed class SearchWatchLiveTvFastChannelItem<VB : ViewBinding>(
    override val widget: TeaserWidgetLiveTv.FastChannel,
    open val hasAccessToMedia: Boolean,
    type: KClass<VB>,
) : AbsBindableTeaserItem<BindingViewHolder, VB>(type), SearchWatchItem {

    /**
     * Stays null until a subclass assigns it. Changing it does not affect equality.
     */
    var label: String? = null

    override val id: String
        get() = widget.id

    override val subtitle: String
        get() = label ?: ""

    override val title: String
        get() = widget.stationName

    override val subtitleOrEmpty: String
        get() = subtitle

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so two different subclasses holding the same widget are never
        // equal.
        if (javaClass != other?.javaClass) return false

        other as SearchWatchLiveTvFastChannelItem<*>

        if (widget != other.widget) return false
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        // layoutId is part of equality, so the same channel in two layouts counts as two different
        // items.
        if (layoutId != other.layoutId) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, keeping equal items' hash codes the
        // same.
        var result = widget.hashCode()
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + layoutId
        return result
    }

}
