/*
 * Shows one live TV station teaser by handing the widget, the access flag and a click callback to
 * a station tile view, which does the actual drawing. The list-facing title is the station name,
 * and the subtitle is the current programme title. equals and hashCode compare the widget, the
 * access flag and layoutId, so two items built from the same data count as equal.
 */
package de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserLiveTvStation2Binding

class TeaserLiveTvStationItemV2(
    val teaserWidget: TeaserWidgetLiveTv,
    private val hasAccessToMedia: Boolean,
    private val onItemClicked: (tileItem: TeaserLiveTvStationItemV2) -> Unit
) : AbsBindableTeaserItem<BindingViewHolder, ItemTeaserLiveTvStation2Binding>(
    bindingClass = ItemTeaserLiveTvStation2Binding::class
) {

    override val layoutId: Int = R.id.teaser_item_live_tv_station

    override val id: String get() = teaserWidget.id

    /**
     * A missing programme title becomes an empty string, so subtitle is never null.
     */
    override val subtitle: String get() = teaserWidget.currentProgramTitle ?: ""

    override val title: String get() = teaserWidget.stationName

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemTeaserLiveTvStation2Binding =
        ItemTeaserLiveTvStation2Binding::inflate

    override val viewHolderFactory: (ViewBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(viewBinding: ItemTeaserLiveTvStation2Binding, position: Int) {
        // The selected state is reset on every bind, so a reused view does not carry over
        // selection from an earlier item.
        viewBinding.root.isSelected = false
        viewBinding.root.contentDescription = teaserWidget.stationName
        viewBinding.stationTile.teaser = teaserWidget
        viewBinding.stationTile.hasAccessToMedia = hasAccessToMedia
        // The tile's click handler is reassigned on each bind and captures this item, so the
        // callback receives the item currently bound.
        viewBinding.stationTile.onTeaserClick = { onItemClicked(this) }
    }

    /**
     * onItemClicked is left out of the comparison, so items with the same widget and access flag
     * are equal even if their callbacks differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TeaserLiveTvStationItemV2

        if (teaserWidget != other.teaserWidget) return false
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        return layoutId == other.layoutId
    }

    /**
     * Combines the same three fields as equals, using 31 as the multiplier, so equal items always
     * produce the same hash.
     */
    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + layoutId
        return result
    }
}
