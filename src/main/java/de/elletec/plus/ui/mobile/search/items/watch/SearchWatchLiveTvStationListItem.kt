/*
 * Binds one live TV station result as a vertical list row with its logo. Bind wires the row click
 * and the recent-search delete button and shows the station name. It writes the fixed station text
 * into the item's subtitle and onto the view, sets the dark, unscaled station logo, and shows the
 * premium icon only without access.
 */
package de.elletec.plus.ui.mobile.search.items.watch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.watch.livetv.extensions.teaserStationId
import de.elletec.plus.ui.common.watch.livetv.logos.StationLogo
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListVerticalIconBinding

/**
 * A live TV station in a search result list, with the delete action of the recent searches.
 */
class SearchWatchLiveTvStationListItem(
    station: TeaserWidgetLiveTv.Station,
    hasAccessToMedia: Boolean,
    private val onItemClick: (SearchWatchLiveTvStationListItem) -> Unit,
    private val onSingleDeleteRecentSearchesClicked: (String) -> Unit,
) : SearchWatchLiveTvStationItem<ItemSearchListVerticalIconBinding>(station, hasAccessToMedia, ItemSearchListVerticalIconBinding::class) {

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchListVerticalIconBinding =
        ItemSearchListVerticalIconBinding::inflate

    override val viewHolderFactory: (ItemSearchListVerticalIconBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(viewBinding: ItemSearchListVerticalIconBinding, position: Int) {
        viewBinding.root.setOnClickListener { onItemClick(this) }
        // The delete callback gets the station widget's id, taken from the base, rather than the
        // item.
        viewBinding.btnDeleteItem.setOnClickListener { onSingleDeleteRecentSearchesClicked(id) }
        viewBinding.tvTitle.text = widget.stationName
        // Every station gets the same resource text; writing it to the item keeps subtitleOrEmpty
        // equal to what the row shows.
        subtitle = viewBinding.getString(R.string.search_result_video_live_tv_station)
        viewBinding.tvSubtitle.text = subtitle
        // The drawable is returned from the station id lookup and set during the bind, not fetched
        // by the poster image loader.
        viewBinding.ivLogo.setImageDrawable(
            StationLogo(widget.teaserStationId).loadDrawable(
                viewBinding.bindingContext,
                StationLogo.Theme.DARK,
                StationLogo.Scaling.NOT_SCALED,
            ),
        )
        // Reads hasMediaAccess from the base, which a subclass may override since it is open.
        viewBinding.ivPremiumLabel.icon.isVisible = !hasMediaAccess
    }
}
