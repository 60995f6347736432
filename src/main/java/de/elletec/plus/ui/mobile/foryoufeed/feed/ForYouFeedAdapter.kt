/*
 * Drives the feed list by mapping each item to a view type equal to a layout resource ID.
 * onCreateViewHolder inflates the matching binding and holder for that type, and onBindViewHolder
 * fills the entry rows. A click on an entry row goes first to the supplied callback and then to
 * onTeaserClick. buildTeaser turns entry items into TrackableTeaser records for the base class.
 * The context field is captured when a holder is created and later read by buildTeaser, so holders
 * must exist before teasers are built.
 */
package de.elletec.plus.ui.mobile.foryoufeed.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import de.elletec.plus.functionality.core.foryoufeed.entities.ForYouFeedEntry
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.adapter.TeaserRowTrackingAdapter
import de.elletec.plus.ui.common.extensions.forYouEntrySubtitle
import de.elletec.plus.ui.common.extensions.trackableContentFromForYouEntry
import de.elletec.plus.ui.mobile.foryoufeed.R
import de.elletec.plus.ui.mobile.foryoufeed.databinding.ItemForYouFeedArtistHeroBannerBinding
import de.elletec.plus.ui.mobile.foryoufeed.databinding.ItemForYouFeedHeaderBinding
import de.elletec.plus.ui.mobile.foryoufeed.databinding.ItemForYouFeedHeroBannerBinding

internal class ForYouFeedAdapter(
    title: String,
    fragmentLifecycleOwner: LifecycleOwner,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val onForYouFeedEntryClicked: (ForYouFeedEntry) -> Unit
) : TeaserRowTrackingAdapter<ForYouFeedItem, RecyclerView.ViewHolder>(
    title,
    fragmentLifecycleOwner,
    onTrackableTeaserEventListener,
    "",
    0,
    ForYouFeedDiffItemCallback
) {
    /**
     * Header rows always match each other because the header is a singleton object. Entry rows
     * match when their ForYouFeedEntry values are equal, so hasAccessToMediaTier and
     * trackingPosition play no part in the check. Rows of different kinds never match.
     */
    private object ForYouFeedDiffItemCallback : DiffUtil.ItemCallback<ForYouFeedItem>() {
        override fun areItemsTheSame(oldItem: ForYouFeedItem, newItem: ForYouFeedItem): Boolean {
            if (oldItem is ForYouFeedItem.ForYourFeedHeaderItem && newItem is ForYouFeedItem.ForYourFeedHeaderItem) return true
            if (oldItem is ForYouFeedItem.ForYouFeedEntryItem && newItem is ForYouFeedItem.ForYouFeedEntryItem) return oldItem.forYouFeedEntry == newItem.forYouFeedEntry
            return false
        }

        /**
         * Uses the same rule as areItemsTheSame. Two entry items that differ only in access flag
         * or tracking position therefore count as unchanged and are not rebound.
         */
        override fun areContentsTheSame(oldItem: ForYouFeedItem, newItem: ForYouFeedItem): Boolean {
            if (oldItem is ForYouFeedItem.ForYourFeedHeaderItem && newItem is ForYouFeedItem.ForYourFeedHeaderItem) return true
            if (oldItem is ForYouFeedItem.ForYouFeedEntryItem && newItem is ForYouFeedItem.ForYouFeedEntryItem) return oldItem.forYouFeedEntry == newItem.forYouFeedEntry
            return false
        }
    }

    /**
     * Assigned from the parent in onCreateViewHolder and read by buildTeaser to format subtitles.
     * Reading it before any holder is created throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Returns null for the header, so only entry rows become tracked teasers. The teaser position
     * is the item's trackingPosition, not the adapter position passed in.
     */
    override fun buildTeaser(
        data: ForYouFeedItem,
        teaserSet: TrackableTeaserSet,
        position: Int
    ): TrackableTeaser? =
        if (data is ForYouFeedItem.ForYouFeedEntryItem) data.run {
            TrackableTeaser(
                position = trackingPosition,
                title = forYouFeedEntry.title,
                text = forYouFeedEntry.forYouEntrySubtitle(context),
                set = teaserSet,
                content = forYouFeedEntry.trackableContentFromForYouEntry()
            )
        } else {
            null
        }

    /**
     * The range check runs first, so out-of-range positions return false instead of making getItem
     * throw. For example, with three items both position 3 and position -1 yield false.
     */
    fun isHeaderPosition(position: Int) =
        position >= 0 && position < itemCount && getItem(position) is ForYouFeedItem.ForYourFeedHeaderItem

    /**
     * View types are layout resource IDs, which onCreateViewHolder switches on. An entry holding a
     * MusicArtistHeroTeaser gets the artist banner layout, and any other entry gets the plain hero
     * banner.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ForYouFeedItem.ForYouFeedEntryItem -> {
                if (item.forYouFeedEntry is ForYouFeedEntry.MusicArtistHeroTeaser) {
                    R.layout.item_for_you_feed_artist_hero_banner
                } else {
                    R.layout.item_for_you_feed_hero_banner
                }
            }
            is ForYouFeedItem.ForYourFeedHeaderItem -> R.layout.item_for_you_feed_header
            else -> throw IllegalArgumentException("No viewType for item $item")
        }
    }

    /**
     * Header holders match no branch, so nothing is bound to them. The cast is backed by
     * getItemViewType, which maps only entry items to the two banner layouts. The click lambda
     * reports the entry to the callback and then passes the bound position to onTeaserClick.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).run {
            when (holder) {
                is HeroBannerViewHolder -> holder.bind(this as ForYouFeedItem.ForYouFeedEntryItem) {
                    onForYouFeedEntryClicked(forYouFeedEntry)
                    onTeaserClick(position)
                }
                is ArtistHeroBannerViewHolder -> holder.bind(this as ForYouFeedItem.ForYouFeedEntryItem) {
                    onForYouFeedEntryClicked(forYouFeedEntry)
                    onTeaserClick(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Stored for buildTeaser's subtitle formatting as well as used here for inflation.
        context = parent.context
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            R.layout.item_for_you_feed_hero_banner -> {
                val binding = ItemForYouFeedHeroBannerBinding.inflate(inflater, parent, false)
                HeroBannerViewHolder(binding)
            }
            R.layout.item_for_you_feed_artist_hero_banner -> {
                val binding = ItemForYouFeedArtistHeroBannerBinding.inflate(inflater, parent, false)
                ArtistHeroBannerViewHolder(binding)
            }
            R.layout.item_for_you_feed_header -> {
                val binding = ItemForYouFeedHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            else -> error("cannot bind unknown view type $viewType")
        }
    }
}
