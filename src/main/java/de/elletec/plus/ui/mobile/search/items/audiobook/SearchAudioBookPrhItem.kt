/*
 * Sealed base for Prh audiobook search items that mirrors the Deezer base. Id and title come from
 * the teaser widget, and subtitle is a mutable field that subclasses may set. Equality and hashing
 * use the widget, the access flag and layoutId.
 */
package de.elletec.plus.ui.mobile.search.items.audiobook

import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetSearchPrhAudiobook
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import kotlin.reflect.KClass

internal sealed class SearchAudioBookPrhItem<VB : ViewBinding>(
    override val teaserWidget: TeaserWidgetSearchPrhAudiobook,
    open val hasAccessToMedia: Boolean,
    type: KClass<VB>,
) : AbsBindableTeaserItem<BindingViewHolder, VB>(type), SearchAudioBookItem {

    override var subtitle: kotlin.String? = null

    override val id: String
        get() = teaserWidget.id

    /**
     * Returns an empty string while subtitle is unset or null, so callers never receive null.
     */
    fun displaySubtitle(): String {
        return subtitle ?: ""
    }

    override val title: String
        get() {
            return teaserWidget.title
        }

    /**
     * The subtitle plays no part in equality; the runtime class, widget, access flag and layoutId
     * must all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SearchAudioBookPrhItem<*>

        if (teaserWidget != other.teaserWidget) return false
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    /**
     * Combines the same three fields as equals with the factor 31, so equal items share a hash.
     */
    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + layoutId
        return result
    }
}
