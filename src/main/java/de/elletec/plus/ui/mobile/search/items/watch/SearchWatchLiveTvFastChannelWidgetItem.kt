/*
 * Binds one fast channel result as a tile in a horizontal result row. It follows the same title,
 * label, logo and premium rules as the list row, but has no delete button. The label is written
 * onto the item during bind before the subtitle view shows it, so the item's label reflects the
 * last bind.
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
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetLiveTvFastChannelBinding

/**
 * A fast channel tile in a search result row.
 */
class SearchWatchLiveTvFastChannelWidgetItem(
    fastChannel: TeaserWidgetLiveTv.FastChannel,
    hasAccessToMedia: Boolean,
    private val onItemClick: (SearchWatchLiveTvFastChannelWidgetItem) -> Unit,
) : SearchWatchLiveTvFastChannelItem<ItemSearchWidgetLiveTvFastChannelBinding>(fastChannel, hasAccessToMedia, ItemSearchWidgetLiveTvFastChannelBinding::class) {

    /**
     * Passes the nullable parent straight to the generated inflate, unlike the format tile, which
     * asserts a parent.
     */
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchWidgetLiveTvFastChannelBinding =
        ItemSearchWidgetLiveTvFastChannelBinding::inflate

    override val viewHolderFactory: (ItemSearchWidgetLiveTvFastChannelBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(viewBinding: ItemSearchWidgetLiveTvFastChannelBinding, position: Int) {
        viewBinding.root.setOnClickListener { onItemClick(this) }
        viewBinding.tvTitle.text = widget.stationName
        // The same fixed fast channel text as the list row; stored on the item and then shown.
        label = viewBinding.getString(R.string.search_result_video_live_tv_fast_channel)
        viewBinding.tvSubtitle.text = label
        // The logo comes from the widget's station id, in the dark theme and unscaled, set
        // directly as the returned drawable.
        viewBinding.ivLogo.setImageDrawable(
            StationLogo(widget.teaserStationId).loadDrawable(
                viewBinding.bindingContext,
                StationLogo.Theme.DARK,
                StationLogo.Scaling.NOT_SCALED,
            ),
        )
        // The premium icon sits in an included view here, not in the list row's ivPremiumLabel,
        // but follows the same access rule.
        viewBinding.viewIconPremium.icon.isVisible = !hasAccessToMedia
    }
}
