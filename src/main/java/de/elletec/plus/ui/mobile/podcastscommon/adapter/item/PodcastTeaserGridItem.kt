/*
 * Binds a podcast's square grid cell in an adapter. bind sets the click callback, title, a
 * publisher subtitle that can carry a leading notification icon, the poster loaded through Coil,
 * and premium and free-episode badges chosen by access. equals and hashCode include the access
 * flag as well as the widget and view type, while hasFreeEpisodes and the callback are left out of
 * both.
 */
package de.elletec.plus.ui.mobile.podcastscommon.adapter.item

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import coil.load
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.mobile.podcastscommon.R
import de.elletec.plus.ui.mobile.podcastscommon.databinding.ItemPodcastSquareBinding

class PodcastTeaserGridItem(
    private val teaserWidget: TeaserWidgetPodcast,
    private val hasAccessToMedia: Boolean,
    private val hasFreeEpisodes: Boolean,
    private val onItemClicked: (PodcastTeaserGridItem) -> Unit,
) : AbsBindableTeaserItem<BindingViewHolder, ItemPodcastSquareBinding>(
    bindingClass = ItemPodcastSquareBinding::class,
) {

    private val viewType = R.id.teaser_podcast_grid_item

    override val bindingFactory = ItemPodcastSquareBinding::inflate

    override val viewHolderFactory = ::BindingViewHolder

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != PodcastTeaserGridItem::class.java) return false

        other as PodcastTeaserGridItem

        if (teaserWidget != other.teaserWidget) return false
        // Unlike the continue-listening item, access is part of equality, so items differing only
        // in access are not equal.
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        if (viewType != other.viewType) return false

        return true
    }

    override val id: String get() = teaserWidget.id

    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + viewType
        return result
    }

    override val layoutId: Int get() = viewType

    override val subtitle: String? get() = teaserWidget.publisher

    override val title: String get() = teaserWidget.title

    override fun bind(viewBinding: ItemPodcastSquareBinding, position: Int) {
        // Here this is the item, since the lambda is outside apply, and it is passed to the
        // callback.
        viewBinding.root.setOnClickListener { onItemClicked(this) }

        viewBinding.apply {
            title.text = teaserWidget.title
            // With a null publisher the safe call yields null and the subtitle is cleared.
            subtitle.text = teaserWidget.publisher?.createLabelText(
                context = root.context,
                drawable = R.drawable.ic_notification_active,
                showIcon = teaserWidget.getsNotified
            )

            poster.load(teaserWidget.thumbnailUrl)

            // Without media access the premium icon is shown.
            viewIconPremium.icon.isVisible = !hasAccessToMedia
            // Needs both flags: with hasFreeEpisodes true but access granted, the label stays
            // hidden.
            labelFreeEpisodes.isVisible = hasFreeEpisodes && !hasAccessToMedia
        }
    }

    /**
     * Builds the subtitle text for the receiver string, prefixing an image span when showIcon is
     * true.
     */
    private fun String.createLabelText(
        context: Context,
        @DrawableRes drawable: Int,
        showIcon: Boolean
    ): Spannable {
        return when {
            showIcon -> {
                // The leading space is a placeholder character; the span over range 0 to 1 draws
                // the drawable in its place, so "Radio" becomes an icon followed by "Radio".
                val spannableString = SpannableString(" $this")
                val start = 0
                val end = 1

                val imageSpan = ImageSpan(
                    context,
                    drawable
                )

                spannableString.setSpan(
                    imageSpan,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spannableString
            }
            else -> {
                // Without the icon the text is wrapped as a Spannable with no spans added.
                SpannableString.valueOf(this)
            }
        }
    }
}
