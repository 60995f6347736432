/*
 * Base of the search result items for a live TV station. It mirrors the format base: a subtitle
 * field that the bind fills, the widget's id, and value equality over the widget, the access flag
 * and the layout id. Its title, though, is the station name rather than a widget title.
 */
package de.elletec.plus.ui.mobile.search.items.watch

import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import kotlin.reflect.KClass

/**
 * A [TeaserWidgetLiveTv.Station] in the search results; its subtitle is set by the bind.
 */
sealed class SearchWatchLiveTvStationItem<VB : ViewBinding>(
    private val teaserWidget: TeaserWidgetLiveTv.Station,
    private val hasAccessToMedia: Boolean,
    type: KClass<VB>,
) : AbsBindableTeaserItem<BindingViewHolder, VB>(type), SearchWatchItem {

    /**
     * Null before the first bind; subtitleOrEmpty maps that to an empty string.
     */
    override var subtitle: String? = null

    override val subtitleOrEmpty: String
        get() = subtitle.orEmpty()

    override val widget: TeaserWidgetLiveTv.Station
        get() = teaserWidget

    open val hasMediaAccess: Boolean
        get() = hasAccessToMedia

    override val id: String
        get() = widget.id

    /**
     * Uses stationName, so code reading title gets the same text the row shows as its title.
     */
    override val title: String
        get() = widget.stationName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // The exact runtime class must match first, so a station row never equals a differently
        // typed item over the same station.
        other as SearchWatchLiveTvStationItem<*>
        return widget == other.widget && hasMediaAccess == other.hasMediaAccess && layoutId == other.layoutId
    }

    override fun hashCode(): Int {
        var result = widget.hashCode()
        result = 31 * result + hasMediaAccess.hashCode()
        result = 31 * result + layoutId
        return result
    }
}
