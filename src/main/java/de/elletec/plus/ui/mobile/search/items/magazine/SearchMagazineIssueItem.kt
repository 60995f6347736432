/*
 * Sealed base for magazine issue search results. It exposes the issue's id, title and image URL
 * from its teaser, and defines equality by teaser content and layout.
 */
package de.elletec.plus.ui.mobile.search.items.magazine

import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineIssue
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import kotlin.reflect.KClass

sealed class SearchMagazineIssueItem<VB : ViewBinding>(
    override val teaserWidget: TeaserWidgetMagazineIssue,
    type: KClass<VB>
) : AbsBindableTeaserItem<BindingViewHolder, VB>(type), SearchMagazineItem {

    override var subtitle: String? = null

    override val id: String
        get() = teaserWidget.id
    override val title: String
        get() = teaserWidget.title
    val coverUrl: String
        get() = teaserWidget.image
    /**
     * This is empty instead of null until something assigns subtitle.
     */
    val description: String
        get() = subtitle.orEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The concrete classes are compared, so two different subclasses are never equal, even
        // when they wrap the same teaser.
        if (javaClass != other?.javaClass) return false

        other as SearchMagazineIssueItem<*>

        if (teaserWidget != other.teaserWidget) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        // The hash combines the same two fields that equals compares. For example, a teaser hash
        // of 2 and a layoutId of 5 give 31 * 2 + 5 = 67.
        result = 31 * result + layoutId
        return result
    }
}
