/*
 * Base for radio search items. It exposes the radio teaser as id, title and subtitle, where
 * subtitle is the artists text that a subclass sets during bind, or empty until then. Equality and
 * hashing depend on the concrete class and the teaser.
 */
package de.elletec.plus.ui.mobile.search.items.music

import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRadio
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import kotlin.reflect.KClass

sealed class SearchMusicRadioItem<VB : ViewBinding>(
    private val radio: TeaserWidgetMusicRadio,
    viewBindingClass: KClass<VB>,
) : AbsBindableTeaserItem<BindingViewHolder, VB>(viewBindingClass),
    SearchMusicItem {
    override val id: String
        get() = teaserWidget.id
    override val teaserWidget: TeaserWidgetMusicRadio
        get() = radio

    var artists: String? = null

    override val title: String
        get() = teaserWidget.title

    override val subtitle: String
        get() = artists ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Items of different subclasses, such as the list and widget rows, are never equal, even
        // for the same teaser.
        if (javaClass != other?.javaClass) return false
        other as SearchMusicRadioItem<*>
        if (teaserWidget != other.teaserWidget) return false
        return true
    }

    override fun hashCode(): Int {
        // Worked example: with a teaser hash of 7, isPremium true (hash 1231) and layoutId L, the
        // result is 31 * (31 * 7 + 1231) + L = 44888 + L, wrapping on Int overflow.
        var result = teaserWidget.hashCode()
        result = 31 * result + teaserWidget.isPremium.hashCode()
        result = 31 * result + layoutId
        return result
    }
}
