/*
 * Shared base for magazine brand rows: id and title come from the brand teaser, and subtitle stays
 * null until a subclass bind sets it. Equality needs the same concrete class, brand and layoutId.
 */
package de.elletec.plus.ui.mobile.search.items.magazine

import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineBrand
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import kotlin.reflect.KClass

/**
 * Base for brand rows; the subtitle (categories) is set by the bind.
 */
sealed class SearchMagazineBrandItem<VB : ViewBinding>(
    override val teaserWidget: TeaserWidgetMagazineBrand,
    type: KClass<VB>,
) : AbsBindableTeaserItem<BindingViewHolder, VB>(type), SearchMagazineItem {

    override var subtitle: String? = null

    override val id: String
        get() = teaserWidget.id

    override val title: String
        get() = teaserWidget.name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Different subclasses for one brand are never equal, and hashCode mixes in layoutId to
        // match.
        if (javaClass != other?.javaClass) return false
        other as SearchMagazineBrandItem<*>
        return teaserWidget == other.teaserWidget && layoutId == other.layoutId
    }

    override fun hashCode(): Int = 31 * teaserWidget.hashCode() + layoutId
}
