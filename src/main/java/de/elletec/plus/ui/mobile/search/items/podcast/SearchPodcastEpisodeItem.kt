/*
 * Base class for podcast-episode search results bound through a view binding of type VB. The id
 * and title are read from the teaser widget. The subtitle stays null until a subclass's bind sets
 * it. Equality depends on the widget, the media access flag and the layout id.
 */
package de.elletec.plus.ui.mobile.search.items.podcast

import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisode
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import kotlin.reflect.KClass

abstract class SearchPodcastEpisodeItem<VB: ViewBinding>(
    override val teaserWidget: TeaserWidgetPodcastEpisode,
    private val hasAccessToMedia: Boolean,
    type: KClass<VB>,
): AbsBindableTeaserItem<BindingViewHolder, VB>(type), SearchPodcastItem {

    override var subtitle: String? = null
    override val id: String
        get() = teaserWidget.id

    /**
     * Returns an empty string instead of null while bind has not yet assigned a subtitle.
     */
    fun getSubtitleOrEmpty(): String {
        return this.subtitle ?: ""
    }

    override val title: String
        get() {
            return teaserWidget.title
        }

    open fun getCanAccessMedia(): Boolean {
        return hasAccessToMedia
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because the runtime classes are compared, a list item and a widget item for the same
        // episode are never equal, even when their fields match.
        if (javaClass != other?.javaClass) return false

        other as SearchPodcastEpisodeItem<*>

        if (teaserWidget != other.teaserWidget) return false
        if (getCanAccessMedia() != other.getCanAccessMedia()) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    /**
     * Uses the same three values as equals, so equal items hash alike; subtitle is in neither, so
     * setting it in bind changes neither result.
     */
    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        result = 31 * result + getCanAccessMedia().hashCode()
        result = 31 * result + layoutId.hashCode()
        return result
    }
}
