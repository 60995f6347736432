package de.elletec.plus.ui.mobile.search.items.music

import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import kotlin.reflect.KClass

/**
 * Base for music album search items; subclasses choose the layout and binding.
 */
sealed class SearchMusicAlbumItem<VB : ViewBinding>(
    private val square: TeaserWidgetMusicSquare,
    type: KClass<VB>,
) : AbsBindableTeaserItem<BindingViewHolder, VB>(type),
    SearchMusicItem {
    /**
     * Set during bind and read back through description, which is empty until the first bind.
     */
    override var subtitle: String? = null

    override val teaserWidget: TeaserWidgetMusicSquare
        get() = square

    override val id: String get() = teaserWidget.id

    val description: String
        get() = subtitle.orEmpty()

    override val title: String
        get() = teaserWidget.title

    /**
     * Equality needs the same concrete class, teaser and layoutId, so list and widget items for one
     * album never compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SearchMusicAlbumItem<*>

        if (teaserWidget != other.teaserWidget) return false

        return layoutId == other.layoutId
    }

    /**
     * Combines the teaser, its premium flag and layoutId with the usual factor 31.
     */
    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        result = 31 * result + teaserWidget.isPremium.hashCode()
        result = 31 * result + layoutId
        return result
    }
}
