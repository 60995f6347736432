/*
 * Base class for podcast-format search results, built in parallel to the episode base but over a
 * TeaserWidgetPodcast. The id and title mirror the widget, and the subtitle stays null until it is
 * set. Items are equal when their class, widget, media access and layout id all match.
 */
package de.elletec.plus.ui.mobile.search.items.podcast

import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import kotlin.reflect.KClass

abstract class SearchPodcastFormatItem<VB: ViewBinding>(
    override val teaserWidget: TeaserWidgetPodcast,
    private val hasAccessToMedia: Boolean,
    private val hasFreeEpisodes: Boolean,
    type: KClass<VB>
): AbsBindableTeaserItem<BindingViewHolder, VB>(type), SearchPodcastItem {

    override var subtitle: String? = null
    override val id: String
        get() = teaserWidget.id

    /**
     * Returns an empty string instead of null when no subtitle has been assigned.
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
        // The runtime class check means that two different subclasses never compare equal, even
        // for the same podcast.
        if (javaClass != other?.javaClass) return false

        other as SearchPodcastFormatItem<*>

        if (teaserWidget != other.teaserWidget) return false
        if (getCanAccessMedia() != other.getCanAccessMedia()) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    /**
     * Built from the same values as equals, so equal items share a hash; subtitle takes part in
     * neither.
     */
    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        result = 31 * result + getCanAccessMedia().hashCode()
        result = 31 * result + layoutId.hashCode()
        return result
    }
}
