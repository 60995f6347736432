/*
 * Turns music teaser widgets into RecyclerView rows, so an adapter can hand its view-type, create
 * and bind steps to this object. layoutResFor picks a layout resource id from the item's subtype,
 * and the adapter uses that id as the view type. createViewHolder inflates the matching binding
 * and holder for that id, and bindViewHolder then fills the holder with the item. The three steps
 * rely on each layout id pairing with one holder class and one item subtype, so a new subtype
 * needs a branch in all three.
 */
package de.elletec.plus.ui.mobile.common.recycler.music

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.StaticTeaserVariant
import de.elletec.plus.functionality.shared.teaser.entities.TeaserAddArtistWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRound
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicShowMore
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStatic
import de.elletec.plus.ui.common.extensions.setTextOrHide
import de.elletec.plus.ui.common.extensions.stripHtml
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.search.items.music.formatSubtitle
import de.elletec.plus.ui.mobile.common.databinding.ItemAddArtistBinding
import de.elletec.plus.ui.mobile.common.databinding.ItemMusicRoundBinding
import de.elletec.plus.ui.mobile.common.databinding.ItemMusicStaticBinding
import de.elletec.plus.ui.mobile.common.databinding.ItemMusicStaticImageBinding
import de.elletec.plus.ui.mobile.common.databinding.ItemShowMoreBinding
import de.elletec.plus.ui.mobile.common.databinding.ItemSquareBinding
import de.elletec.plus.ui.mobile.common.utils.toTeaserWidgetConfig

object MusicItemListAdapterHelper {
    /**
     * Rows count as the same item when their ids match, and as unchanged only when the whole items
     * are equal. A teaser whose id stays but whose fields change is rebound in place rather than
     * removed and reinserted.
     */
    object DiffCallback : DiffUtil.ItemCallback<TeaserWidgetMusicBase>() {
        override fun areContentsTheSame(
            oldItem: TeaserWidgetMusicBase,
            newItem: TeaserWidgetMusicBase,
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(oldItem: TeaserWidgetMusicBase, newItem: TeaserWidgetMusicBase): Boolean = oldItem.id == newItem.id
    }

    /** Maps [item] to the layout resource id of its presentation component. */
    fun layoutResFor(item: TeaserWidgetMusicBase): Int = when (item) {
        is TeaserWidgetMusicRound -> R.layout.item_music_round
        is TeaserWidgetMusicShowMore -> R.layout.item_show_more
        is TeaserWidgetMusicStandard -> R.layout.item_square
        is TeaserWidgetMusicStatic -> {
            // A static teaser with the TEXTIMAGE variant gets the layout with a title and an
            // image. Any other variant gets the image-only layout, and both layouts are bound from
            // the same item type.
            if (item.variant == StaticTeaserVariant.TEXTIMAGE) {
                R.layout.item_music_static
            } else {
                R.layout.item_music_static_image
            }
        }
        is TeaserAddArtistWidget -> R.layout.item_add_artist
        else -> 0
    }

    /**
     * Dispatches on the holder class that createViewHolder chose and casts the item to the subtype
     * that holder expects. A holder built for one layout must receive an item that mapped to that
     * layout in layoutResFor, or the cast throws. Each holder's two-argument click callback is
     * widened to the three-argument one, with the flag always true.
     */
    fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: TeaserWidgetMusicBase,
        onItemClick: (TeaserWidgetMusicBase, Int, Boolean) -> Unit,
    ) {
        when (holder) {
            is MusicTeaserItemRoundViewHolder -> holder.bind(item as TeaserWidgetMusicRound) { i, p -> onItemClick(i, p, true) }
            is MusicTeaserItemShowMoreViewHolder -> holder.bind(item as TeaserWidgetMusicShowMore) { i, p -> onItemClick(i, p, true) }
            is MusicTeaserItemSquareViewHolder -> holder.bind(item as TeaserWidgetMusicStandard) { i, p -> onItemClick(i, p, true) }
            is MusicTeaserItemStaticViewHolder -> holder.bind(item as TeaserWidgetMusicStatic) { i, p -> onItemClick(i, p, true) }
            is MusicTeaserItemImageStaticViewHolder -> holder.bind(item as TeaserWidgetMusicStatic) { i, p -> onItemClick(i, p, true) }
            is MusicAddArtistTeaserViewHolder -> holder.bind(item as TeaserAddArtistWidget) { i, p -> onItemClick(i, p, true) }
            else -> error("unknown holder type")
        }
    }

    /** Creates a new ViewHolder for [viewType]. */
    fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        imageProvider: ((String?) -> String?)?,
    ): RecyclerView.ViewHolder = when (viewType) {
        // Inflating with attachToParent false lets RecyclerView attach the row itself while the
        // parent still supplies layout params; every branch below follows the same pattern.
        R.layout.item_music_round -> ItemMusicRoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { MusicTeaserItemRoundViewHolder(it) }

        R.layout.item_show_more -> ItemShowMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { MusicTeaserItemShowMoreViewHolder(it) }

        R.layout.item_square -> ItemSquareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { MusicTeaserItemSquareViewHolder(it, imageProvider) }

        R.layout.item_music_static -> ItemMusicStaticBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { MusicTeaserItemStaticViewHolder(it) }

        R.layout.item_music_static_image -> ItemMusicStaticImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { MusicTeaserItemImageStaticViewHolder(it) }

        R.layout.item_add_artist -> ItemAddArtistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { MusicAddArtistTeaserViewHolder(it) }

        else -> error("unknown viewType")
    }

    class MusicTeaserItemStaticViewHolder(
        private val binding: ItemMusicStaticBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: TeaserWidgetMusicStatic,
            onItemClick: (item: TeaserWidgetMusicBase, index: Int) -> Unit,
        ): ItemMusicStaticBinding {
            // The position is read when the click happens rather than at bind time, so it stays
            // correct after rows move without a rebind. It can be RecyclerView.NO_POSITION while
            // the row is being removed.
            binding.root.setOnClickListener { onItemClick(item, absoluteAdapterPosition) }

            binding.tvTitle.text = item.title.stripHtml()
            with(binding.ivPoster) {
                // A missing thumbnail set or medium size leaves the URL null, and that null is
                // still enqueued to Coil for this view.
                val imageUrl = item.thumbnailUrl?.medium
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(imageUrl)
                        .target(this)
                        .build(),
                )
            }

            return binding
        }
    }

    /**
     * Works like the text-and-image holder but shows only the image, so no title is bound.
     */
    class MusicTeaserItemImageStaticViewHolder(
        private val binding: ItemMusicStaticImageBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: TeaserWidgetMusicStatic,
            onItemClick: (item: TeaserWidgetMusicBase, index: Int) -> Unit,
        ): ItemMusicStaticImageBinding {
            binding.root.setOnClickListener { onItemClick(item, absoluteAdapterPosition) }

            with(binding.ivPoster) {
                val imageUrl = item.thumbnailUrl?.medium
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(imageUrl)
                        .target(this)
                        .build(),
                )
            }

            return binding
        }
    }

    /**
     * Binds a round teaser with its title, an optional description, the thumbnail and a premium
     * icon whose visibility follows the item's isPremium flag.
     */
    class MusicTeaserItemRoundViewHolder(
        private val binding: ItemMusicRoundBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: TeaserWidgetMusicRound,
            onItemClick: (item: TeaserWidgetMusicBase, index: Int) -> Unit,
        ): ItemMusicRoundBinding {
            binding.root.setOnClickListener { onItemClick(item, absoluteAdapterPosition) }

            binding.tvTitle.text = item.title.stripHtml()
            // setTextOrHide takes the nullable description directly, so teasers without one need
            // no separate branch here.
            binding.tvSubtitle.setTextOrHide(item.description?.stripHtml())
            with(binding.ivPoster) {
                val imageUrl = item.thumbnailUrl?.medium
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(imageUrl)
                        .target(this)
                        .build(),
                )
            }

            binding.viewIconPremium.icon.isVisible = !item.isPremium
            return binding
        }
    }

    /**
     * Binds a standard teaser in the square layout; this is the only holder that receives the
     * imageProvider passed to createViewHolder.
     */
    class MusicTeaserItemSquareViewHolder(
        private val binding: ItemSquareBinding,
        private val imageProvider: ((String?) -> String?)?,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: TeaserWidgetMusicStandard,
            onItemClick: (item: TeaserWidgetMusicBase, index: Int) -> Unit,
        ): ItemSquareBinding {
            binding.root.setOnClickListener { onItemClick(item, absoluteAdapterPosition) }

            binding.title.text = item.title.stripHtml()
            binding.subtitle.text = item.formatSubtitle(binding.root.context)

            with(binding.poster) {
                val targetThumbnail = item.thumbnailUrl?.medium

                val request = ImageRequest
                    .Builder(context)
                    .data(targetThumbnail)
                    .target(this)

                // imageProvider maps the medium thumbnail URL to a string that BitmapDrawable
                // opens as a bitmap file path, and the result is set as Coil's placeholder. A
                // locally available copy can then show while the URL loads. A null provider or a
                // null result leaves the request without a placeholder.
                imageProvider?.invoke(item.thumbnailUrl?.medium)?.let { loadedThumbnail ->
                    val bitmapDrawable = BitmapDrawable(binding.root.context.resources, loadedThumbnail)
                    request.placeholder(bitmapDrawable)
                }

                Coil.imageLoader(context).enqueue(request.build())
            }

            binding.premiumIcon.icon.isVisible = !item.isPremium && item.mediaType != MediaType.RADIO_STATION
            // The play icon appears only for flow playlists, and the premium icon above is also
            // hidden for radio stations whatever isPremium says.
            binding.playIcon.root.isVisible = item.isFlowPlaylist

            // Only the TeaserWidgetMusicSquare subtype carries a download state. For other
            // standard teasers the config is null, and that null is still passed to the offline
            // animation.
            val downloadState = (item as? TeaserWidgetMusicSquare)?.downloadState
            val config = downloadState?.toTeaserWidgetConfig()
            binding.offlineAnimation.enqueueConfig(config)
            return binding
        }
    }

    class MusicAddArtistTeaserViewHolder(
        private val binding: ItemAddArtistBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: TeaserAddArtistWidget,
            onItemClick: (item: TeaserWidgetMusicBase, index: Int) -> Unit,
        ): ItemAddArtistBinding {
            binding.root.setOnClickListener { onItemClick(item, absoluteAdapterPosition) }
            // The add-artist title is set as given, without the HTML stripping that the other
            // holders apply.
            binding.tvTitle.text = item.title
            return binding
        }
    }

    class MusicTeaserItemShowMoreViewHolder(
        private val binding: ItemShowMoreBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: TeaserWidgetMusicShowMore,
            onItemClick: (item: TeaserWidgetMusicBase, index: Int) -> Unit,
        ): ItemShowMoreBinding {
            // The show-more row binds only its click, which reports the show-more item and its
            // current position.
            binding.root.setOnClickListener { onItemClick(item, absoluteAdapterPosition) }
            return binding
        }
    }
}
