/*
 * Sealed base for Deezer audiobook search rows. It takes id and title from the teaser widget and
 * holds a subtitle that subclasses fill in while binding. Equality is defined over the widget, the
 * access flag and layoutId, so rows built from the same data with the same layout compare equal.
 */
package de.elletec.plus.ui.mobile.search.items.audiobook

import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetSearchDeezerAudiobook
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import kotlin.reflect.KClass

internal sealed class SearchAudioBookDeezerItem<VB : ViewBinding>(
    override val teaserWidget: TeaserWidgetSearchDeezerAudiobook,
    open val hasAccessToMedia: Boolean,
    type: KClass<VB>,
) : AbsBindableTeaserItem<BindingViewHolder, VB>(type), SearchAudioBookItem {

    // Set while the view is bound
    override var subtitle: String? = null

    override val id: String
        get() = teaserWidget.id

    /**
     * Returns null until a subclass has bound the row. The Prh base returns an empty string in
     * that case instead.
     */
    fun displaySubtitle(): String? {
        return subtitle
    }

    override val title: String get() = teaserWidget.title

    /**
     * The subtitle is not compared, so two items that differ only in the text set during binding
     * still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime-class check stops a list item from matching a widget item built from
        // the same audiobook.
        if (javaClass != other?.javaClass) return false

        other as SearchAudioBookDeezerItem<*>

        if (teaserWidget != other.teaserWidget) return false
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    /**
     * Uses the same three fields as equals, joined with the factor 31, so equal items always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + layoutId
        return result
    }
}
