/*
 * Renders a live TV station search result. The constructor passes the station, the access flag and
 * the binding class to SearchWatchLiveTvStationItem. bind then fills the row with the station
 * name, a fixed localized subtitle and the station's logo, shows the premium marker when the user
 * lacks media access, and sends row taps to onItemClick with this item. The subtitle is written to
 * the item's subtitle property during bind, so it holds the resource text only once the item has
 * been bound.
 */
package de.elletec.plus.ui.mobile.search.items.watch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.watch.livetv.extensions.teaserStationId
import de.elletec.plus.ui.common.watch.livetv.logos.StationLogo
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetLiveTvStationBinding

/**
 * An [AbsBindableTeaserItem<*, *>] implementation to show a [TeaserWidgetLiveTv.Station] in the search result
 * UI.
 */
class SearchWatchLiveTvStationWidgetItem(
    station: TeaserWidgetLiveTv.Station,
    hasAccessToMedia: Boolean,
    private val onItemClick: (SearchWatchLiveTvStationWidgetItem) -> Unit,
) : SearchWatchLiveTvStationItem<ItemSearchWidgetLiveTvStationBinding>(
    station,
    hasAccessToMedia,
    ItemSearchWidgetLiveTvStationBinding::class,
), SearchWatchItem {

    /**
     * An id resource used as this item's layoutId, which marks it apart from other item kinds.
     */
    override val layoutId = R.id.teaser_item_live_tv_station

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchWidgetLiveTvStationBinding = ItemSearchWidgetLiveTvStationBinding::inflate

    override val viewHolderFactory: (ItemSearchWidgetLiveTvStationBinding) -> BindingViewHolder =
        ::BindingViewHolder

    override fun bind(viewBinding: ItemSearchWidgetLiveTvStationBinding, position: Int) {
        viewBinding.root.setOnClickListener {
            onItemClick(this)
        }
        viewBinding.tvTitle.text = widget.stationName
        // The text is stored on the item before it is shown, so anything that reads subtitle sees
        // what the row displays.
        subtitle = viewBinding.getString(R.string.search_result_video_live_tv_station)
        viewBinding.tvSubtitle.text = subtitle
        // The logo drawable is built from the station id taken from the widget, using the dark
        // theme and no scaling.
        viewBinding.ivLogo.setImageDrawable(
            StationLogo(widget.teaserStationId).loadDrawable(
                viewBinding.bindingContext,
                StationLogo.Theme.DARK,
                StationLogo.Scaling.NOT_SCALED,
            ),
        )

        // The premium marker is the inverse of access: it is visible only when hasMediaAccess is
        // false.
        viewBinding.viewIconPremium.icon.isVisible = !hasMediaAccess
    }
}
