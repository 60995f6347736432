/*
 * Base for track search items. It exposes the track teaser as id, title and subtitle, where
 * subtitle reads the artists field that subclasses may set and falls back to an empty string.
 * Equality requires the same concrete class, teaser and layoutId.
 */
package de.elletec.plus.ui.mobile.search.items.music

import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicTrack
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import kotlin.reflect.KClass

sealed class SearchMusicTrackItem<VB : ViewBinding>(
    private val track: TeaserWidgetMusicTrack,
    viewBindingClass: KClass<VB>,
) : AbsBindableTeaserItem<BindingViewHolder, VB>(viewBindingClass),
    SearchMusicItem {
    override val id: String
        get() = teaserWidget.id
    override val teaserWidget: TeaserWidgetMusicTrack
        get() = track

    /**
     * Null until set; subtitle then reads it as an empty string.
     */
    var artists: String? = null

    override val title: String
        get() = teaserWidget.title

    override val subtitle: String
        get() = artists ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SearchMusicTrackItem<*>
        if (teaserWidget != other.teaserWidget) return false
        if (layoutId != other.layoutId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        result = 31 * result + teaserWidget.isPremium.hashCode()
        // Same 31-based mix as the radio items: the teaser hash, then isPremium, then layoutId.
        result = 31 * result + layoutId
        return result
    }
}
